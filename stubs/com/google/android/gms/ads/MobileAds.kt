// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves whole.
// There is no ad service here: initialising does nothing and every native-ad load ends in
// onAdFailedToLoad.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.nativead.NativeAd

object MobileAds {
    /**
     * The stub never calls the listener, unlike the SDK, which reports when initialisation
     * completes.
     */
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {}
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class LoadAdError(val code: Int, val message: String) {
    override fun toString() = "LoadAdError(code=$code, message=$message)"
}

abstract class AdListener {
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

class AdLoader private constructor(private val listener: AdListener?) {
    var isLoading = false
        private set

    fun loadAds(request: AdRequest, maxNumberOfAds: Int) {
        listener?.onAdFailedToLoad(LoadAdError(3, "No ad service here"))
    }

    class Builder(context: Context, adUnitId: String) {
        private var listener: AdListener? = null

        fun forNativeAd(onNativeAdLoaded: NativeAd.OnNativeAdLoadedListener) = this

        fun withAdListener(listener: AdListener) = apply { this.listener = listener }

        fun build() = AdLoader(listener)
    }
}

// Stand-in for the Google Mobile Ads SDK's native ad (see MobileAds.kt).
package com.google.android.gms.ads.nativead

/**
 * The stub has only destroy. The SDK's ad also gives the headline, body and images.
 */
abstract class NativeAd {
    abstract fun destroy()

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}

// Stand-in for the native-templates TemplateView of Google Mobile Ads, which no registry serves:
// a plain frame that keeps the ad handed to it, with no ad service behind it.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd

class TemplateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var nativeAd: NativeAd? = null

    fun setNativeAd(ad: NativeAd) {
        // The stub only keeps the ad. The SDK's template fills its views from it.
        nativeAd = ad
    }
}

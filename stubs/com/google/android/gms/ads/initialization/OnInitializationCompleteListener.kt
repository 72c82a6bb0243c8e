// Stand-in for the Google Mobile Ads SDK's initialisation callback (see MobileAds.kt).
package com.google.android.gms.ads.initialization

/**
 * This interface is empty here. The SDK's status also gives a map of adapter states.
 */
interface InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}

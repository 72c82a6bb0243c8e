@file:JvmName("MainActivityKt")

package com.garviria.english_grammar

import android.content.SharedPreferences
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Process-wide settings overwritten by MainActivity.setParameter from remote config; the initial
 * values apply only until it runs.
 */
var isAdMobOn: Boolean = false
var isTranslo: Boolean = false
lateinit var sp: SharedPreferences
var nativeAds = mutableListOf<NativeAd>()

var ADS_ID = "VID_HD_9_16_39S_APP_INSTALL#YOUR_PLACEMENT_ID"
var ADS_MOB_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
var ADS_MOB_APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX"
/**
 * Ad spacing in list items, from remote "ad_item_interval".
 */
var DEFAULT_AD_ITEM_INTERVAL = 7

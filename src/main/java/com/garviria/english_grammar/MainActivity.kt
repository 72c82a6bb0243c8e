/*
 * Sets up a toolbar and navigation drawer tied to a navigation controller, and sets up ads from
 * remote configuration. In onCreate, remote-config values are copied into the top-level globals,
 * and isAdMobOn then picks AdMob (with native ads preloaded into nativeAds) or Audience Network. A
 * later successful fetch rewrites the globals and reapplies the app id, but does not rerun that
 * choice. Destroying the activity bumps a stored counter and releases every collected native ad.
 */
package com.garviria.english_grammar

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager.GET_META_DATA
import android.content.pm.PackageManager.NameNotFoundException
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.navigation.NavigationView
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.garviria.english_grammar.databinding.ActivityMainBinding
import com.garviria.english_grammar.util.hideKeyboard

var isAdMobOn: Boolean = false
var isTranslo: Boolean = false
/**
 * Assigned in onCreate and read in onDestroy; because it is lateinit, reading it before onCreate
 * assigns it throws.
 */
lateinit var sp: SharedPreferences
var nativeAds = mutableListOf<NativeAd>()

/**
 * setParameter overwrites these four and the two flags above with remote-config values, so these
 * initial values only hold until it first runs from onCreate.
 */
var ADS_ID = "VID_HD_9_16_39S_APP_INSTALL#YOUR_PLACEMENT_ID"
var ADS_MOB_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
var ADS_MOB_APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX"
var DEFAULT_AD_ITEM_INTERVAL = 7

class MainActivity : AppCompatActivity() {

    private lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
    private lateinit var adLoader: AdLoader
    private lateinit var binding: ActivityMainBinding

    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme_EnglishGrammar_NoActionBar)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpFireBaseConfig()
        changAdModAppId()
        // isAdMobOn here is whatever setParameter read during setUpFireBaseConfig; the
        // asynchronous fetch may finish later and change it, but this choice is not made again.
        if (isAdMobOn) {
            MobileAds.initialize(this) {
                //Admob Initial status
            }
            loadAds()
        } else {
            AudienceNetworkAds.initialize(this);
        }

        sp = getSharedPreferences("const", Context.MODE_PRIVATE)

        setSupportActionBar(binding.appBarMain.toolbar)

        val drawerLayout: DrawerLayout = binding.drawerLayout
        val navView: NavigationView = binding.navView
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // These three destinations are treated as top level, so on them the toolbar shows the
        // drawer toggle instead of an up arrow.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_home, R.id.nav_favourite, R.id.nav_recommend
            ), drawerLayout
        )
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Counts destructions across launches, e.g. a stored 4 becomes 5; apply() writes
        // asynchronously, so onDestroy does not wait on disk.
        val currentValue = sp.getInt("const", 0)
        sp.edit().putInt("const", currentValue + 1).apply()
        Log.i("tagg", "onDestroy: " + (currentValue + 1))
        // nativeAds is process-wide, so ads kept by a destroyed activity are destroyed and dropped
        // here rather than reused by the next instance.
        nativeAds.forEach { it.destroy() }
        nativeAds.clear();

    }

    override fun onSupportNavigateUp(): Boolean {
        val focusedView: View = findViewById(R.id.nav_view)
        hideKeyboard(focusedView)
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // Returns true if the nav controller handled up, which on a top-level destination means
        // opening the drawer; otherwise the default behavior decides.
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    private fun setUpFireBaseConfig() {
        firebaseRemoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Fetches within 60 seconds of the last successful one are served from the cache
            // instead of the server.
            minimumFetchIntervalInSeconds = 60
        }
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.setDefaultsAsync(R.xml.ads_id)
        // Reads values at once, before the fetch below completes, so at first the globals get
        // defaults or values activated earlier.
        setParameter()
        getValueFromFireBaseConfig()

    }

    private fun getValueFromFireBaseConfig() {

        // Binding the listener to this activity removes it when the activity stops; if the fetch
        // fails, the globals keep the values read earlier.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                setParameter()
                changAdModAppId()
            }
        }
    }


    private fun setParameter() {
        ADS_ID = firebaseRemoteConfig.getString("ads_id")
        Log.d("tagg", ADS_ID)
        // Remote config stores this as a Long; toInt keeps only the low 32 bits if it is out of
        // Int range.
        DEFAULT_AD_ITEM_INTERVAL = firebaseRemoteConfig.getLong("ad_item_interval").toInt()
        Log.d("tagg", DEFAULT_AD_ITEM_INTERVAL.toString())
        isAdMobOn = firebaseRemoteConfig.getBoolean("is_ad_mob_on")
        Log.d("tagg", isAdMobOn.toString())
        isTranslo = firebaseRemoteConfig.getBoolean("is_translo")
        Log.d("tagg", "isTranslo $isTranslo")
        ADS_MOB_ID = firebaseRemoteConfig.getString("admob_id")
        Log.d("tagg", ADS_MOB_ID)
        ADS_MOB_APP_ID = firebaseRemoteConfig.getString("admob_app_id")
        Log.d("tagg", ADS_MOB_APP_ID)
    }

    private fun loadAds() {
        // Uses ADS_MOB_ID as it stands when loadAds runs; a later fetch does not rebuild the
        // loader.
        adLoader = AdLoader.Builder(this, ADS_MOB_ID)
            .forNativeAd { ad : NativeAd ->
                when {
                    // Only logs; isLoading is true while the loader still has ads in flight from
                    // this request.
                    adLoader.isLoading -> {
                        Log.i("tagg","onNativeAdLoaded: isLoading")
                    }
                    else -> {
                        Log.i("tagg","onNativeAdLoaded: loaded")

                    }
                }
                // An ad that arrives once the activity is destroyed is released here instead of
                // being kept in the shared list.
                if (isDestroyed) {
                    ad.destroy()
                    Log.i("tagg","onNativeAdLoaded: destroyCall")
                    return@forNativeAd
                }
                nativeAds.add(ad)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.i("tagg", "onAdFailedToLoad: $adError")
                }
            })
            .build()


        // Request three native ads
        adLoader.loadAds(AdRequest.Builder().build(), 3)
    }

    private fun changAdModAppId() {
        try {
            val ai: ApplicationInfo = packageManager.getApplicationInfo(packageName, GET_META_DATA)
            // If the app declares no meta-data this is null, and assigning it to a non-null Bundle
            // throws the NullPointerException caught below.
            val bundle: Bundle = ai.metaData
            Log.d("tagg", "Name Found: " + bundle.getString("com.google.android.gms.ads.APPLICATION_ID"))
            // Writes ADS_MOB_APP_ID over the app-id entry in this meta-data Bundle; the two logs
            // show the value before and after.
            bundle.putString("com.google.android.gms.ads.APPLICATION_ID", ADS_MOB_APP_ID)
            Log.d("tagg", "ReNamed Found: " + bundle.getString("com.google.android.gms.ads.APPLICATION_ID"))
        } catch (e: NameNotFoundException) {
            Log.e("tagg", "Failed to load meta-data, NameNotFound: " + e.message)
        } catch (NullPointer: NullPointerException) {
            Log.e("tagg", "Failed to load meta-data, NullPointer: " + NullPointer.message)
        }
    }

}

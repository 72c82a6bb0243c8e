/*
 * Covers the activity shell: Home's category rows with lesson counts, drawer navigation with
 * screen titles, and Up returning Home with the soft keyboard hidden. It also checks the
 * close-or-rate dialog on back from Home and a destroy counter kept in the const preferences.
 * Settings fall back to defaults when the remote fetch fails, and messaging events resolve to
 * MyFirebaseMessagingService in this package.
 */
package com.garviria.english_grammar

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun homeListsTheCategoriesWithTheirLessonCounts() {
        val activity = launchMain().get()
        // Lesson counts come from the lessons under each category: Tenses has the seven
        // LessonsTest lists.
        assertEquals("Home", activity.title())
        assertEquals(
            listOf(listOf("Tenses", "7 Lessons"), listOf("Parts of Speech", "3 Lessons"), listOf("Sentences", "3 Lessons")),
            activity.list(R.id.rv_home).rowTexts()
        )
    }

    @Test
    fun theDrawerOpensEachScreenAndUpReturnsHomeHidingTheKeyboard() {
        val activity = launchMain().get()
        val navController = activity.findNavController(R.id.nav_host_fragment_content_main)
        activity.drawerTo(R.id.nav_favourite)
        assertEquals(R.id.nav_favourite to "Favourite", navController.currentDestination?.id to activity.title())
        activity.drawerTo(R.id.nav_recommend)
        assertEquals(R.id.nav_recommend to "Recommend", navController.currentDestination?.id to activity.title())
        activity.drawerTo(R.id.nav_home)
        activity.list(R.id.rv_home).tap(0)
        // A category tapped from Home leads to the lessons destination.
        assertEquals(R.id.lessonsFragment, navController.currentDestination?.id)

        val keyboard = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is shown first, so the check after Up proves navigating up hid it.
        keyboard.showSoftInput(activity.findViewById(R.id.rv_lesson), 0)
        assertTrue(activity.onSupportNavigateUp())
        settle()
        assertEquals(R.id.nav_home, navController.currentDestination?.id)
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
    }

    @Test
    fun backOnHomeAsksToCloseOrToRateTheApp() {
        val activity = launchMain().get()
        activity.installStore()
        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Do you want to close English Grammar?", shadowOf(dialog).title)
        // The negative button opens this package's store page, and the activity stays open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        assertEquals("market://details?id=com.garviria.english_grammar", activity.startedUri())
        assertFalse(activity.isFinishing)

        activity.onBackPressedDispatcher.onBackPressed()
        // The positive button closes the app.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun eachDestroyCountsUpInTheConstPreferences() {
        // Two full lifecycles, each ending in destroy, leave 2 in the preferences a fresh start
        // reads.
        repeat(2) { launchMain().pause().stop().destroy() }
        val preferences = launchMain().get().getSharedPreferences("const", Context.MODE_PRIVATE)
        assertEquals(2, preferences.getInt("const", 0))
    }

    @Test
    fun settingsComeFromTheDefaultsAndTheFailedFetchKeepsThem() {
        // Every setting is blanked first, so the values read after launch can only come from the
        // defaults.
        ADS_ID = ""
        DEFAULT_AD_ITEM_INTERVAL = 0
        isAdMobOn = true
        ADS_MOB_ID = ""
        ADS_MOB_APP_ID = ""
        launchMain()
        assertEquals("VID_HD_9_16_39S_APP_INSTALL#YOUR_PLACEMENT_ID", ADS_ID)
        assertEquals(7, DEFAULT_AD_ITEM_INTERVAL)
        // The default turns AdMob off even though true was set before launch.
        assertFalse(isAdMobOn)
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", ADS_MOB_ID)
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX", ADS_MOB_APP_ID)
    }

    @Test
    fun pushMessagesReachMyFirebaseMessagingService() {
        val activity = launchMain().get()
        // Asks which services in this package handle the messaging action; exactly one is
        // expected.
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(activity.packageName)
        val services = activity.packageManager.queryIntentServices(intent, 0)
        assertEquals(listOf(MyFirebaseMessagingService::class.java.name), services.map { it.serviceInfo.name })
    }
}

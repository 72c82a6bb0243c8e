/*
 * Checks that both ad providers leave every lesson reachable. With interval 3, the seven Tenses
 * lessons show as nine rows including two ad rows, and the row after an ad opens the right lesson.
 * Another test shows the AdMob slot on a lesson page stays hidden until a native ad is in
 * nativeAds.
 */
package com.garviria.english_grammar

import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val activity = launchMain().get()

    /** Seven lessons with an ad every three; the lesson after an ad opens its own page. */
    private fun adRowsKeepEachLessonItsOwnRow() {
        DEFAULT_AD_ITEM_INTERVAL = 3
        activity.list(R.id.rv_home).tap(0)
        val lessons = activity.list(R.id.rv_lesson)
        // Ad rows carry no text, so an empty text list marks an ad.
        assertEquals("L L L Ad L L L Ad L", lessons.rowTexts().joinToString(" ") { if (it.isEmpty()) "Ad" else "L" })
        // Row 4 follows the first ad and maps to 4 - 4/4 = 3, the fourth lesson by title, Past
        // Simple.
        lessons.tap(4)
        settle { activity.title() == "Past Simple" }
        assertEquals("Past Simple", activity.title())
    }

    @Test
    fun adMobRows() {
        isAdMobOn = true
        adRowsKeepEachLessonItsOwnRow()
    }

    @Test
    fun audienceNetworkRows() {
        isAdMobOn = false
        adRowsKeepEachLessonItsOwnRow()
    }

    @Test
    fun withAdMobThePageShowsAnAdOnceOneHasArrived() {
        isAdMobOn = true
        activity.list(R.id.rv_home).tap(2)
        activity.list(R.id.rv_lesson).tap(0)
        // No native ad is in nativeAds yet, so the template slot is gone.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.my_template).visibility)

        // Leaves the page, so the next tap builds it again after the ad has been added.
        activity.onSupportNavigateUp()
        settle()
        // As the ad service would hand it in.
        nativeAds.add(object : NativeAd() {
            override fun destroy() {}
        })
        activity.list(R.id.rv_lesson).tap(0)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.my_template).visibility)
    }
}

/*
 * Follows a lesson from Home to its page and back. Tenses lists seven lessons sorted by title, and
 * a lesson loads as HTML with the asset base URL and two stylesheets, its title in the toolbar.
 * Further checks: returning from another screen shows the same lesson again; a type id without
 * lessons gives an empty list; the heart icons add and remove a favourite with toasts; the
 * favourites screen shows its hint once empty.
 */
package com.garviria.english_grammar

import android.view.View
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LessonsTest {
    private val activity = launchMain().get()

    @Test
    fun aCategoryOpensItsLessonsSortedByTitleAndALessonOpensItsPage() {
        activity.list(R.id.rv_home).tap(0)
        assertEquals(
            listOf("Future Continuous", "Future Simple", "Past Continuous", "Past Simple",
                "Present Continuous", "Present Perfect", "Present Simple"),
            activity.list(R.id.rv_lesson).rowTexts().map { it.single() }
        )

        // Index 3 in the sorted list is Past Simple.
        activity.list(R.id.rv_lesson).tap(3)
        val webView = shadowOf(activity.findViewById<WebView>(R.id.web_view))
        // Wait until the page HTML has been handed to the web view.
        settle { webView.lastLoadDataWithBaseURL != null }
        val page = webView.lastLoadDataWithBaseURL
        // Relative links such as style.css resolve against the asset folder through this base URL.
        assertEquals("file:///android_asset/", page.baseUrl)
        assertTrue(page.data.contains("<link href=\"style.css\"") && page.data.contains("<link href=\"grammar.css\""))
        assertTrue(page.data.contains("<div id=\"main_content\"><h2>Past Simple</h2>"))
        assertEquals("Past Simple", activity.title())

        // Another screen opened over the page, then closed: the page shows its lesson again.
        val navController = activity.findNavController(R.id.nav_host_fragment_content_main)
        navController.navigate(R.id.nav_recommend)
        settle()
        navController.popBackStack()
        settle()
        // Looked up again, since the page's views may be rebuilt when it comes back to the top.
        val again = shadowOf(activity.findViewById<WebView>(R.id.web_view))
        settle { again.lastLoadDataWithBaseURL != null }
        assertTrue(again.lastLoadDataWithBaseURL.data.contains("<h2>Past Simple</h2>"))
        assertEquals("Past Simple", activity.title())
    }

    @Test
    fun aTypeWithNoLessonsOpensAnEmptyList() {
        // Goes straight to the lessons screen with an ID, 9, that has no lessons.
        activity.findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.lessonsFragment, bundleOf("ID" to 9))
        settle()
        // The adapter exists but holds zero rows.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rv_lesson).adapter?.itemCount)
    }

    @Test
    fun theHeartAddsAndRemovesAFavourite() {
        // The click sound, as the host's media service would open it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        activity.list(R.id.rv_home).tap(1)
        activity.list(R.id.rv_lesson).tap(1)
        // The border heart marks a lesson that is not yet a favourite; wait until it shows.
        settle { activity.toolbarItem(R.id.favBorder).isVisible }
        activity.findViewById<View>(R.id.favBorder).performClick()
        assertEquals("Added to Favourite", ShadowToast.getTextOfLatestToast())
        settle { activity.toolbarItem(R.id.favFull).isVisible }
        // The two icons swap: full shows and border hides.
        assertEquals(false, activity.toolbarItem(R.id.favBorder).isVisible)

        activity.drawerTo(R.id.nav_favourite)
        // Adverbs, opened from Parts of Speech, is now the only favourite.
        assertEquals(listOf(listOf("Adverbs")), activity.list(R.id.rv_lesson).rowTexts())
        activity.list(R.id.rv_lesson).tap(0)
        settle { activity.toolbarItem(R.id.favFull).isVisible }
        activity.findViewById<View>(R.id.favFull).performClick()
        assertEquals("Removed from Favourite", ShadowToast.getTextOfLatestToast())
        settle { activity.toolbarItem(R.id.favBorder).isVisible }

        activity.drawerTo(R.id.nav_favourite)
        val hint = activity.findViewById<View>(R.id.add_fav_txt)
        // With no favourites left the hint shows and the list is hidden.
        settle { hint.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rv_lesson).visibility)
    }
}

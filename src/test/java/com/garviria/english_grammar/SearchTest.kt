/*
 * Drives the toolbar search of MainActivity on three screens. On home it searches all lessons and
 * shows the rv_lesson results in place of the rv_home categories, while on a category's lessons
 * and on favourites it filters the list already shown. Each test gets a fresh activity, because
 * JUnit builds a new test instance for every test method.
 */
package com.garviria.english_grammar

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.SearchView
import com.garviria.english_grammar.data.database.DatabaseStory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val activity = launchMain().get()

    /**
     * Passing false changes the text without submitting it, so the lists must react to the text
     * change alone; settle then lets the filtering finish.
     */
    private fun Activity.search(query: String) {
        (toolbarItem(R.id.search_item_view).actionView as SearchView).setQuery(query, false)
        settle()
    }

    /**
     * single() fails if a row shows other than exactly one text.
     */
    private fun titles() = activity.list(R.id.rv_lesson).rowTexts().map { it.single() }

    @Test
    fun homeSearchesAllLessonsByTitleInPlaceOfTheCategories() {
        val categories = activity.findViewById<View>(R.id.rv_home)
        val results = activity.findViewById<View>(R.id.rv_lesson)
        activity.search("PRESENT")
        assertEquals(listOf("Present Continuous", "Present Perfect", "Present Simple"), titles())
        assertEquals(View.VISIBLE to View.GONE, results.visibility to categories.visibility)

        activity.search("")
        assertEquals(View.GONE to View.VISIBLE, results.visibility to categories.visibility)

        activity.search("perfect")
        activity.list(R.id.rv_lesson).tap(0)
        settle { activity.title() == "Present Perfect" }
        assertEquals("Present Perfect", activity.title())
    }

    @Test
    fun lessonsAndFavouriteFilterTheirOwnLists() {
        activity.list(R.id.rv_home).tap(0)
        activity.search("past")
        assertEquals(listOf("Past Continuous", "Past Simple"), titles())

        val lessons = DatabaseStory.getDatabase(activity).storyDao
        // runBlocking holds the test until all three favourites are stored, before the drawer
        // opens favourites.
        runBlocking(Dispatchers.IO) { listOf(1, 2, 5).forEach { lessons.insertFavS(it) } }
        activity.drawerTo(R.id.nav_favourite)
        assertEquals(listOf("Nouns", "Past Simple", "Present Simple"), titles())
        activity.search("simple")
        assertEquals(listOf("Past Simple", "Present Simple"), titles())
    }
}

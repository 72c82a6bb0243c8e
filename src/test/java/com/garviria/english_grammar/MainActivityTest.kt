package com.garviria.english_grammar

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun homeListsTheCategoriesWithTheirLessonCounts() {
        val activity = launchMain().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_home)
        settle { list.adapter?.itemCount ?: 0 > 0 }
        assertEquals("Home", activity.supportActionBar?.title.toString())
        assertEquals(
            listOf(listOf("Tenses", "4 Lessons"), listOf("Parts of Speech", "3 Lessons"), listOf("Sentences", "3 Lessons")),
            list.rowTexts()
        )
    }
}

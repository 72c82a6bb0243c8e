package com.garviria.english_grammar

import android.view.View
import com.garviria.english_grammar.stubs.AppListServer
import java.io.File
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app list comes from the address in the system property app_api_url (set in the pom). */
@RunWith(RobolectricTestRunner::class)
class RecommendTest {
    /**
     * This is read when the test class is built, so the server binds the same port as the address
     * in app_api_url.
     */
    private val port = URI(System.getProperty("app_api_url")).port

    @Test
    fun recommendListsTheServedAppsOfThisKindAndOpensTheirStorePages() {
        val server = AppListServer.start(File("../stubs"), port)
        try {
            val activity = launchMain().get()
            activity.installStore()
            activity.drawerTo(R.id.nav_recommend)
            val apps = activity.list(R.id.rv)
            assertEquals(
                listOf(listOf("Grammar Test", "Check your English grammar"), listOf("English Idioms", "Idioms with examples")),
                apps.rowTexts()
            )
            apps.tap(1)
            assertEquals("market://details?id=com.garviria.english_grammar_idioms", activity.startedUri())
        } finally {
            // stop(0) closes the server at once, and doing it in finally frees the port even when
            // an assertion fails.
            server.stop(0)
        }
    }

    @Test
    fun withNoStoredAppsTheFixedListOpensEachStorePage() {
        val activity = launchMain().get()
        activity.installStore()
        activity.drawerTo(R.id.nav_recommend)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.scroll_view).visibility)
        val links = listOf(R.id.b1Listening to "b1listening", R.id.speak to "learn_english_speaking",
            R.id.english_conversation to "english_conversation", R.id.ielts_listening to "ielts_listening",
            R.id.eDictation to "edictation", R.id.ielts_speaking to "ielts_speaking")
        for ((link, app) in links) {
            activity.findViewById<View>(link).performClick()
            assertEquals("market://details?id=com.garviria.$app", activity.startedUri())
        }
    }
}

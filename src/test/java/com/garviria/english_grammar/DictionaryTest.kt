/*
 * Drives a lookup end to end. A finger lifted on a lesson page makes the web view evaluate script,
 * and the reported selection opens a dialog with the word and its meaning from the dict server. It
 * checks a French meaning, the no-meaning text for an unknown word, and a German meaning after
 * choosing the second language.
 */
package com.garviria.english_grammar

import android.view.MotionEvent
import android.webkit.WebView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Looks words up in the local dictd that .ci/run starts (the system property dict_host). */
@RunWith(RobolectricTestRunner::class)
class DictionaryTest {
    private val activity = launchMain().get()

    /** Lifts a finger on the selected word, as WebView's script would report it. */
    private fun lookUp(word: String): String {
        // Kept so the wait below can tell the new dialog from any earlier one.
        val before = ShadowAlertDialog.getLatestAlertDialog()
        val webView = activity.findViewById<WebView>(R.id.web_view)
        webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        // Robolectric does not run the script, so the test answers its callback itself with the
        // word as a JSON string.
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue("\"$word\"")
        // The lookup runs on an IO dispatcher, so wait until a different dialog shows.
        settle { ShadowAlertDialog.getLatestAlertDialog().let { it != null && it != before } }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        return dialog.findViewById<TextView>(R.id.word).text.toString() + ": " +
            dialog.findViewById<TextView>(R.id.meaning).text
    }

    @Test
    fun aSelectedWordShowsItsMeaningInTheChosenLanguage() {
        activity.list(R.id.rv_home).tap(1)
        activity.list(R.id.rv_lesson).tap(2)
        assertTrue(lookUp("house").contains("maison"))
        assertEquals("xyzzyq: No meaning found for \"xyzzyq\"", lookUp("xyzzyq"))

        activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.language_option, 0)
        // Index 1 is German in the languages order, after French.
        ShadowAlertDialog.getLatestAlertDialog().listView.performItemClick(null, 1, 1)
        assertTrue(lookUp("house").contains("Haus"))
    }
}

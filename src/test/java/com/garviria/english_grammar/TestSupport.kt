package com.garviria.english_grammar

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garviria.english_grammar.data.database.DatabaseApp
import com.garviria.english_grammar.data.database.DatabaseStory
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts MainActivity as the launcher does, with the lesson and app databases opened anew. */
fun launchMain(): ActivityController<MainActivity> {
    for (database in listOf(DatabaseStory::class.java, DatabaseApp::class.java)) {
        database.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }
    return Robolectric.buildActivity(MainActivity::class.java).setup().also { settle() }
}

/** Runs the main looper until Room's background queries have delivered. */
fun settle(until: () -> Boolean = { false }) {
    repeat(50) {
        shadowOf(Looper.getMainLooper()).idle()
        if (until()) return
        Thread.sleep(20)
    }
}

/** The texts of each row the list shows, laid out at a phone's size. */
fun RecyclerView.rowTexts(): List<List<String>> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return (0 until childCount).map { texts(getChildAt(it)) }
}

fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

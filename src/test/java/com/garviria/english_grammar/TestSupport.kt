package com.garviria.english_grammar

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.garviria.english_grammar.data.database.DatabaseApp
import com.garviria.english_grammar.data.database.DatabaseStory
import com.google.android.material.navigation.NavigationView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts MainActivity as the launcher does. Robolectric gives each test a new data folder, so the
 * databases kept by an earlier test are dropped first, with the ads that test handed in.
 */
fun launchMain(): ActivityController<MainActivity> {
    for (database in listOf(DatabaseStory::class.java, DatabaseApp::class.java)) {
        // Kotlin stores a companion's INSTANCE as a static field of the outer class. If it is
        // renamed, this line throws NoSuchFieldException.
        database.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }
    nativeAds.clear()
    return Robolectric.buildActivity(MainActivity::class.java).setup().also { settle() }
}

/** Runs the main looper while Room and the dictionary answer on their own threads. */
fun settle(until: (() -> Boolean)? = null) {
    // Without a condition it runs 10 rounds of about 10 ms each. With one it runs up to 500
    // rounds, about 5 s, then returns even if the condition never held.
    repeat(if (until == null) 10 else 500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (until?.invoke() == true) return
        Thread.sleep(10)
    }
}

fun Activity.list(id: Int): RecyclerView =
    findViewById<RecyclerView>(id).also { list -> settle { list.adapter?.itemCount ?: 0 > 0 } }

/** The texts of each row the list shows, laid out at a phone's size. */
fun RecyclerView.rowTexts(): List<List<String>> {
    // Views are not laid out here, so RecyclerView has no child rows until this runs. Rows beyond
    // 4000 px are left out.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return (0 until childCount).map { texts(getChildAt(it)) }
}

fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun RecyclerView.tap(row: Int) {
    // row counts the laid-out children, not adapter positions.
    rowTexts()
    getChildAt(row).performClick()
    settle()
}

fun Activity.drawerTo(id: Int) {
    // This fires the selection as a drawer tap would, without opening the drawer.
    findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
    settle()
}

fun Activity.toolbarItem(id: Int) = findViewById<Toolbar>(R.id.toolbar).menu.findItem(id)!!

/**
 * A null title comes back as the string "null".
 */
fun Activity.title() = (this as MainActivity).supportActionBar?.title.toString()

/** Registers a store app, so that market:// links resolve as on a phone. */
fun Activity.installStore() {
    val store = ComponentName("com.android.vending", "com.android.vending.Store")
    shadowOf(packageManager).addActivityIfNotPresent(store)
    shadowOf(packageManager).addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("market") })
}

fun Activity.startedUri() = shadowOf(this).nextStartedActivity?.data?.toString()

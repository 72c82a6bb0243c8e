// The start: boots MainActivity under Robolectric, the host here, as the launcher does, with the
// app-list stand-in of stubs/ on a loopback port; prints what Home shows and draws the screen into
// app/target/home.png. It asserts nothing and is no part of the test run (see the README).
package com.garviria.english_grammar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garviria.english_grammar.stubs.AppListServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics mode makes draw paint real pixels into the bitmap, so the PNG holds the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // Relative to the module directory this runs in, so ../stubs is the project's stubs
        // folder.
        val server = AppListServer.start(File("../stubs"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val categories = activity.findViewById<RecyclerView>(R.id.rv_home)
        // Room answers on its own thread; the main looper then delivers.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (categories.childCount == 0) Thread.sleep(10)
        }
        val screen = activity.window.decorView
        val metrics = activity.resources.displayMetrics
        // The bitmap takes the decor view's size, which stays zero until it is measured and laid
        // out here.
        screen.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        screen.layout(0, 0, metrics.widthPixels, metrics.heightPixels)

        println("Toolbar: ${activity.supportActionBar?.title}")
        for (i in 0 until categories.childCount) {
            val row = categories.getChildAt(i)
            println("Category: ${row.findViewById<TextView>(R.id.txt_title).text} | ${row.findViewById<TextView>(R.id.txt_desc).text}")
        }
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The target directory must already exist.
        File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: app/target/home.png")
        server.stop(0)
    }
}

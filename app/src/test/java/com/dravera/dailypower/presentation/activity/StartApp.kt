/*
 * Starts the backend server on port 8080 and launches EnterActivity against it with native
 * graphics, so views really draw. It prints every visible, non-blank text and saves a PNG of the
 * window. The finally block stops the server even when the launch or the screenshot fails, so the
 * port is free for the next run.
 */
package com.dravera.dailypower.presentation.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravera.dailypower.presentation.activity.enter.EnterActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stub.backend.BackendServer
import java.io.File

/**
 * The README's start command: the backend stand-in on this machine's 8080 (the app's default server
 * address), then the launcher activity; prints what the first screen shows and writes a screenshot.
 * Not a test of its own (its name keeps it out of the test run).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val backend = BackendServer(8080).apply { start() }
        try {
            val activity = Robolectric.buildActivity(EnterActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            val root = activity.window.decorView
            println("Started ${activity.javaClass.simpleName} against ${backend.url()}; the first screen shows:")
            texts(root).forEach { println("  $it") }
            // coerceAtLeast(1) keeps createBitmap from being given a zero size, which it rejects,
            // when the decor view has not been laid out.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The path is relative, so the file lands under the working directory of the run.
            val file = File("target/start-screen.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        } finally {
            backend.stop()
        }
    }

    /**
     * Walks the view tree depth first. A hidden group hides all of its children, and blank texts
     * are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

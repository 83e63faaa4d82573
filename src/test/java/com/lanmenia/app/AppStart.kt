/*
 * Robolectric test used as a launcher. It starts the stub server and points the app at it.
 * Depending on the start property, it then marks onboarding as shown and logs in. It launches the
 * start screen, prints the screen's visible texts and saves a PNG of its window. The server stops
 * in finally, so a failure still frees the port.
 */
package com.lanmenia.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanmenia.app.app.App
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.Server

/**
 * The README start command: stubs/server on a free loopback port, the app started as Android starts it (App, the launcher
 * MainActivity, the screen it routes to), that screen's texts printed and its picture written to target/start.png.
 * -Dstart=onboarded starts after onboarding; -Dstart=EMAIL:PASSWORD logs that user in first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test fun start() {
        Server.start(0)
        try {
            // Port 0 lets the server choose a free port, so the real port is read back only after
            // start.
            StartRoutes.pointAtServer(Server.port())
            val start = System.getProperty("start", "")
            // Any non-empty value, whether onboarded or credentials, skips onboarding.
            if (start.isNotEmpty()) App.instance.loginManager.setOnboardingShown(true)
            if (":" in start) StartRoutes.logIn(start.substringBefore(":"), start.substringAfter(":"))
            val screen = StartRoutes.launch()
            println("Screen: " + screen.javaClass.simpleName)
            val root = screen.window.decorView
            printTexts(root)
            // The decor view's laid-out size sets the picture's size, so both width and height
            // must be above zero here.
            val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(picture))
            // PNG is lossless, so the quality of 100 has no effect; the target directory must
            // already exist for the file to open.
            File("target/start.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Picture: target/start.png")
        } finally {
            Server.stop()
        }
    }

    private fun printTexts(view: View) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // TextView subclasses such as buttons are printed too; blank texts are skipped.
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}

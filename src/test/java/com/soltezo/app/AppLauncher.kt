package com.soltezo.app

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the backend stand-in, lets Robolectric create RouteApp and launch MainActivity
 * (with -Dlink=route://… as the intent's data), then prints what the screen shows and writes target/screen.png.
 * With -Duser=EMAIL the backend stand-in knows that user and the app holds a session for them first, as the tests' sign-in does.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        System.getProperty("user")?.takeIf { it.isNotBlank() }?.let { email ->
            val name = email.substringBefore('@')
            signIn("""{"id":"u-1","email":"$email","firstName":"$name","username":"$name","linkedEmails":[]}""")
        }
        val activity = launchMain(System.getProperty("link")?.takeIf { it.isNotBlank() })
        settle(3000)
        val root = activity.window.decorView.rootView
        println("Screen texts: " + visibleTexts(root).joinToString(" | "))
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen picture: target/screen.png")
    }
}

package com.soltezo.app.shake

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.soltezo.app.R
import com.soltezo.app.RouteApp
import com.soltezo.app.databinding.FragmentSettingsBinding
import com.soltezo.app.nav
import com.soltezo.app.onboarding.SignInTest.Companion.binding
import com.soltezo.app.signIn
import com.soltezo.app.waitUntil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** A shake over the app opens the SDK's report with a screenshot of the screen, the views the app marked sensitive painted over. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShakeGestureTest {
    @Test
    fun aShakeOpensAReportWhoseScreenshotHidesTheSensitiveViews() {
        val sensors = ApplicationProvider.getApplicationContext<RouteApp>().getSystemService(SensorManager::class.java)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { shadowOf(sensors).addSensor(it) }
        signIn()
        val main = startWithSdk("route://settings")
        waitUntil(what = "settings") { main.nav.currentDestination?.id == R.id.settingsFragment }
        val name = binding<FragmentSettingsBinding>(main).profileName
        waitUntil(what = "the user's name") { name.isShown && name.text.isNotBlank() }

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(30f, 5f, 9.8f)).setTimestamp(1).build())
        var report: android.content.Intent? = null
        waitUntil(what = "the report") { shadowOf(main).nextStartedActivity?.also { report = it } != null }
        val ticket = startSdkActivity(report!!).submitTicket("My name is wrong")

        val screenshot = File(ticket.screenshot!!).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        fun Bitmap.colorsUnder(view: View) = IntArray(2).also { view.getLocationInWindow(it) }.let { (x, y) ->
            (x until x + view.width).flatMap { i -> (y until y + view.height).map { j -> getPixel(i, j) } }.toSet()
        }
        assertEquals(setOf(Color.BLACK), screenshot.colorsUnder(name))
        assertNotEquals(setOf(Color.BLACK), screenshot.colorsUnder(main.window.decorView))
    }
}

package com.soltezo.app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.Window
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.viewpager2.widget.ViewPager2
import com.soltezo.app.core.model.Event
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.extensions.gone
import timber.log.Timber
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

fun Fragment.setMinHeight(view: View, percentageOfScreen: Double) {
    view.minimumHeight = (resources.displayMetrics.heightPixels * percentageOfScreen).toInt()
}

/** The view (or, without one, the whole window) drawn to a bitmap, softened by scaling it to 1/8 and back. */
fun View?.takeBlurredScreenshot(window: Window): Bitmap? {
    val source = this ?: window.decorView
    if (source.width == 0 || source.height == 0) return null
    val shot = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888).also { source.draw(Canvas(it)) }
    val small = Bitmap.createScaledBitmap(shot, maxOf(1, shot.width / 8), maxOf(1, shot.height / 8), true)
    return Bitmap.createScaledBitmap(small, shot.width, shot.height, true)
}

@JvmName("takeBlurredScreenshotOf")
fun takeBlurredScreenshot(view: View?, window: Window): Bitmap? = view.takeBlurredScreenshot(window)

/** Every emission, handled or not, is passed on without marking it handled. */
fun <T> LiveData<Event<T>>.observePeekContent(owner: LifecycleOwner, action: (T) -> Unit) =
    observe(owner) { action(it.peekContent()) }

fun NavController.navigateSafe(@IdRes resId: Int) {
    try {
        navigate(resId)
    } catch (e: IllegalArgumentException) {
        Timber.e("It was not possible to navigate to $resId ${e.message}")
    }
}

fun transformer(offsetPx: Int, pageMarginPx: Int, viewPager2: ViewPager2): ViewPager2.PageTransformer =
    ViewPagerExtensionsPageTransformer(pageMarginPx, offsetPx, viewPager2)

/** Great-circle (haversine) distance between two points in degrees. */
fun distanceInKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLon = Math.toRadians(lon2 - lon1)
    val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
    return 2 * 6371.0 * asin(sqrt(a))
}

/** The map views show only while the shipment has a map checkpoint with valid coordinates. */
fun View.setLocationUnavailableVisibility(shipment: Shipment) =
    gone(shipment.mapMostRecentCheckpoint?.hasValidLatLon != true)

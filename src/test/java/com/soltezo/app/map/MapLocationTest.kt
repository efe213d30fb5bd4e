package com.soltezo.app.map

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Address
import android.location.Location
import android.location.LocationManager
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import com.soltezo.app.Backend
import com.soltezo.app.RouteApp
import com.soltezo.app.database.model.enums.PermissionStatus
import com.soltezo.app.launchMain
import com.soltezo.app.location.repositories.LocationHelper
import com.soltezo.app.location.repositories.geocode.RouteGeocoder
import com.soltezo.app.signIn
import com.soltezo.app.waitUntil
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Play services' fused location client cannot connect here: it answers with the device's last GPS fix (Robolectric's location shadow). */
@Implements(LocationServices::class)
class ShadowFusedLocation {
    companion object {
        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = Proxy.newProxyInstance(
            FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)
        ) { _, _, _ -> Tasks.forResult(context.getSystemService(LocationManager::class.java)!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)) }
            as FusedLocationProviderClient

        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(activity: Activity) = getFusedLocationProviderClient(activity as Context)
    }
}

/** Location: the device's location, as the geocoder names it, reaches the backend when the app comes to the front. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFusedLocation::class])
class MapLocationTest {
    private val app = ApplicationProvider.getApplicationContext<RouteApp>()
    private val sent get() = Backend.server.requests.filter { it.startsWith("POST discover/recommend/onboarding/location") }

    /** The device at 30.27,-97.74 (named Austin), location on, the permission [granted] or not; the signed-in app started. */
    private fun start(granted: Boolean) {
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(LocationManager::class.java)!!
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.27; longitude = -97.74 })
        fun field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)
        val geocoder = (field(field(app.applicationObserver, "locationHelper") as LocationHelper, "routeGeocoder") as RouteGeocoder).geocoder
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.US).apply { locality = "Austin"; adminArea = "TX"; countryCode = "US" }))
        signIn()
        // As the startup provider does on a device: the process lifecycle, whose resume asks for the location.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        launchMain()
    }

    @Test
    fun theDeviceLocationReachesTheBackendAtTheStart() {
        start(granted = true)
        waitUntil(what = "the location at the backend") { sent.isNotEmpty() }
        assertEquals(listOf("""POST discover/recommend/onboarding/location {"location":{"city":"Austin","state":"TX","country":"US"},"permission":"granted"}"""), sent)
        waitUntil(what = "the fix kept") { runBlocking { app.applicationObserver.locationRepository.getCurrentLocation() }.latitude == 30.27 }
    }

    @Test
    fun withoutThePermissionTheDenialIsKeptAndNothingSent() {
        start(granted = false)
        val repository = app.applicationObserver.locationRepository
        waitUntil(what = "the denial kept") { runBlocking { repository.getCurrentLocation() }.permissionStatus == PermissionStatus.DENIED }
        assertEquals(emptyList<String>(), sent)
    }
}

package com.soltezo.app.map

import com.soltezo.app.R
import com.soltezo.app.nav
import com.soltezo.app.ui.map.mapv2.MapV2ActionCardType
import com.soltezo.app.ui.mapv2.ui.MapContent
import com.soltezo.app.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The map's my-location card (a stored home location, no location permission): tapped, it opens adding a delivery place. */
@RunWith(RobolectricTestRunner::class)
class MapMyLocationCardTest {
    @Test
    fun myLocationCardOpensAddDeliveryPlace() {
        val (activity, map) = openMap()
        map.tapCard { (it as? MapContent.Card.OnboardingAction)?.cardType == MapV2ActionCardType.MY_LOCATION_DISCONNECTED }
        waitUntil(what = "add delivery place") { activity.nav.currentDestination?.id == R.id.editLocationFragment }
    }
}

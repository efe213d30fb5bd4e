package com.soltezo.app.shake

import androidx.test.core.app.ApplicationProvider
import com.soltezo.app.RouteApp
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.waitUntil
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** RouteApp starts the SDK only where the ShakeIsEnabled flag says so. */
@RunWith(RobolectricTestRunner::class)
class ShakeFlagTest {
    @Test
    fun theSdkStartsOnlyWithItsFlagOn() {
        val app = ApplicationProvider.getApplicationContext<RouteApp>()
        assertFalse(app.featureFlagManager.get(FeatureFlagType.ShakeIsEnabled).isEnabled)
        val main = launchMain()
        waitUntil(what = "the first screen") { main.nav.currentDestination != null }
        assertFalse(app.bugReportTool.isEnabled())

        enableSdk() // the flag on, the app's next start: the SDK runs (enableSdk waits for it)
    }
}

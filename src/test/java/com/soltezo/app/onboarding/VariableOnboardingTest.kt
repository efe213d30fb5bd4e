package com.soltezo.app.onboarding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.R
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.signIn
import com.soltezo.app.ui.variableOnboarding.VariableOnboardingV3Fragment
import com.soltezo.app.visibleTexts
import com.soltezo.app.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Variable onboarding (route://variableOnboarding) and its Amazon account pick. */
@RunWith(RobolectricTestRunner::class)
class VariableOnboardingTest {
    @Test
    fun amazonCardOpensTheAccountPickWhoseAddressGoesToAmazonSignIn() {
        signIn("""{"id":"u-1","email":"ana@example.com","firstName":"Ana","linkedEmails":[
            {"id":"e-1","emailAddress":"ana@gmail.com","connection_status":"CONNECTED","isVerified":true,"providerName":"GMAIL"},
            {"id":"e-2","emailAddress":"ana@yahoo.com","connection_status":"CONNECTED","isVerified":true,"providerName":"YAHOO"}]}""")
        val activity = launchMain("route://variableOnboarding")
        waitUntil(what = "variable onboarding") { activity.nav.currentDestination?.id == R.id.variableOnboardingV3Fragment }
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        val menu = host.childFragmentManager.fragments.filterIsInstance<VariableOnboardingV3Fragment>().single().requireView()
        waitUntil(what = "the Amazon card") { activity.getString(R.string.amazon_sync) + " " in visibleTexts(menu).joinToString() }
        menu.findViewById<View>(R.id.amazonCl)!!.performClick()
        waitUntil(what = "the account pick") { activity.nav.currentDestination?.id == R.id.amazonSelectAccountFragment }
        waitUntil(what = "the addresses") { visibleTexts(activity.window.decorView).containsAll(listOf("ana@gmail.com", "ana@yahoo.com")) }
        activity.findViewById<RecyclerView>(R.id.accountsRv)!!.getChildAt(1).performClick()
        waitUntil(what = "Amazon sign-in") { activity.nav.currentDestination?.id == R.id.armorPiercerFragment }
        assertEquals("ana@yahoo.com", activity.nav.currentBackStackEntry!!.arguments!!.getString("email"))
    }
}

package com.soltezo.app.onboarding

import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.RouteApp
import com.soltezo.app.databinding.FragmentEmailVerificationBinding
import com.soltezo.app.databinding.FragmentSignupFormBinding
import com.soltezo.app.launchMain
import com.soltezo.app.nav
import com.soltezo.app.settle
import com.soltezo.app.onboarding.SignInTest.Companion.binding
import com.soltezo.app.onboarding.SignInTest.Companion.TOKENS
import com.soltezo.app.onboarding.SignInTest.Companion.errorShown
import com.soltezo.app.onboarding.SignInTest.Companion.toSignUpForm
import com.soltezo.app.ui.MainActivity
import com.soltezo.app.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignUpFormTest {
    @Test
    fun theSignUpFormSendsTheNewCustomerAndItsCodeGoesOnWithOnboarding() {
        val (activity, form) = openNewCustomersForm()
        form.emailEditText.setText("cy@example")
        form.passwordEditText.setText("weakpassword")
        assertFalse(form.submitButton.isEnabled)
        assertTrue(form.emailTextInputLayout.error!!.isNotEmpty() && form.passwordTextInputLayout.error!!.isNotEmpty())
        form.emailEditText.setText(" cy@example.com")
        form.passwordEditText.setText("Str0ng-pass!")
        assertTrue(form.submitButton.isEnabled)
        form.submitButton.performClick()
        waitUntil(what = "the sign-up code screen") { activity.nav.currentDestination?.id == R.id.emailVerificationFragment }
        assertTrue(Backend.server.requests.any { it.startsWith("POST mobile/customers ") && "\"cy@example.com\"" in it && "Cy Day" in it })
        binding<FragmentEmailVerificationBinding>(activity).code1EditText.setText("123456")
        // Signed up by e-mail, not connected and without personalised onboarding: RootOnboardingFragment goes on to RouteBot.
        waitUntil(what = "the next onboarding step") { activity.nav.currentDestination?.id == R.id.onboardingRouteBotFragment }
        assertTrue(Backend.server.requests.any { it.startsWith("POST auth/email/verify") && "123456" in it && "cy@example.com" in it })
    }

    @Test
    fun aPastedCodeLongerThanSixCharactersIsVerifiedOnce() {
        val (activity, form) = openNewCustomersForm()
        form.emailEditText.setText("cy@example.com")
        form.passwordEditText.setText("Str0ng-pass!")
        form.submitButton.performClick()
        waitUntil(what = "the sign-up code screen") { activity.nav.currentDestination?.id == R.id.emailVerificationFragment }
        // Pasted with one character too many: the last field receives "67" and keeps only "6".
        binding<FragmentEmailVerificationBinding>(activity).code1EditText.setText("1234567")
        waitUntil(what = "the next onboarding step") { activity.nav.currentDestination?.id == R.id.onboardingRouteBotFragment }
        settle(1000)
        val verifications = Backend.server.requests.filter { it.startsWith("POST auth/email/verify") }
        assertEquals(1, verifications.size)
        assertTrue("123456" in verifications.single() && "1234567" !in verifications.single())
    }

    @Test
    fun emptyNamesAreRefusedAndALongFirstNameFlagged() {
        val (activity, form) = openForm()
        form.emailEditText.setText("cy@example.com")
        form.passwordEditText.setText("Str0ng-pass!")
        listOf(form.firstNameEditText, form.lastNameEditText).forEach { it.setText("C"); it.setText("") }
        assertFalse(form.submitButton.isEnabled)
        val invalid = activity.getString(R.string.invalid_name)
        assertEquals(listOf(invalid, invalid), listOf(form.firstNameTextInputLayout.error, form.lastNameTextInputLayout.error))
        form.firstNameEditText.setText("C".repeat(30))
        assertEquals(activity.getString(R.string.character_limit_message, activity.getString(R.string.first_name), 30), form.firstNameTextInputLayout.error)
    }

    @Test
    fun signUpRefusedByTheServerShowsItsMessageAndStays() {
        Backend.server.statuses["mobile/customers"] = 409
        Backend.server.answers["mobile/customers"] = """{"err":"email_in_use","msg":"An account with that address exists"}"""
        val (activity, form) = openForm()
        form.firstNameEditText.setText("Cy")
        form.lastNameEditText.setText("Day")
        form.emailEditText.setText("cy@example.com")
        form.passwordEditText.setText("Str0ng-pass!")
        form.submitButton.performClick()
        waitUntil(what = "the error shown") { errorShown("An account with that address exists") }
        assertEquals(R.id.signupFormFragment, activity.nav.currentDestination?.id)
        assertNull((activity.application as RouteApp).sessionManager.currentUser)
    }

    @Test
    fun signUpLinkWithAWrongCodeIsRefused() {
        Backend.server.statuses["auth/email/verify"] = 400
        Backend.server.answers["auth/email/verify"] = """{"err":"invalid_code","msg":"That code is not right"}"""
        val activity = launchMain("route://verifyEmail/signUp?code=123456&eid=e-9")
        waitUntil(what = "the code screen") { activity.nav.currentDestination?.id == R.id.emailVerificationFragment }
        waitUntil(what = "the error shown") { errorShown("That code is not right") }
        val code = binding<FragmentEmailVerificationBinding>(activity).code6EditText
        waitUntil(what = "the code cleared") { code.text.isNullOrEmpty() && code.isEnabled }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.invalid_code)))
        assertTrue(Backend.server.requests.any { it.startsWith("POST auth/email/verify") && "123456" in it && "e-9" in it })
        assertNull((activity.application as RouteApp).sessionManager.currentUser)
    }

    private fun openForm(): Pair<MainActivity, FragmentSignupFormBinding> = toSignUpForm().let { it to binding(it) }

    /** The form with the new customer's names, whose account and code the backend knows. */
    private fun openNewCustomersForm(): Pair<MainActivity, FragmentSignupFormBinding> {
        Backend.server.put("customers/info", """{"id":"u-3","email":"cy@example.com","firstName":"Cy","linkedEmails":[]}""")
        Backend.server.answers["auth/email/verify"] = TOKENS
        return openForm().also { (_, form) ->
            form.firstNameEditText.setText("Cy")
            form.lastNameEditText.setText("Day")
        }
    }
}

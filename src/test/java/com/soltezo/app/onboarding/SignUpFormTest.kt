package com.soltezo.app.onboarding

import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.databinding.FragmentSignupFormBinding
import com.soltezo.app.nav
import com.soltezo.app.onboarding.SignInTest.Companion.binding
import com.soltezo.app.onboarding.SignInTest.Companion.toSignUpForm
import com.soltezo.app.waitUntil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignUpFormTest {
    @Test
    fun theSignUpFormSendsTheNewCustomerAndAsksForTheCode() {
        val activity = toSignUpForm()
        val form = binding<FragmentSignupFormBinding>(activity)
        form.firstNameEditText.setText("Cy")
        form.lastNameEditText.setText("Day")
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
    }
}

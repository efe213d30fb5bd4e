package com.soltezo.app.analytics.events

/**
 * Maps onboarding screens to space-free PascalCase strings held in value.
 */
enum class OnboardingScreenName(val value: String) {
    WELCOME("Welcome"),
    SIGN_IN("SignIn"),
    SIGN_UP("SignUp"),
    SIGN_UP_FORM("SignUpForm"),
}

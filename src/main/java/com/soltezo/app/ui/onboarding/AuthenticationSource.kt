/*
 * Lists the three authentication entry points: sign up, sign in and the combined welcome.
 */
package com.soltezo.app.ui.onboarding

enum class AuthenticationSource {
    SIGN_UP,
    SIGN_IN,
    COMBINED_WELCOME,
}

package com.syvinor.shake.internal.utils

import android.util.Patterns

/** Checks the optional email field of a report. */
internal object EmailValidator {
    @JvmStatic
    fun isEmailOrBlank(email: String?): Boolean =
        email.isNullOrBlank() || Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
}

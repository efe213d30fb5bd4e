/*
 * Holds two composable lambdas, each showing a TextFieldPlaceHolder built from a different string
 * resource.
 */
package com.soltezo.app.ui.resolve.verification

import androidx.compose.runtime.Composable

import com.soltezo.app.R

internal object `ComposableSingletons$PhoneVerificationScreenKt` {
    /**
     * Being vals of an object, each lambda is created once and the same instance is reused every
     * time it is read.
     */
    val lambda_1: @Composable (() -> Unit) =
            { ->
                TextFieldPlaceHolder(R.string.phone_number)
            }

    val lambda_2: @Composable (() -> Unit) =
            { ->
                TextFieldPlaceHolder(R.string.verification_code)
            }
}

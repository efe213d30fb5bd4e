/*
 * Declares the contract for reporting which biometric method, if any, can be offered. Each result
 * carries a label string, an icon and an analytics value.
 */
package com.soltezo.app.util.biometrics

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.soltezo.app.R
import com.soltezo.app.analytics.events.BiometricsMethod

interface GetBiometricAvailableUseCase {
    operator fun invoke(): BiometricType?

    enum class BiometricType(
        @StringRes val strResValue : Int,
        @DrawableRes val imgRes: Int,
        val eventVal: BiometricsMethod
    ) {
        FACE(R.string.face_bio_method, R.drawable.bio_method_face, BiometricsMethod.FACE_ID),
        TOUCH(R.string.touch_bio_method, R.drawable.bio_method_touch, BiometricsMethod.TOUCH),
        BIOMETRIC(R.string.generic_bio_method,
            R.drawable.bio_method_touch, BiometricsMethod.UNKNOWN)
    }
}

/*
 * Moshi-serialisable onboarding record of an email account, with its provider, an optional order
 * and merchant, and timeSaved.
 */
package com.soltezo.app.database.model

import com.soltezo.app.api.model.EmailProvider
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalizedOnboardingInfo(
    val emailKey: String,
    val orderId: String?,
    val merchantName: String?,
    val email: String,
    val emailProvider: EmailProvider,
    val timeSaved: Long
)

/*
 * Records an onboarding action card by id and type; Moshi's generated adapter uses false for
 * dismissed when the JSON omits it.
 */
package com.soltezo.app.database.model

import com.soltezo.app.database.model.enums.ActionCardType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VariableOnboardingCard(
    val id: String,
    val actionCardType: ActionCardType,
    val dismissed: Boolean = false,
)

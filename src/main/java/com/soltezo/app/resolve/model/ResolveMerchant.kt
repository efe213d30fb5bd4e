/*
 * Describes a merchant read from JSON: required id, name and preferred resolution, with optional
 * logo, contacts, settings and hero image.
 */
package com.soltezo.app.resolve.model

import com.soltezo.app.resolve.model.enums.ResolutionPreference
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResolveMerchant(
    val id: String,
    val name: String,
    @Json(name = "imageURL") val imageUrl: String?,
    val hasRoutePlus: Boolean?,
    @Json(name = "merchantContacts") val contacts: List<ResolveMerchantContact>?,
    val merchantSettings: List<MerchantSettings>?,
    val preferredResolution: ResolutionPreference,
    val heroImageURL: String? = null
) {
    /**
     * Returns an empty string when no logo URL was given.
     */
    fun getSafeLogoUrl() = imageUrl ?: ""
}

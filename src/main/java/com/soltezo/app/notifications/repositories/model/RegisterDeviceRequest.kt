/*
 * Bundles three required strings, address, identity and platform, serialized as a JSON object.
 */
package com.soltezo.app.notifications.repositories.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterDeviceRequest(val address: String, val identity: String, val platform: String)

/*
 * Holds one contact record parsed from JSON, and every property is nullable.
 */
package com.soltezo.app.tracker.model.merchant

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Contact(val id: String?, val email: String?, val phoneNumber: String?, val type: String?, val websiteUrl: String?)

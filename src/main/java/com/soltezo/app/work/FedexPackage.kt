/*
 * Models one package tracking result: optional status and delivery date strings, invalid and
 * not-found flags, and Error entries, each with a default when absent.
 */
package com.soltezo.app.work

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FedexPackage(
    val displayActDeliveryDt: String? = null,
    val displayEstDeliveryDt: String? = null,
    val keyStatus: String? = null,
    val keyStatusCD: String? = null,
    val trackingNbr: String = "",
    val invalid: Boolean = false,
    val notFound: Boolean = false,
    val errorList: List<Error> = listOf(),
    val ppodImage: String? = null
)

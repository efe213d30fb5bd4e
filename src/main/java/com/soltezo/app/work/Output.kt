/*
 * Holds the list of FedEx packages parsed from a tracking response.
 */
package com.soltezo.app.work

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Output(
    val packages: List<FedexPackage> = emptyList()
)

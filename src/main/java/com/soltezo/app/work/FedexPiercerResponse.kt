/*
 * Wraps a single Output, defaulting to a fresh Output(), with equality decided by the output value
 * and its Moshi JSON adapter requested through the JsonClass annotation.
 */
package com.soltezo.app.work

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FedexPiercerResponse(
    val output: Output = Output()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FedexPiercerResponse) return false

        if (output != other.output) return false

        return true
    }

    override fun hashCode(): Int {
        return output.packages.hashCode()
    }

    override fun toString(): String {
        return "FedexPiercerResponse(output=$output)"
    }
}

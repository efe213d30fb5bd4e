/*
 * Wraps a list of ProviderInfo entries with value-based equality, hashing and a readable toString.
 */
package com.soltezo.app.core.repositories.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class ProviderConnectionInfoResponse(providers: List<ProviderInfo>) {
    /**
     * Two responses are equal when their lists hold equal elements in the same order, as List
     * equality requires.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProviderConnectionInfoResponse) return false
        if (providers != other.providers) return false
        return true
    }

    public override fun hashCode(): Int {
        return providers.hashCode()
    }

    public override fun toString(): String = "ProviderConnectionInfoResponse(" + "providers=$providers" + ")"

    public val providers: List<ProviderInfo> = providers
}

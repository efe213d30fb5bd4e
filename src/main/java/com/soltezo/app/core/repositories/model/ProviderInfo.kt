/*
 * Immutable holder for a provider name, its start URL and an ordered list of connection steps,
 * compared field by field.
 */
package com.soltezo.app.core.repositories.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class ProviderInfo(
    provider: String,
    startURL: String,
    steps: List<ConnectionStep>
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProviderInfo) return false
        if (provider != other.provider) return false
        if (startURL != other.startURL) return false
        if (steps != other.steps) return false
        return true
    }

    public override fun hashCode(): Int {
        // Combines the three field hashes with multiplier 31 in the order provider, startURL,
        // steps. Swapping the provider and startURL values therefore changes the hash, and the
        // result stays consistent with equals.
        var result = provider.hashCode()
        result = 31 * result + startURL.hashCode()
        result = 31 * result + steps.hashCode()
        return result
    }

    public override fun toString(): String = "ProviderInfo(" + "provider=$provider" + ", startURL=$startURL" +
            ", steps=$steps" + ")"

    public val provider: String = provider

    public val startURL: String = startURL

    public val steps: List<ConnectionStep> = steps
}

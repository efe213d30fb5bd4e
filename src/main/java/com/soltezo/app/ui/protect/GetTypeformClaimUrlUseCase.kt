/*
 * Builds a claim form URL from order details. The base comes from the feature flag's properties,
 * or a fixed default when it is missing or blank. Three query fields are always added, and three
 * more are then tried in order. Empty values become the localized unknown string. For email
 * sources, any of the later fields that would push the URL past 255 characters is skipped, so
 * earlier fields take priority.
 */
package com.soltezo.app.ui.protect

import android.content.Context
import com.soltezo.app.R
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.extensions.getOptionalString
import javax.inject.Inject

class GetTypeformClaimUrlUseCase @Inject constructor(
    private val featureFlagManager: FeatureFlagManager
) {
    operator fun invoke(
        context: Context,
        routeOrderNumber: String,
        stripeTransactionId: String,
        merchantOrderNumber: String,
        trackingNumber: String,
        orderId: String,
        claimSource: TypeformClaimSource
    ): String {
        val baseUrl = featureFlagManager.get(FeatureFlagType.TypeformClaimUrl)
            .properties
            ?.getOptionalString(key = "baseUrl")
            ?.takeIf { it.isNotBlank() }
            ?: "https://form.typeform.com/to/FORM_ID#"

        var url = "$baseUrl" +
            "ron=${routeOrderNumber.orUnknown(context)}" +
            "&sti=${stripeTransactionId.orUnknown(context)}" +
            "&rmon=${merchantOrderNumber.orUnknown(context)}"

        // A skipped field does not block later ones. If the tracking field overflows, a shorter
        // order-id or source field can still fit.
        url = url.addIfNotOverLengthLimit(
            source = claimSource,
            addition = "&rtn=${trackingNumber.orUnknown(context)}"
        )
        url = url.addIfNotOverLengthLimit(
            source = claimSource,
            addition = "&roi=${orderId.orUnknown(context)}"
        )
        url = url.addIfNotOverLengthLimit(
            source = claimSource,
            addition = "&rcs=${claimSource.urlValue}"
        )

        return url
    }

    // Only email-sourced links are capped at 255 characters.
    private fun String.addIfNotOverLengthLimit(
        source: TypeformClaimSource,
        addition: String
    ): String {
        // Example: for email, a 250-character URL plus a 10-character addition totals 260, so the
        // URL comes back unchanged. App URLs grow with no limit.
        return if (source == TypeformClaimSource.EMAIL && length + addition.length > 255) {
            this
        } else {
            this + addition
        }
    }

    private fun String.orUnknown(context: Context): String {
        // Only empty strings are replaced. A string of spaces is kept as it is.
        return takeIf { it.isNotEmpty() }
            ?: context.getString(R.string.unknown)
    }

    enum class TypeformClaimSource(val urlValue: String) {
        EMAIL("email"),
        APP("android")
    }
}

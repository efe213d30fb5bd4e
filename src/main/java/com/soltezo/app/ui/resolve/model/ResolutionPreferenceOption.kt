/*
 * A sealed set of resolution choices (replace, PayPal refund, refund to the original payment),
 * each tying a CustomerPreferredResolutionType to an icon and string resources for display. Each
 * subclass is built from caller-supplied title and subtitle text, and most of its properties are
 * fixed when it is constructed. Replace and RefundOriginal pass their text through
 * stringOrDefaultRes, so blank text becomes a built-in resource. Replace also computes a warning
 * from the current date on every read.
 */
package com.soltezo.app.ui.resolve.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.soltezo.app.R
import com.soltezo.app.resolve.model.enums.CustomerPreferredResolutionType
import com.soltezo.app.resources.utils.TextResourceOrString
import java.text.NumberFormat
import java.util.Calendar

sealed class ResolutionPreferenceOption {
    abstract val customerPreferenceType: CustomerPreferredResolutionType
    abstract val title: TextResourceOrString
    abstract val subtitle: TextResourceOrString
    @get:DrawableRes
    abstract val icon: Int
    @get:StringRes
    abstract val selectedDescription: Int
    @get:StringRes
    open val warningDescription: Int?
        get() = null
    abstract val isEnabled: Boolean
    abstract val tagText: String

    companion object {
        // Falls back to the string resource when the given text is blank
        @JvmStatic
        fun stringOrDefaultRes(
            @StringRes stringResOrder: Int,
            text: String,
            param: String? = null
        ): TextResourceOrString {
            // isBlank treats whitespace-only text as blank, so "  " also takes the resource path.
            // param is used only in that branch, as the resource's inline variable, and is dropped
            // when real text is returned.
            return if (text.isBlank()) {
                TextResourceOrString(
                    resource = stringResOrder,
                    inlineVar = param
                )
            } else {
                TextResourceOrString(
                    string = text
                )
            }
        }
    }

    // region Implementations
    data class Replace constructor(
        override val isEnabled: Boolean,
        private val titleStr: String,
        private val subtitleStr: String,
        override val tagText: String
    ) : ResolutionPreferenceOption() {
        /**
         * This has the same parameters as the primary constructor in title-first order. The
         * different type order keeps the two signatures distinct.
         */
        constructor(
            titleStr: String,
            subtitleStr: String,
            isEnabled: Boolean,
            tagText: String
        ) : this(isEnabled, titleStr, subtitleStr, tagText)

        /**
         * These values are derived from the private constructor strings, not declared in the
         * primary constructor, so data-class equals, hashCode and copy compare only the four
         * constructor arguments.
         */
        override val customerPreferenceType: CustomerPreferredResolutionType =
            CustomerPreferredResolutionType.REPLACE
        override val title: TextResourceOrString =
            stringOrDefaultRes(R.string.resolution_preference_replace, titleStr)
        override val subtitle: TextResourceOrString =
            stringOrDefaultRes(
                R.string.resolution_preference_replace_subtitle,
                subtitleStr
            )
        override val icon: Int = R.drawable.ic_cds_package_32
        override val selectedDescription: Int = R.string.replacement

        /**
         * This getter runs on every access using the device clock and default time zone, so the
         * result can change while the object exists. On December 24 it returns the resource, and
         * on December 25 it returns null.
         */
        @get:StringRes
        override val warningDescription: Int?
            get() = Calendar.getInstance().let { calendar ->
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                if (month == Calendar.DECEMBER && day < 25) {
                    R.string.resolution_preference_christmas_replace_subtitle
                } else null
            }
    }

    data class PaypalRefund constructor(
        override val isEnabled: Boolean,
        private val titleStr: String,
        private val subtitleStr: String,
        override val tagText: String
    ) : ResolutionPreferenceOption() {
        constructor(
            titleStr: String,
            subtitleStr: String,
            isEnabled: Boolean,
            tagText: String
        ) : this(isEnabled, titleStr, subtitleStr, tagText)

        override val customerPreferenceType: CustomerPreferredResolutionType =
            CustomerPreferredResolutionType.PAYPAL
        /**
         * Unlike the other options, PayPal has no resource fallback, so a blank titleStr or
         * subtitleStr is shown as it is.
         */
        override val title: TextResourceOrString = TextResourceOrString(string = titleStr)
        override val subtitle: TextResourceOrString = TextResourceOrString(string = subtitleStr)
        override val icon: Int = R.drawable.ic_paypal_name_logo
        override val selectedDescription: Int = R.string.refund_via_paypal
    }

    data class RefundOriginal constructor(
        override val isEnabled: Boolean,
        private val totalPriceOfItems: Double,
        private val titleStr: String,
        private val subtitleStr: String,
        override val tagText: String
    ) : ResolutionPreferenceOption() {
        // TODO: not calculated card price
        constructor(
            isEnabled: Boolean,
            titleStr: String,
            subtitleStr: String,
            tagText: String
        ) : this(isEnabled, 0.0, titleStr, subtitleStr, tagText)

        override val customerPreferenceType: CustomerPreferredResolutionType =
            CustomerPreferredResolutionType.REFUND
        override val title: TextResourceOrString =
            stringOrDefaultRes(R.string.resolution_preference_refund, titleStr)
        /**
         * The total is formatted with the default locale's currency format, for example 12.5
         * becomes "$12.50" in a US locale. It only reaches the display when subtitleStr is blank.
         * The four-argument constructor always passes 0.0 here.
         */
        override val subtitle: TextResourceOrString =
            stringOrDefaultRes(
                R.string.resolution_preference_refund_subtitle,
                subtitleStr,
                NumberFormat.getCurrencyInstance().format(totalPriceOfItems)
            )
        override val icon: Int = R.drawable.ic_cds_payment_32
        override val selectedDescription: Int = R.string.refund_original_payment
    }
    // endregion
}

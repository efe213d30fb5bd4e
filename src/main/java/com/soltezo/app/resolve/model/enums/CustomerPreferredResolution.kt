/*
 * Lists the resolutions a customer can prefer. Each pairs a title string resource and a drawable
 * resource with the JSON name Moshi reads and writes for it.
 */
package com.soltezo.app.resolve.model.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.soltezo.app.R
import com.squareup.moshi.Json

enum class CustomerPreferredResolution(@StringRes private val titleRes: Int, @DrawableRes private val drawableRes: Int) {
    @Json(name = "replaceItem") REPLACE_ITEM(R.string.prefer_replace_item, R.drawable.ic_gift),
    @Json(name = "refundPayment") REFUND_PAYMENT(R.string.prefer_refund_payment, R.drawable.ic_cds_payment_40)
}

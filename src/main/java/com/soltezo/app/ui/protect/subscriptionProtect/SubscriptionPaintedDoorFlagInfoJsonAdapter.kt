/*
 * Converts SubscriptionPaintedDoorFlagInfo to and from JSON with Moshi. Each property is handled
 * by its own adapter, taken from Moshi once when the adapter is built. fromJson matches each key
 * by its index in options and gathers values into nullable locals. After the object closes, it
 * checks that every required property arrived. toJson writes all five keys in a fixed order.
 */
package com.soltezo.app.ui.protect.subscriptionProtect

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubscriptionPaintedDoorFlagInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionPaintedDoorFlagInfo>() {
    /**
     * The position of each name is the index that selectName returns, so this order must stay in
     * step with the when branches in fromJson; "showPayment" is index 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("detailPageObject", "badgeObject", "analytics", "showPayment", "paymentScreenObject")

    private val subscriptionDetailPageObjectAdapter: JsonAdapter<SubscriptionDetailPageObject> =
        moshi.adapter(SubscriptionDetailPageObject::class.java, emptySet(), "detailPageObject")

    private val subscriptionBadgeObjectAdapter: JsonAdapter<SubscriptionBadgeObject> =
        moshi.adapter(SubscriptionBadgeObject::class.java, emptySet(), "badgeObject")

    private val subscriptionAnalyticsObjectAdapter: JsonAdapter<SubscriptionAnalyticsObject> =
        moshi.adapter(SubscriptionAnalyticsObject::class.java, emptySet(), "analytics")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "showPayment")

    private val nullableSubscriptionPaymentScreenObjectAdapter: JsonAdapter<SubscriptionPaymentScreenObject?> =
        moshi.adapter(SubscriptionPaymentScreenObject::class.java, emptySet(), "paymentScreenObject")

    public override fun fromJson(reader: JsonReader): SubscriptionPaintedDoorFlagInfo {
        // The locals start as null so that absent keys can be detected after the loop; a key
        // repeated in the input simply overwrites the earlier value, so the last one wins.
        var detailPageObject0: SubscriptionDetailPageObject? = null
        var badgeObject0: SubscriptionBadgeObject? = null
        var analytics0: SubscriptionAnalyticsObject? = null
        var showPayment0: Boolean? = null
        var paymentScreenObject0: SubscriptionPaymentScreenObject? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required property fails here at once with
                // unexpectedNull, whereas a key that never appears fails later with
                // missingProperty.
                0 -> detailPageObject0 = subscriptionDetailPageObjectAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detailPageObject", "detailPageObject", reader)
                1 -> badgeObject0 = subscriptionBadgeObjectAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badgeObject", "badgeObject", reader)
                2 -> analytics0 = subscriptionAnalyticsObjectAdapter.fromJson(reader) ?: throw Util.unexpectedNull("analytics", "analytics", reader)
                3 -> showPayment0 = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("showPayment", "showPayment", reader)
                // There is no null check here, so a JSON null and an absent key both leave
                // paymentScreenObject null.
                4 -> paymentScreenObject0 = nullableSubscriptionPaymentScreenObjectAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so that the reader sits at the
                    // next key when hasNext is checked again.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with detailPageObject, badgeObject and analytics but no showPayment
        // throws missingProperty for showPayment, while leaving out paymentScreenObject still
        // builds the object with it set to null.
        return SubscriptionPaintedDoorFlagInfo(
            detailPageObject = detailPageObject0 ?: throw Util.missingProperty("detailPageObject", "detailPageObject", reader),
            badgeObject = badgeObject0 ?: throw Util.missingProperty("badgeObject", "badgeObject", reader),
            analytics = analytics0 ?: throw Util.missingProperty("analytics", "analytics", reader),
            showPayment = showPayment0 ?: throw Util.missingProperty("showPayment", "showPayment", reader),
            paymentScreenObject = paymentScreenObject0,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SubscriptionPaintedDoorFlagInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detailPageObject")
        subscriptionDetailPageObjectAdapter.toJson(writer, value_.detailPageObject)
        writer.name("badgeObject")
        subscriptionBadgeObjectAdapter.toJson(writer, value_.badgeObject)
        writer.name("analytics")
        subscriptionAnalyticsObjectAdapter.toJson(writer, value_.analytics)
        writer.name("showPayment")
        booleanAdapter.toJson(writer, value_.showPayment)
        // The name is written even when the value is null, so how a null comes out is left to the
        // nullable adapter and the writer.
        writer.name("paymentScreenObject")
        nullableSubscriptionPaymentScreenObjectAdapter.toJson(writer, value_.paymentScreenObject)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(SubscriptionPaintedDoorFlagInfo)"
}

/*
 * Converts a SubscriptionAnalyticsObject to and from a JSON object with Moshi, where all four
 * fields are required: two strings and two ints. fromJson matches each name against the options
 * table by index and reads its value through one of two shared adapters. It rejects an explicit
 * null as soon as it is read, and after the object closes it rejects any field that never
 * appeared. toJson always writes all four fields in a fixed order and refuses a null value.
 */
package com.soltezo.app.ui.protect.subscriptionProtect

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.io.IOException

class SubscriptionAnalyticsObjectJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionAnalyticsObject>() {

    /**
     * The index order here is what the when branches in fromJson match on: 0 testRound, 1
     * subscriptionCommitLength, 2 subscriptionPrice, 3 freeTrialDays. Reordering the names means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "testRound", "subscriptionCommitLength", "subscriptionPrice", "freeTrialDays"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "testRound")

    /**
     * Uses the primitive int type and is shared by both int fields, even though it is created
     * under the subscriptionPrice name.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "subscriptionPrice")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SubscriptionAnalyticsObject {
        reader.beginObject()

        // Each nullable local records whether its field has been seen, so null after the loop
        // means that name never appeared.
        var subscriptionPrice: Int? = null

        var testRound: String? = null
        var subscriptionCommitLength: String? = null
        var freeTrialDays: Int? = null

        while (reader.hasNext()) {
            // selectName returns the name's index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // the loop resumes at the next name. A repeated known name simply overwrites
                    // the earlier value.
                    reader.skipValue()
                }

                0 -> {
                    testRound = stringAdapter.fromJson(reader)
                    if (testRound == null) {
                        // A field present with an explicit JSON null fails here with
                        // unexpectedNull, unlike an absent field, which fails with missingProperty
                        // after the loop.
                        throw unexpectedNull("testRound", "testRound", reader)
                    }
                }

                1 -> {
                    subscriptionCommitLength = stringAdapter.fromJson(reader)
                    if (subscriptionCommitLength == null) {
                        throw unexpectedNull(
                            "subscriptionCommitLength",
                            "subscriptionCommitLength",
                            reader
                        )
                    }
                }

                2 -> {
                    subscriptionPrice = intAdapter.fromJson(reader)
                    if (subscriptionPrice == null) {
                        throw unexpectedNull(
                            "subscriptionPrice",
                            "subscriptionPrice",
                            reader
                        )
                    }
                }

                3 -> {
                    freeTrialDays = intAdapter.fromJson(reader)
                    if (freeTrialDays == null) {
                        throw unexpectedNull(
                            "freeTrialDays",
                            "freeTrialDays",
                            reader
                        )
                    }
                }
            }
        }

        reader.endObject()

        // These checks run only after endObject has consumed the whole object. For example,
        // {"testRound":"a"} passes the first check and throws for subscriptionCommitLength.
        if (testRound == null) {
            throw missingProperty("testRound", "testRound", reader)
        }
        if (subscriptionCommitLength == null) {
            throw missingProperty("subscriptionCommitLength", "subscriptionCommitLength", reader)
        }
        if (subscriptionPrice == null) {
            throw missingProperty("subscriptionPrice", "subscriptionPrice", reader)
        }

        if (freeTrialDays == null) {
            throw missingProperty("freeTrialDays", "freeTrialDays", reader)
        }

        return SubscriptionAnalyticsObject(
            subscriptionPrice = subscriptionPrice,
            testRound = testRound,
            subscriptionCommitLength = subscriptionCommitLength,
            freeTrialDays = freeTrialDays
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SubscriptionAnalyticsObject?) {
        // Null values are not written here, so callers that need them must use the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("testRound")
        stringAdapter.toJson(writer, value_.testRound)
        writer.name("subscriptionCommitLength")
        stringAdapter.toJson(writer, value_.subscriptionCommitLength)
        writer.name("subscriptionPrice")
        intAdapter.toJson(writer, value_.subscriptionPrice)
        writer.name("freeTrialDays")
        intAdapter.toJson(writer, value_.freeTrialDays)

        writer.endObject()
    }

    /**
     * Produces "GeneratedJsonAdapter(SubscriptionAnalyticsObject)". The 49 is only the builder's
     * initial capacity.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("SubscriptionAnalyticsObject")
        append(')')
    }
}

/*
 * Converts Claim to and from a JSON object with seven keys, and each nested claim item goes
 * through the adapter Moshi supplies for List<ClaimItem>. fromJson gathers the values in any key
 * order and records in a bit mask which of the three defaulted properties appeared. After the
 * object closes, it picks between the plain constructor and the reflective defaults constructor
 * cached in constructorRef. toJson writes all seven keys in a fixed order.
 */
package com.soltezo.app.resolve.model

import com.soltezo.app.resolve.model.enums.ClaimType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClaimJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Claim>() {
    /**
     * The indexes from selectName follow this order and match Claim's parameter positions, which
     * the mask bits use: claimStatusHeader is 3, claimStatusReason 4 and totalClaimValues 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "claimId",
            "claimType",
            "claimStatusId",
            "claimStatusHeader",
            "claimStatusReason",
            "totalClaimValues",
            "claimItems",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "claimId")

    private val claimTypeAdapter: JsonAdapter<ClaimType> =
        moshi.adapter(ClaimType::class.java, emptySet(), "claimType")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "claimStatusHeader")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "totalClaimValues")

    /**
     * A null list value fails in fromJson, while an empty list is accepted as it is.
     */
    private val listOfClaimItemAdapter: JsonAdapter<List<ClaimItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ClaimItem::class.java), emptySet(), "claimItems")

    @Volatile
    private var constructorRef: Constructor<Claim>? = null

    override fun fromJson(reader: JsonReader): Claim {
        var claimId: String? = null
        var claimType: ClaimType? = null
        var claimStatusId: String? = null
        var claimStatusHeader: String? = null
        var claimStatusReason: String? = null
        var totalClaimValues: Float? = null
        var claimItems: List<ClaimItem>? = null

        // -1 sets every bit; reading a defaulted key clears its bit, and the bits left set tell
        // the defaults constructor which of Claim's defaults to apply.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> claimId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("claimId", "claimId", reader)

                1 -> claimType = claimTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("claimType", "claimType", reader)

                // Required: an explicit null fails here, while an absent key fails only after the
                // loop, through missingProperty.
                2 -> claimStatusId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("claimStatusId", "claimStatusId", reader)

                3 -> {
                    claimStatusHeader = nullableStringAdapter.fromJson(reader)
                    // Bit 3 is cleared even for a JSON null, so "claimStatusHeader": null yields
                    // null rather than Claim's default.
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    claimStatusReason = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    totalClaimValues = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                // claimItems has no mask bit; it is required and rejected when null.
                6 -> claimItems = listOfClaimItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("claimItems", "claimItems", reader)

                -1 -> {
                    // Unknown keys are skipped entirely, name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing bits 3, 4 and 5 (0x38) from -1 gives 0xffffffc7. Example: JSON with all seven
        // keys takes the direct path. JSON without totalClaimValues leaves bit 5 set, so the
        // reflective call passes mask 0xffffffe7 and null for the marker, and Claim's default for
        // that parameter is used.
        val result = if (mask == 0xffffffc7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Claim(
                claimId = claimId ?: throw Util.missingProperty("claimId", "claimId", reader),
                claimType = claimType ?: throw Util.missingProperty("claimType", "claimType", reader),
                claimStatusId = claimStatusId ?: throw Util.missingProperty("claimStatusId", "claimStatusId", reader),
                claimStatusHeader = claimStatusHeader,
                claimStatusReason = claimStatusReason,
                totalClaimValues = totalClaimValues,
                claimItems = claimItems ?: throw Util.missingProperty("claimItems", "claimItems", reader),
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            (
                constructorRef ?: Claim::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        ClaimType::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Float::class.javaObjectType,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            )
                .newInstance(
                    claimId ?: throw Util.missingProperty("claimId", "claimId", reader),
                    claimType ?: throw Util.missingProperty("claimType", "claimType", reader),
                    claimStatusId ?: throw Util.missingProperty("claimStatusId", "claimStatusId", reader),
                    claimStatusHeader,
                    claimStatusReason,
                    totalClaimValues,
                    claimItems ?: throw Util.missingProperty("claimItems", "claimItems", reader),
                    mask,
                    null,
                )
        }
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value: Claim?,
    ) {
        // Nullable values must be wrapped with nullSafe(); a null passed in directly throws.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("claimId")
        stringAdapter.toJson(writer, value.claimId)

        writer.name("claimType")
        claimTypeAdapter.toJson(writer, value.claimType)

        writer.name("claimStatusId")
        stringAdapter.toJson(writer, value.claimStatusId)

        writer.name("claimStatusHeader")
        // The header, reason and total go through the nullable adapters, so whether their keys are
        // written when null depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.claimStatusHeader)

        writer.name("claimStatusReason")
        nullableStringAdapter.toJson(writer, value.claimStatusReason)

        writer.name("totalClaimValues")
        nullableFloatAdapter.toJson(writer, value.totalClaimValues)

        writer.name("claimItems")
        listOfClaimItemAdapter.toJson(writer, value.claimItems)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(27) {
            append("GeneratedJsonAdapter(").append("Claim").append(')')
        }
}

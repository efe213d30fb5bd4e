/*
 * Converts ClaimItem to and from a JSON object with eleven keys. fromJson reads the keys in any
 * order into local variables and keeps a bit mask of which of the seven parameters with defaults
 * were present. When the object closes, it calls the ClaimItem constructor directly if all seven
 * were seen. Otherwise it calls Kotlin's synthetic defaults constructor through reflection, so the
 * absent ones take their declared defaults. That constructor is looked up once and cached in
 * constructorRef, and toJson writes every key in declaration order.
 */
package com.soltezo.app.resolve.model

import com.soltezo.app.resolve.model.enums.RemedyType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class ClaimItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClaimItem>() {
    /**
     * A key's position in this list is both the index selectName returns and the constructor
     * parameter position its mask bit stands for, so the keys, the when branches and the ClaimItem
     * parameters must stay in the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "orderItemId",
            "updatedOn",
            "shipmentId",
            "price",
            "name",
            "imageUrl",
            "claimItemStatus",
            "claimItemsStatusReason",
            "claimFileWindowEnd",
            "remedyType"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Moshi has no built-in Date adapter, so the Moshi passed in needs one registered for this
     * lookup to succeed.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "updatedOn")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "shipmentId")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "price")

    private val remedyTypeAdapter: JsonAdapter<RemedyType> =
        moshi.adapter(RemedyType::class.java, emptySet(), "remedyType")

    @Volatile
    private var constructorRef: Constructor<ClaimItem>? = null

    override fun fromJson(reader: JsonReader): ClaimItem? {
        var id: String? = null
        var orderItemId: String? = null
        var updatedOn: Date? = null
        var shipmentId: String? = null
        var price: Float? = null
        var name: String? = null
        var imageUrl: String? = null
        var claimItemStatus: String? = null
        var claimItemsStatusReason: String? = null
        var claimFileWindowEnd: Date? = null
        var remedyType: RemedyType? = null

        // Starts with every bit set; each key that has a default clears the bit at its parameter
        // position, and a bit still set later tells the defaults constructor to use the declared
        // default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> orderItemId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderItemId", "orderItemId", reader)

                // updatedOn has no default in ClaimItem, so it clears no bit; if the key is absent
                // it stays null.
                2 -> {
                    updatedOn = nullableDateAdapter.fromJson(reader)
                }

                3 -> {
                    shipmentId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 3 marks shipmentId as given even when the JSON value is null,
                    // so an explicit null is kept instead of being replaced by the default.
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    price = nullableFloatAdapter.fromJson(reader)
                    // Example: with "price": null the bit is cleared and price stays null, but
                    // with no price key bit 4 stays set and the constructor supplies 0f.
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    claimItemStatus = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    claimItemsStatusReason = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    claimFileWindowEnd = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> remedyType = remedyTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("remedyType", "remedyType", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Bits 3 to 9 make 0x3F8, and clearing all of them from -1 leaves 0xfffffc07, so this
        // branch runs only when all seven defaulted keys appeared. Otherwise the mask is passed as
        // the Int argument of the synthetic constructor, followed by null for its marker
        // parameter. On either path a missing id, orderItemId or remedyType fails with
        // missingProperty.
        val result = if (mask == 0xfffffc07.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ClaimItem(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                orderItemId = orderItemId
                    ?: throw Util.missingProperty("orderItemId", "orderItemId", reader),
                updatedOn = updatedOn,
                shipmentId = shipmentId,
                price = price,
                name = name,
                imageUrl = imageUrl,
                claimItemStatus = claimItemStatus,
                claimItemsStatusReason = claimItemsStatusReason,
                claimFileWindowEnd = claimFileWindowEnd,
                remedyType = remedyType
                    ?: throw Util.missingProperty("remedyType", "remedyType", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            (this.constructorRef ?: ClaimItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Date::class.java,
                String::class.java,
                Float::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Date::class.java,
                RemedyType::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it })
                .newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    orderItemId
                        ?: throw Util.missingProperty("orderItemId", "orderItemId", reader),
                    updatedOn,
                    shipmentId,
                    price,
                    name,
                    imageUrl,
                    claimItemStatus,
                    claimItemsStatusReason,
                    claimFileWindowEnd,
                    remedyType
                        ?: throw Util.missingProperty("remedyType", "remedyType", reader),
                    mask,
                    null
                )
        }
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value: ClaimItem?
    ) {
        // Writing null is left to a nullSafe() wrapper; this adapter always expects a value.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("orderItemId")
        stringAdapter.toJson(writer, value.orderItemId)

        writer.name("updatedOn")
        nullableDateAdapter.toJson(writer, value.updatedOn)

        writer.name("shipmentId")
        // Null values go through the nullable adapters, so whether a null key appears in the
        // output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.shipmentId)

        writer.name("price")
        nullableFloatAdapter.toJson(writer, value.price)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)

        writer.name("claimItemStatus")
        nullableStringAdapter.toJson(writer, value.claimItemStatus)

        writer.name("claimItemsStatusReason")
        nullableStringAdapter.toJson(writer, value.claimItemsStatusReason)

        writer.name("claimFileWindowEnd")
        nullableDateAdapter.toJson(writer, value.claimFileWindowEnd)

        writer.name("remedyType")
        remedyTypeAdapter.toJson(writer, value.remedyType)
        writer.endObject()
    }

    /**
     * Capacity 31 is the exact length: 21 for the prefix, 9 for ClaimItem and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ClaimItem").append(')')
    }
}

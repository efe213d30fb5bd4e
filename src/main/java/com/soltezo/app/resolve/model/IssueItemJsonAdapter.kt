/*
 * Converts IssueItem to and from JSON objects with Moshi. fromJson requires id, fills the other
 * nine properties only from keys that are present, and tracks which ones it saw in a bit mask. A
 * complete set uses the direct constructor, while any gap uses Kotlin's reflective defaults
 * constructor, cached after first use. toJson writes all ten properties in name-table order.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IssueItemJsonAdapter(moshi: Moshi) : JsonAdapter<IssueItem>() {
    /**
     * selectName returns index n for this table, and index n matches mask bit 1 shl n. This order
     * must match the when cases in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "imageUrl", "issueItemStatus",
        "issueItemStatusReason", "name", "price", "orderItemId", "shipmentId", "sourceProductID", "count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "imageUrl")

    /**
     * Boxed Integer matches the nullable Int? properties. price and count share this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "price")

    @Volatile
    private var constructorRef: Constructor<IssueItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(IssueItem)"

    override fun fromJson(reader: JsonReader): IssueItem {
        var id: String? = null
        var imageUrl: String? = null
        var issueItemStatus: String? = null
        var issueItemStatusReason: String? = null
        var name: String? = null
        var price: Int? = null
        var orderItemId: String? = null
        var shipmentId: String? = null
        var sourceProductID: String? = null
        var count: Int? = null
        // Starts with all bits set. Bit 0 (id) and bits 10 to 31 are never cleared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id throws at once. An absent id is reported after the loop.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    issueItemStatus = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    issueItemStatusReason = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    price = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    orderItemId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    shipmentId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    sourceProductID = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                -1 -> {
                    // The name is not in options, so the name and its value are both skipped to
                    // stay aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFC01 has bits 1 to 9 cleared, meaning all nine defaulted properties were read. For
        // example, {"id":"a","price":5} leaves 0xFFFFFFDF, which takes the else branch so the
        // other properties get their defaults.
        return if (mask == 4294966273L.toInt()) {
            IssueItem(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                imageUrl = imageUrl,
                issueItemStatus = issueItemStatus,
                issueItemStatusReason = issueItemStatusReason,
                name = name,
                price = price,
                orderItemId = orderItemId,
                shipmentId = shipmentId,
                sourceProductID = sourceProductID,
                count = count
            )
        } else {
            // The parameter list is the ten properties, the Int mask and the marker. price and
            // count use boxed Integer to match their nullable types.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<IssueItem> = this.constructorRef ?:
                IssueItem::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Set mask bits tell the constructor which parameters to replace with defaults. The
            // trailing null fills the marker slot.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                imageUrl,
                issueItemStatus,
                issueItemStatusReason,
                name,
                price,
                orderItemId,
                shipmentId,
                sourceProductID,
                count,
                mask,
                null
            )
        }
    }

    /**
     * Null input throws rather than writing JSON null. Each property is then written, including
     * nulls, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: IssueItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("issueItemStatus")
        nullableStringAdapter.toJson(writer, value.issueItemStatus)
        writer.name("issueItemStatusReason")
        nullableStringAdapter.toJson(writer, value.issueItemStatusReason)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value.price)
        writer.name("orderItemId")
        nullableStringAdapter.toJson(writer, value.orderItemId)
        writer.name("shipmentId")
        nullableStringAdapter.toJson(writer, value.shipmentId)
        writer.name("sourceProductID")
        nullableStringAdapter.toJson(writer, value.sourceProductID)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value.count)
        writer.endObject()
    }
}

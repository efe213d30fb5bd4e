/*
 * Reads and writes IssueItem JSON objects, using a single nullable string adapter for all seven
 * properties. fromJson records in a bitmask which keys appeared. When all seven appeared it calls
 * the primary constructor directly. Otherwise it passes the mask to the default-argument
 * constructor found by reflection, so absent properties take their declared defaults. That
 * constructor is cached in a volatile field after its first lookup. toJson writes all seven keys
 * in a fixed order.
 */
package com.soltezo.app.tracker.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused")
class IssueItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IssueItem>() {
    /**
     * Each name's index also picks the mask bit it clears in fromJson: index i clears bit value 1
     * shl i, so reordering names changes which default gets used.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "imageUrl",
            "issueItemId",
            "issueItemStatus",
            "issueItemStatusReason",
            "name",
            "orderItemId",
            "shipmentId",
        )

    /**
     * One adapter is enough because every IssueItem property is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "imageUrl",
        )

    /**
     * Filled on first use; if two threads race, each may look up the constructor and the later
     * write replaces the earlier with an equivalent one.
     */
    @Volatile
    private var constructorRef: Constructor<IssueItem>? = null

    override fun fromJson(reader: JsonReader): IssueItem {
        var imageUrl: String? = null
        var issueItemId: String? = null
        var issueItemStatus: String? = null
        var issueItemStatusReason: String? = null
        var name: String? = null
        var orderItemId: String? = null
        var shipmentId: String? = null
        // Starting at -1 sets every bit; reading a key clears its bit, and any bit still set tells
        // the constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    // imageUrl has index 0, so it clears bit value 1; shipmentId, at index 6,
                    // clears 64.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    issueItemId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    issueItemStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    issueItemStatusReason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    orderItemId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    shipmentId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        // mask0 reaches -128 only when all seven low bits are cleared; an object with only name,
        // for example, leaves -1 and not 16, which is -17, and so takes the reflective path.
        reader.endObject()
        // Every property was read, so no default values are needed.
        return if (mask0 == -128) {
            IssueItem(
                imageUrl = imageUrl,
                issueItemId = issueItemId,
                issueItemStatus = issueItemStatus,
                issueItemStatusReason = issueItemStatusReason,
                name = name,
                orderItemId = orderItemId,
                shipmentId = shipmentId,
            )
        } else {
            // The volatile field is read once into a local, so the lookup and the call below use
            // the same reference.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The matched signature is the seven String parameters plus an Int mask and the
                // marker type, which is the extra constructor Kotlin provides for classes with
                // default parameter values.
                localConstructor =
                    IssueItem::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                this.constructorRef = localConstructor
            }
            // The trailing null fills the marker parameter; the mask decides which of the passed
            // values are replaced by defaults.
            localConstructor.newInstance(
                imageUrl,
                issueItemId,
                issueItemStatus,
                issueItemStatusReason,
                name,
                orderItemId,
                shipmentId,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: IssueItem?,
    ) {
        // The whole-object value must be non-null; only its individual properties may be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("issueItemId")
        nullableStringAdapter.toJson(writer, value_.issueItemId)
        writer.name("issueItemStatus")
        nullableStringAdapter.toJson(writer, value_.issueItemStatus)
        writer.name("issueItemStatusReason")
        nullableStringAdapter.toJson(writer, value_.issueItemStatusReason)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("orderItemId")
        nullableStringAdapter.toJson(writer, value_.orderItemId)
        writer.name("shipmentId")
        nullableStringAdapter.toJson(writer, value_.shipmentId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IssueItem)"
}

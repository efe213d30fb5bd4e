/*
 * Converts NetworkProduct to and from JSON with Moshi, keeping the data class's null defaults for
 * keys the JSON omits. fromJson reads the fields into locals and records in a bit mask which
 * defaulted fields were seen. It then calls the primary constructor when all of them were seen,
 * and otherwise the Kotlin defaults constructor, which is found by reflection once and cached in
 * constructorRef. toJson writes all seven keys back under their JSON names.
 */
package com.soltezo.app.tracker.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [NetworkProduct].
 */
class NetworkProductJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkProduct>() {

    /**
     * Cached defaults constructor. Volatile, so a value set by one thread is seen by the others; a
     * race only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NetworkProduct>? = null

    /**
     * Each name's index is its when branch in fromJson and also fixes its mask bit: index n clears
     * bit 1 shl n.
     */
    private val options = JsonReader.Options.of(
        "description", "images", "name", "price",
        "product_id", "compare_at_price", "purchase_url"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")
    private val nullableListOfProductImageAdapter: JsonAdapter<List<ProductImage>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductImage::class.java),
            emptySet(),
            "images"
        )
    /**
     * Non-null string adapter used only for product_id, the one field without a default.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "productId")

    /**
     * Unknown keys are skipped and a repeated key overwrites the earlier value; a JSON null for
     * product_id throws unexpectedNull at once.
     */
    override fun fromJson(reader: JsonReader): NetworkProduct {
        var description: String? = null
        var images: List<ProductImage>? = null
        var name: String? = null
        var price: String? = null
        var productId: String? = null
        var compareAtPrice: String? = null
        var productUrl: String? = null
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    images = nullableListOfProductImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                // product_id clears no bit because it has no default, so its absence is reported
                // by missingProperty instead.
                4 -> productId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productId", "product_id", reader)
                5 -> {
                    compareAtPrice = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    productUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All defaulted parameters were present: call the primary constructor directly.
        if (mask0 == -112) {
            // -112 is -1 with bits 0x1, 0x2, 0x4, 0x8, 0x20 and 0x40 cleared (their sum is 111);
            // bit 0x10 for productId is never cleared. If only product_id and name arrive, mask0
            // is -5 and the else branch runs instead.
            return NetworkProduct(
                description = description,
                images = images,
                name = name,
                price = price,
                productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
                compareAtPrice = compareAtPrice,
                productUrl = productUrl
            )
        } else {
            // Otherwise use the synthetic defaults constructor so missing values get their defaults.
            val localConstructor: Constructor<NetworkProduct> = this.constructorRef
                ?: NetworkProduct::class.java.getDeclaredConstructor(
                    String::class.java, List::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The Kotlin defaults constructor takes the field values, then the mask, whose set
            // bits tell it which parameters to replace with their defaults, then a marker argument
            // passed as null. With mask0 of -5, every field except name and productId gets its
            // declared default of null.
            return localConstructor.newInstance(
                description,
                images,
                name,
                price,
                productId ?: throw Util.missingProperty("productId", "product_id", reader),
                compareAtPrice,
                productUrl,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every key under its JSON name, mirroring options, so the output reads back through
     * fromJson; a null product must be wrapped with nullSafe rather than passed here.
     */
    override fun toJson(writer: JsonWriter, value: NetworkProduct?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("description"); nullableStringAdapter.toJson(writer, value.description)
        writer.name("images"); nullableListOfProductImageAdapter.toJson(writer, value.images)
        writer.name("name"); nullableStringAdapter.toJson(writer, value.name)
        writer.name("price"); nullableStringAdapter.toJson(writer, value.price)
        writer.name("product_id"); stringAdapter.toJson(writer, value.productId)
        writer.name("compare_at_price"); nullableStringAdapter.toJson(writer, value.compareAtPrice)
        writer.name("purchase_url"); nullableStringAdapter.toJson(writer, value.productUrl)
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(NetworkProduct)"
}

/*
 * Reads and writes a SimilarMerchantProduct as a JSON object with five optional keys: description,
 * images, name, price and product_id. Reading stores each recognised value in a local, clears that
 * key's bit in an int mask and skips unknown names. It then builds the object with the plain
 * constructor when all five keys appeared. Otherwise it uses a cached reflective constructor that
 * applies defaults for the keys that were not read. Writing emits the five keys in the same order
 * through the same two adapters.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.tracker.model.order.ProductImage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SimilarMerchantProductJsonAdapter(moshi: Moshi) : JsonAdapter<SimilarMerchantProduct>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description",
        "images",
        "name",
        "price",
        "product_id"
    )

    /**
     * Shared by the four string properties: description, name, price and product_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description"
    )

    private val nullableListOfProductImageAdapter: JsonAdapter<List<ProductImage>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ProductImage::class.java
            ),
            emptySet(),
            "images"
        )

    /**
     * Holds the default-argument constructor after its first lookup, so later partial objects skip
     * reflection; a race on first use only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SimilarMerchantProduct>? = null

    override fun fromJson(reader: JsonReader): SimilarMerchantProduct {
        var description: String? = null
        var images: List<ProductImage>? = null
        var name: String? = null
        var price: String? = null
        var product_id: String? = null

        // -1 sets every bit, and options index n maps to bit n, so description clears bit 0 and
        // product_id clears bit 4.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    images = nullableListOfProductImageAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    product_id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFE0 means the low five bits were all cleared, so every key was present and no
        // defaults are needed.
        return if (mask == 0xFFFFFFE0.toInt()) {
            SimilarMerchantProduct(
                description = description,
                images = images,
                name = name,
                price = price,
                product_id = product_id
            )
        } else {
            // The trailing int and marker parameters belong to Kotlin's default-argument
            // constructor. If only name was read, the mask is 0xFFFFFFFB, so description, images,
            // price and product_id take their declared null defaults.
            val ctor = constructorRef ?: SimilarMerchantProduct::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            ctor.newInstance(
                description,
                images,
                name,
                price,
                product_id,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SimilarMerchantProduct?) {
        // Throws for a null value instead of writing JSON null; wrapping with nullSafe allows a
        // null to be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("images")
        nullableListOfProductImageAdapter.toJson(writer, value_.images)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value_.price)
        writer.name("product_id")
        nullableStringAdapter.toJson(writer, value_.product_id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SimilarMerchantProduct)"
}

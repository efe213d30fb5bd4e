/*
 * Reads and writes a SimilarMerchant as a JSON object of six optional keys, any of which may be
 * absent or null. While reading, each recognised key stores its value in a local and clears one
 * bit of an int mask, so the mask records which keys were seen. If every key was seen, the plain
 * constructor is called. Otherwise a reflectively found constructor that takes the mask is used,
 * so unseen properties get their declared defaults.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SimilarMerchantJsonAdapter(moshi: Moshi) : JsonAdapter<SimilarMerchant>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "hero_image",
        "logo_image",
        "merchant_domain",
        "merchant_id",
        "merchant_name",
        "products"
    )

    /**
     * One adapter instance serves all five string properties, null values included.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "hero_image"
    )

    private val nullableListOfSimilarMerchantProductAdapter: JsonAdapter<List<SimilarMerchantProduct>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SimilarMerchantProduct::class.java
            ),
            emptySet(),
            "products"
        )

    /**
     * Caches the looked-up constructor; concurrent first calls may each perform the lookup, and
     * the field then keeps whichever result was written last.
     */
    @Volatile
    private var constructorRef: Constructor<SimilarMerchant>? = null

    override fun fromJson(reader: JsonReader): SimilarMerchant {
        var hero_image: String? = null
        var logo_image: String? = null
        var merchant_domain: String? = null
        var merchant_id: String? = null
        var merchant_name: String? = null
        var products: List<SimilarMerchantProduct>? = null

        // Starts with all 32 bits set, and reading the key at options index n clears bit n, so
        // hero_image clears bit 0 and products clears bit 5.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hero_image = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    logo_image = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    merchant_domain = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    merchant_id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    merchant_name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    products = nullableListOfSimilarMerchantProductAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                -1 -> {
                    // Unknown names are dropped together with their values, so extra keys do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFC0 is the mask with its low six bits cleared, which means all six keys appeared,
        // even if some held null.
        return if (mask == 0xFFFFFFC0.toInt()) {
            SimilarMerchant(
                hero_image = hero_image,
                logo_image = logo_image,
                merchant_domain = merchant_domain,
                merchant_id = merchant_id,
                merchant_name = merchant_name,
                products = products
            )
        } else {
            // Kotlin's default-argument constructor takes the six properties, the mask and a
            // marker, and each set bit makes its property use the default. If only hero_image and
            // products were read, the mask is 0xFFFFFFDE, and bits 1 to 4 select defaults for the
            // other four.
            val ctor = constructorRef ?: SimilarMerchant::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            ctor.newInstance(
                hero_image,
                logo_image,
                merchant_domain,
                merchant_id,
                merchant_name,
                products,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SimilarMerchant?) {
        // Null input is rejected here; wrapping this adapter with nullSafe lets a null be written
        // as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order; whether null-valued keys appear depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("hero_image")
        nullableStringAdapter.toJson(writer, value_.hero_image)
        writer.name("logo_image")
        nullableStringAdapter.toJson(writer, value_.logo_image)
        writer.name("merchant_domain")
        nullableStringAdapter.toJson(writer, value_.merchant_domain)
        writer.name("merchant_id")
        nullableStringAdapter.toJson(writer, value_.merchant_id)
        writer.name("merchant_name")
        nullableStringAdapter.toJson(writer, value_.merchant_name)
        writer.name("products")
        nullableListOfSimilarMerchantProductAdapter.toJson(writer, value_.products)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SimilarMerchant)"
}

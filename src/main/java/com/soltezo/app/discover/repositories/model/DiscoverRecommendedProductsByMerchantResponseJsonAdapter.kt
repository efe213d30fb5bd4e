/*
 * Converts between JSON objects with merchant_id, offset and products keys and
 * DiscoverRecommendedProductsByMerchantResponse instances for Moshi. fromJson reads the keys in
 * any order, skips unknown ones and records in a bit mask which of the three appeared. If all
 * three appeared, it calls the constructor directly. Otherwise it calls a reflective constructor
 * that lets the class supply defaults for the missing ones, looking that constructor up once and
 * caching it in constructorRef. toJson always writes all three keys in a fixed order.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.tracker.model.order.NetworkProduct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DiscoverRecommendedProductsByMerchantResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiscoverRecommendedProductsByMerchantResponse>() {
    /**
     * Key order fixes the indices selectName returns: 0 is merchant_id, 1 is offset and 2 is
     * products, while -1 means no listed name matched.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "merchant_id",
            "offset",
            "products",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "merchantId",
        )

    private val nullableListOfNetworkProductAdapter: JsonAdapter<List<NetworkProduct>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NetworkProduct::class.java,
            ),
            emptySet(),
            "products",
        )

    /**
     * Reflective constructor, filled on first use; volatile so other threads see the stored
     * reference, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DiscoverRecommendedProductsByMerchantResponse>? = null

    override fun fromJson(reader: JsonReader): DiscoverRecommendedProductsByMerchantResponse? {
        var merchantId: String? = null
        var offset: String? = null
        var products: List<NetworkProduct>? = null
        // All bits start set, and each key read clears one bit (bit 0 merchant_id, bit 1 offset,
        // bit 2 products), so a bit still set marks a key absent from the JSON. A key present with
        // JSON null still clears its bit and yields null, not the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    merchantId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    offset = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    products = nullableListOfNetworkProductAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Only when all three bits were cleared (-1 with bits 0, 1 and 2 cleared gives 0xfffffff8)
        // is every argument known, so the plain constructor can be used.
        if (mask0 == 0xfffffff8.toInt()) {
            return DiscoverRecommendedProductsByMerchantResponse(
                merchantId = merchantId,
                offset = offset,
                products = products,
            )
        } else {
            // Example: JSON with merchant_id and products but no offset gives mask 0xfffffffa; bit
            // 1 stays set, so the constructor below uses the class's default for offset instead of
            // the null held in the local.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor =
                    DiscoverRecommendedProductsByMerchantResponse::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            }
            return localConstructor.newInstance(
                merchantId,
                offset,
                products,
                mask0,
                null,
            ) as DiscoverRecommendedProductsByMerchantResponse
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: DiscoverRecommendedProductsByMerchantResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("merchant_id")
        nullableStringAdapter.toJson(writer, value.merchantId)
        writer.name("offset")
        nullableStringAdapter.toJson(writer, value.offset)
        writer.name("products")
        nullableListOfNetworkProductAdapter.toJson(writer, value.products)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DiscoverRecommendedProductsByMerchantResponse)"
}

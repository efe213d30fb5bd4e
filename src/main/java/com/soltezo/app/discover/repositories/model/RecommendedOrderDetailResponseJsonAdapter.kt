/*
 * Converts a RecommendedOrderDetailResponse to and from a JSON object with two keys, products and
 * merchants. Reading walks the object's names once. It hands each known value to a list adapter
 * obtained from the Moshi instance at construction and skips every other name. Writing emits both
 * keys in a fixed order through the same two adapters. Both lists are required, and a key given as
 * null fails with a different error than a key that is absent.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.tracker.model.order.NetworkProduct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendedOrderDetailResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecommendedOrderDetailResponse>() {
    /**
     * Index order matters: selectName returns 0 for products and 1 for merchants, and the branches
     * in fromJson rely on those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("products", "merchants")

    private val listOfNetworkProductAdapter: JsonAdapter<List<NetworkProduct>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NetworkProduct::class.java
            ), emptySet(), "products"
        )

    private val listOfRecommendedMerchantAdapter: JsonAdapter<List<RecommendedMerchant>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RecommendedMerchant::class.java
            ), emptySet(), "merchants"
        )

    override fun fromJson(reader: JsonReader): RecommendedOrderDetailResponse {
        var products: List<NetworkProduct>? = null
        var merchants: List<RecommendedMerchant>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last one wins, while an
                // explicit JSON null throws at once instead of being kept.
                0 -> products = listOfNetworkProductAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("products", "products", reader)
                1 -> merchants = listOfRecommendedMerchantAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("merchants", "merchants", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent key leaves its local at null, and that is reported here as a missing property
        // only after the whole object has been consumed.
        return RecommendedOrderDetailResponse(
            products = products ?: throw Util.missingProperty("products", "products", reader),
            merchants = merchants ?: throw Util.missingProperty("merchants", "merchants", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecommendedOrderDetailResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("products")
        listOfNetworkProductAdapter.toJson(writer, value_.products)
        writer.name("merchants")
        listOfRecommendedMerchantAdapter.toJson(writer, value_.merchants)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecommendedOrderDetailResponse)"
}

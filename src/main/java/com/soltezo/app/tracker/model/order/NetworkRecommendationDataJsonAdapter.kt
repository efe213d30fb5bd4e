/*
 * Converts NetworkRecommendationData to and from JSON with Moshi. fromJson matches each key
 * against a fixed option list and hands each value to a child adapter for its type. It also
 * records in a bit mask whether products was seen, and that mask decides between the plain
 * constructor and a cached reflective one that lets Kotlin fill the products default. toJson
 * writes all four keys in declaration order.
 */
package com.soltezo.app.tracker.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkRecommendationDataJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkRecommendationData>() {

    /**
     * Order matters: selectName returns the index of the matching name in this list, and the when
     * branches in fromJson depend on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "secondary_text",
        "display_type",
        "products",
    )

    /**
     * Shared by title and secondary_text; the elvis checks in fromJson turn a null result from it
     * into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "displayType")

    private val listOfNetworkProductAdapter: JsonAdapter<List<NetworkProduct>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkProduct::class.java),
            emptySet(), "products")

    /**
     * Synthetic defaults constructor, looked up once and then reused; volatile so a value stored
     * by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<NetworkRecommendationData>? = null

    override fun fromJson(reader: JsonReader): NetworkRecommendationData {
        var title: String? = null
        var secondaryText: String? = null
        var displayType: String? = null
        var products: List<NetworkProduct>? = null
        // All bits start set. Bit 3 (0x8) stands for products, the only parameter with a default,
        // and it is cleared once that key is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 ->
                    secondaryText = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("secondaryText",
                            "secondary_text", reader)
                // display_type may be null or absent; both cases leave displayType null.
                2 -> {
                    displayType = nullableStringAdapter.fromJson(reader)
                }
                // An explicit null for products is rejected rather than replaced by the default.
                3 -> {
                    products = listOfNetworkProductAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("products", "products", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality with 0xfffffff7 means products was seen, so every argument is known and no
        // reflection is needed; title and secondary_text still throw missingProperty if absent.
        return if (mask == 0xfffffff7.toInt()) {
            // All required parameters are present, use direct constructor call.
            @Suppress("UNCHECKED_CAST")
            NetworkRecommendationData(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                secondaryText = secondaryText ?: throw Util.missingProperty("secondaryText",
                    "secondary_text", reader),
                displayType = displayType,
                products = products as List<NetworkProduct>,
            )
        } else {
            // Some parameter is not present, use the reflective constructor.
            val localConstructor = this.constructorRef ?:
                NetworkRecommendationData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Bit 3 still set in mask tells the synthetic constructor to substitute emptyList for
            // products; the trailing null fills its marker parameter.
            localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                secondaryText ?: throw Util.missingProperty("secondaryText", "secondary_text", reader),
                displayType,
                products,
                mask,
                null,
            )
        }
    }

    /**
     * A null value throws; each property is written through the same child adapters used for
     * reading.
     */
    override fun toJson(writer: JsonWriter, value: NetworkRecommendationData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("secondary_text")
        stringAdapter.toJson(writer, value.secondaryText)
        writer.name("display_type")
        nullableStringAdapter.toJson(writer, value.displayType)
        writer.name("products")
        listOfNetworkProductAdapter.toJson(writer, value.products)
        writer.endObject()
    }

    /**
     * Capacity 47 is exactly the length of the resulting string.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("NetworkRecommendationData").append(')')
    }
}

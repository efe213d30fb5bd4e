/*
 * Converts CollectionProduct to and from JSON objects, using per-type adapters fetched from Moshi
 * at construction. fromJson reads keys in any order and records each key it sees by clearing a bit
 * in a mask. When all eight keys were seen, it builds the object with the plain constructor.
 * Otherwise it uses Kotlin's defaults constructor, found by reflection and cached in
 * constructorRef. toJson writes all eight keys in a fixed order.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CollectionProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CollectionProduct>() {
    /**
     * Each name's index is what selectName returns, so this order must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("compare_at_price", "created_on", "id", "images", "merchant", "name", "route_verified", "updated_on")

    /**
     * Serves all four nullable String properties, not only compareAtPrice.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "compareAtPrice")

    /**
     * Used only for id, where a decoded null is rejected rather than stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableDiscoverImagesAdapter: JsonAdapter<DiscoverImages?> = moshi.adapter(DiscoverImages::class.java, emptySet(), "images")

    private val nullableCollectionMerchantAdapter: JsonAdapter<CollectionMerchant?> = moshi.adapter(CollectionMerchant::class.java, emptySet(), "merchant")

    /**
     * javaObjectType gives the boxed Boolean, so a JSON null can be held.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "routeVerified")

    @Volatile
    private var constructorRef: Constructor<CollectionProduct>? = null

    override fun fromJson(reader: JsonReader): CollectionProduct {
        var createdOn: String? = null
        var id: String? = null
        var images: DiscoverImages? = null
        var merchant: CollectionMerchant? = null
        var name: String? = null
        var routeVerified: Boolean? = null
        var updatedOn: String? = null
        var compareAtPrice: String? = null
        // All bits start set, and each known key clears its own bit. A bit still set marks a
        // property that takes its Kotlin default. A payload with only id clears bit 2, leaving
        // 0xfffffffb.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1, meaning the name is not in options. The name and its
                    // whole value are skipped, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    compareAtPrice = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit null, and a repeated key just
                    // overwrites the earlier value.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    createdOn = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    // An explicit null for id throws JsonDataException. Only an absent id falls
                    // back to the empty-string default.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    images = nullableDiscoverImagesAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    merchant = nullableCollectionMerchantAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    routeVerified = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    updatedOn = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // Only the low eight bits can be cleared, so this value means every key was seen. In that
        // case id was assigned a non-null value and id!! cannot fail.
        if (mask == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CollectionProduct(
                compareAtPrice = compareAtPrice,
                createdOn = createdOn,
                id = id!!,
                images = images,
                merchant = merchant,
                name = name,
                routeVerified = routeVerified,
                updatedOn = updatedOn,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CollectionProduct> =
                this.constructorRef ?:
                    CollectionProduct::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                        DiscoverImages::class.java, CollectionMerchant::class.java, String::class.java, Boolean::class.javaObjectType,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to ignore in favour of their
            // defaults, so an absent id, passed here as null, becomes an empty string.
            return localConstructor.newInstance(
                compareAtPrice,
                createdOn,
                id,
                images,
                merchant,
                name,
                routeVerified,
                updatedOn,
                mask,
                /*DefaultConstructorMarker*/null,
            )
        }
    }

    /**
     * Whether null properties are written as JSON null or left out is decided by the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CollectionProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("compare_at_price")
        nullableStringAdapter.toJson(writer, value_.compareAtPrice)
        writer.name("created_on")
        nullableStringAdapter.toJson(writer, value_.createdOn)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("images")
        nullableDiscoverImagesAdapter.toJson(writer, value_.images)
        writer.name("merchant")
        nullableCollectionMerchantAdapter.toJson(writer, value_.merchant)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("route_verified")
        nullableBooleanAdapter.toJson(writer, value_.routeVerified)
        writer.name("updated_on")
        nullableStringAdapter.toJson(writer, value_.updatedOn)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CollectionProduct)"
}

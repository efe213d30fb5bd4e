/*
 * Converts between JSON objects and DiscoverSearchMerchant for Moshi, reading keys in any order
 * and skipping unknown ones. fromJson requires id and tracks in a bit mask which optional store
 * fields appeared. When any of them is absent, it calls a cached reflective constructor so the
 * class fills those fields from its null defaults. toJson always writes all four keys in a fixed
 * order.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DiscoverSearchMerchantJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiscoverSearchMerchant>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "store_name",
            "store_domain",
            "store_logo",
        )

    /**
     * Non-null adapter used only for id; the separate nullable adapter serves the three optional
     * store fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "storeName",
        )

    @Volatile
    private var constructorRef: Constructor<DiscoverSearchMerchant>? = null

    override fun fromJson(reader: JsonReader): DiscoverSearchMerchant? {
        var id: String? = null
        var storeName: String? = null
        var storeDomain: String? = null
        var storeLogo: String? = null
        // Every bit starts set, and bits 1 to 3 are cleared as store_name, store_domain and
        // store_logo are read. Bit 0 is never cleared because id has no default, so it does not
        // affect which constructor runs.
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
                    // An explicit JSON null for id fails here, while a missing id fails later with
                    // missingProperty, so the two errors stay distinct.
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    storeName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    storeDomain = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    storeLogo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 is -1 with bits 1, 2 and 3 cleared, meaning all optional fields were present
        // and the constructor can be called directly.
        if (mask0 == 0xfffffff1.toInt()) {
            return DiscoverSearchMerchant(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                storeName = storeName,
                storeDomain = storeDomain,
                storeLogo = storeLogo,
            )
        } else {
            // Example: JSON with only id and store_name leaves mask 0xfffffffd, so bits 2 and 3
            // tell the constructor to use null defaults for storeDomain and storeLogo. The
            // constructor is looked up on first need and cached, and a race at worst repeats the
            // lookup.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor =
                    DiscoverSearchMerchant::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            }
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                storeName,
                storeDomain,
                storeLogo,
                mask0,
                null,
            ) as DiscoverSearchMerchant
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: DiscoverSearchMerchant?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer,
            value.id,
        )
        writer.name("store_name")
        nullableStringAdapter.toJson(
            writer,
            value.storeName,
        )
        writer.name("store_domain")
        nullableStringAdapter.toJson(
            writer,
            value.storeDomain,
        )
        writer.name("store_logo")
        nullableStringAdapter.toJson(
            writer,
            value.storeLogo,
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DiscoverSearchMerchant)"
}

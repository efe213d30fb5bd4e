/*
 * Converts between JSON objects and DiscoverSearchResponse for Moshi. fromJson reads up to five
 * keys in any order and skips unknown ones. It builds the response from the four constructor
 * fields and sets page afterwards, because page is a body property rather than a constructor
 * parameter. toJson writes all five keys, including page, so a written response reads back with
 * the same page.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.database.model.DiscoverProduct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DiscoverSearchResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiscoverSearchResponse>() {
    /**
     * Indices: 0 count, 1 next, 2 results, 3 merchants and 4 page; -1 is returned for any name not
     * listed.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "count",
            "next",
            "results",
            "merchants",
            "page",
        )

    /**
     * Uses the boxed Integer type so a JSON null for count is accepted as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "count",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "next",
        )

    private val nullableListOfDiscoverProductAdapter: JsonAdapter<List<DiscoverProduct>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DiscoverProduct::class.java,
            ),
            emptySet(),
            "results",
        )

    private val nullableListOfDiscoverSearchMerchantAdapter: JsonAdapter<List<DiscoverSearchMerchant>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DiscoverSearchMerchant::class.java,
            ),
            emptySet(),
            "merchants",
        )

    /**
     * Non-null int adapter for page, so a JSON null there is rejected below rather than stored.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "page",
        )

    override fun fromJson(reader: JsonReader): DiscoverSearchResponse? {
        var count: Int? = null
        var next: String? = null
        var results: List<DiscoverProduct>? = null
        var merchants: List<DiscoverSearchMerchant>? = null
        // No mask is tracked: the four constructor fields have no defaults, so an absent key
        // simply leaves null, and page is handled separately.
        var page: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    count = nullableIntAdapter.fromJson(reader)
                }

                1 -> {
                    next = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    results = nullableListOfDiscoverProductAdapter.fromJson(reader)
                }

                3 -> {
                    merchants = nullableListOfDiscoverSearchMerchantAdapter.fromJson(reader)
                }

                4 -> {
                    // An explicit null for page throws unexpectedNull, while an absent page key
                    // leaves this local null.
                    page =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "page",
                            "page",
                            reader,
                        )
                }
            }
        }
        reader.endObject()
        // An absent page keeps the class's initial value of 1. Example: {"count":3,"page":2} gives
        // count 3, with next, results and merchants null, and page 2; {"count":3} gives page 1.
        return DiscoverSearchResponse(
            count = count,
            next = next,
            results = results,
            merchants = merchants,
        ).apply { this.page = page ?: this.page }
    }

    override fun toJson(
        writer: JsonWriter,
        value: DiscoverSearchResponse?,
    ) {
        // A null response throws here; callers that need null output must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        nullableIntAdapter.toJson(
            writer,
            value.count,
        )
        writer.name("next")
        nullableStringAdapter.toJson(
            writer,
            value.next,
        )
        writer.name("results")
        nullableListOfDiscoverProductAdapter.toJson(
            writer,
            value.results,
        )
        writer.name("merchants")
        nullableListOfDiscoverSearchMerchantAdapter.toJson(
            writer,
            value.merchants,
        )
        writer.name("page")
        // page is always written as a number, never null, which matches what fromJson accepts.
        intAdapter.toJson(
            writer,
            value.page,
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DiscoverSearchResponse)"
}

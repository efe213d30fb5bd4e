/*
 * Reads and writes MerchantDetailsResponse as a JSON object with the keys merchants, results,
 * stories and next_page_key. Each list gets its own element-typed adapter from Moshi at
 * construction. fromJson fills four nullable locals in whatever order the keys arrive and builds
 * the response once the object closes, while toJson writes the four keys in fixed order. No key is
 * required.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.database.model.DiscoverMerchant
import com.soltezo.app.database.model.DiscoverProduct
import com.soltezo.app.database.model.DiscoverStory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MerchantDetailsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MerchantDetailsResponse>() {
    /**
     * Index order must match the when branches in fromJson: 0 merchants, 1 results, 2 stories, 3
     * next_page_key, the snake_case key that feeds nextPageKey.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("merchants", "results", "stories", "next_page_key")

    /**
     * Types.newParameterizedType keeps the element type that List::class.java alone would erase,
     * so Moshi can pick the DiscoverMerchant adapter for each entry.
     */
    private val nullableListOfDiscoverMerchantAdapter: JsonAdapter<List<DiscoverMerchant>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DiscoverMerchant::class.java),
            emptySet(),
            "merchants"
        )


    private val nullableListOfDiscoverProductAdapter:
            JsonAdapter<List<DiscoverProduct>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DiscoverProduct::class.java),
        emptySet(),
        "results"
    )


    private val nullableListOfDiscoverStoryAdapter:
            JsonAdapter<List<DiscoverStory>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DiscoverStory::class.java),
        emptySet(),
        "stories"
    )


    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "nextPageKey")

    /**
     * A missing key leaves that field null: {"results":[],"foo":1} gives an empty results list,
     * skips foo and leaves merchants, stories and nextPageKey null. A repeated key overwrites the
     * earlier value.
     */
    override fun fromJson(reader: JsonReader): MerchantDetailsResponse {
        var merchants: List<DiscoverMerchant>? = null
        var results: List<DiscoverProduct>? = null
        var stories: List<DiscoverStory>? = null
        var nextPageKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Merchants
                0 -> merchants = nullableListOfDiscoverMerchantAdapter.fromJson(reader)
                // Results
                1 -> results = nullableListOfDiscoverProductAdapter.fromJson(reader)
                // Stories
                2 -> stories = nullableListOfDiscoverStoryAdapter.fromJson(reader)
                // NextPageKey
                3 -> nextPageKey = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MerchantDetailsResponse(
            merchants = merchants,
            results = results,
            stories = stories,
            nextPageKey = nextPageKey
        )
    }


    /**
     * The key is written as next_page_key, not the property name, so the output reads back through
     * fromJson unchanged.
     */
    override fun toJson(writer: JsonWriter, value: MerchantDetailsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("merchants")
        nullableListOfDiscoverMerchantAdapter.toJson(writer, value.merchants)
        writer.name("results")
        nullableListOfDiscoverProductAdapter.toJson(writer, value.results)
        writer.name("stories")
        nullableListOfDiscoverStoryAdapter.toJson(writer, value.stories)
        writer.name("next_page_key")
        nullableStringAdapter.toJson(writer, value.nextPageKey)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MerchantDetailsResponse)"
}

/*
 * Converts between JSON objects and DiscoverContainerItemV2 with Moshi, handing each field to a
 * sub-adapter obtained from the Moshi instance at construction. Reading gathers the nine known
 * keys into locals and uses a bitmask to record which defaulted parameters were seen. It then
 * builds the object either through the plain constructor or through a cached reflective
 * default-argument constructor, and applies firstVisibleItemPosition afterwards. Writing emits
 * every field in a fixed order.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.discover.repositories.model.enums.DiscoverFlair
import com.soltezo.app.discover.repositories.model.enums.DiscoverItemType
import com.soltezo.app.discover.repositories.model.enums.DiscoverStyle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DiscoverContainerItemV2JsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DiscoverContainerItemV2>() {
  /**
   * The order of names fixes the index that selectName returns, so it must match the branches in
   * fromJson; the JSON key next_url maps to nextUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "_type", "style",
      "analytics", "decorator", "next_url", "items", "flair", "firstVisibleItemPosition")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  private val discoverItemTypeAdapter: JsonAdapter<DiscoverItemType> =
      moshi.adapter<DiscoverItemType?>(DiscoverItemType::class.java, emptySet(), "_type")

  private val nullableDiscoverStyleAdapter: JsonAdapter<DiscoverStyle?> =
      moshi.adapter<DiscoverStyle?>(DiscoverStyle::class.java, emptySet(), "style")

  private val nullableDiscoverAnalyticContainerV2Adapter:
      JsonAdapter<DiscoverAnalyticContainerV2?> = moshi.adapter<DiscoverAnalyticContainerV2?>(DiscoverAnalyticContainerV2::class.java,
      emptySet(), "analytics")

  private val nullableDiscoverMediaItemV2Adapter: JsonAdapter<DiscoverMediaItemV2?> =
      moshi.adapter<DiscoverMediaItemV2?>(DiscoverMediaItemV2::class.java, emptySet(), "decorator")

  private val nullableListOfDiscoverItemV2Adapter: JsonAdapter<List<DiscoverItemV2>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DiscoverItemV2::class.java),
      emptySet(), "items")

  private val nullableListOfDiscoverFlairAdapter: JsonAdapter<List<DiscoverFlair>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DiscoverFlair::class.java),
      emptySet(), "flair")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "firstVisibleItemPosition")

  /**
   * Looked up lazily on the first read that lacks a defaulted field, then reused; volatile so
   * other threads see the stored reference, and a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DiscoverContainerItemV2>? = null

  override fun toString(): String = "GeneratedJsonAdapter(DiscoverContainerItemV2)"

  override fun fromJson(reader: JsonReader): DiscoverContainerItemV2 {
    var id: String? = null
    var _type: DiscoverItemType? = null
    var style: DiscoverStyle? = null
    var analytics: DiscoverAnalyticContainerV2? = null
    var decorator: DiscoverMediaItemV2? = null
    var nextUrl: String? = null
    var items: List<DiscoverItemV2>? = null
    var flair: List<DiscoverFlair>? = null
    var firstVisibleItemPosition: Int? = null
    // Each cleared bit marks a parameter with a default value that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        // _type may be absent but not null: an explicit null throws, while absence leaves bit 1
        // set so the constructor default applies.
        1 -> {
          _type = discoverItemTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_type",
              "_type", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> style = nullableDiscoverStyleAdapter.fromJson(reader)
        3 -> {
          analytics = nullableDiscoverAnalyticContainerV2Adapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          decorator = nullableDiscoverMediaItemV2Adapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          nextUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          items = nullableListOfDiscoverItemV2Adapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          flair = nullableListOfDiscoverFlairAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        // A JSON null here throws; if the key is absent the local stays null, and the value set by
        // the constructor is kept.
        8 -> firstVisibleItemPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "firstVisibleItemPosition", "firstVisibleItemPosition", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff05 keeps only bits 0 and 2 set, and those are never cleared, so it means _type,
    // analytics, decorator, next_url, items and flair were all read; e.g. missing flair leaves bit
    // 7 set, giving 0xffffff85 and the reflective path.
    val result: DiscoverContainerItemV2
    // All parameters with default values were present.
    if (mask0 == 0xffffff05.toInt()) {
      // The cast holds because a clear bit 1 means _type was read and was non-null.
      result = DiscoverContainerItemV2(
          id = id,
          _type = _type as DiscoverItemType,
          style = style,
          analytics = analytics,
          decorator = decorator,
          nextUrl = nextUrl,
          items = items,
          flair = flair
      )
    } else {
      // The synthetic constructor takes the eight parameters, then the mask, whose set bits select
      // each parameter's declared default, then a marker passed as null.
      val localConstructor: Constructor<DiscoverContainerItemV2> = this.constructorRef
          ?: DiscoverContainerItemV2::class.java.getDeclaredConstructor(String::class.java,
          DiscoverItemType::class.java, DiscoverStyle::class.java,
          DiscoverAnalyticContainerV2::class.java, DiscoverMediaItemV2::class.java,
          String::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      result = localConstructor.newInstance(
          id,
          _type,
          style,
          analytics,
          decorator,
          nextUrl,
          items,
          flair,
          mask0,
          null
      )
    }
    // firstVisibleItemPosition is not a constructor parameter, so it is assigned here, and only
    // when the JSON supplied it.
    return result.apply {
      this.firstVisibleItemPosition = firstVisibleItemPosition ?: this.firstVisibleItemPosition
    }
  }

  override fun toJson(writer: JsonWriter, value: DiscoverContainerItemV2?) {
    // Null values are rejected; callers that need null support wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as options; null fields still go to their sub-adapters,
    // and Moshi drops such pairs unless the writer serializes nulls.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("_type")
    discoverItemTypeAdapter.toJson(writer, value._type)
    writer.name("style")
    nullableDiscoverStyleAdapter.toJson(writer, value.style)
    writer.name("analytics")
    nullableDiscoverAnalyticContainerV2Adapter.toJson(writer, value.analytics)
    writer.name("decorator")
    nullableDiscoverMediaItemV2Adapter.toJson(writer, value.decorator)
    writer.name("next_url")
    nullableStringAdapter.toJson(writer, value.nextUrl)
    writer.name("items")
    nullableListOfDiscoverItemV2Adapter.toJson(writer, value.items)
    writer.name("flair")
    nullableListOfDiscoverFlairAdapter.toJson(writer, value.flair)
    writer.name("firstVisibleItemPosition")
    intAdapter.toJson(writer, value.firstVisibleItemPosition)
    writer.endObject()
  }
}

/*
 * Converts DiscoverPageV2 to and from JSON using one Moshi adapter per property, all fetched when
 * this adapter is built. fromJson collects each known key into a local and skips unknown keys. It
 * then builds the page in one of two ways: a direct constructor call when the keys that were
 * present allow it, or a reflected constructor that takes a bitmask of which Kotlin defaults to
 * apply. A missing or null items fails the read, and so does a null _type.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.discover.repositories.model.enums.DiscoverItemType
import com.soltezo.app.discover.repositories.model.enums.DiscoverStyle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DiscoverPageV2JsonAdapter(moshi: Moshi) : JsonAdapter<DiscoverPageV2>() {
  /**
   * The key order fixes the indexes that selectName returns, and the when branches in fromJson
   * match on those indexes. Reordering this list shifts every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "_type", "style", "items",
      "analytics", "share", "popover", "authenticated")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  private val discoverItemTypeAdapter: JsonAdapter<DiscoverItemType> =
      moshi.adapter<DiscoverItemType?>(DiscoverItemType::class.java, emptySet(), "_type")

  private val nullableDiscoverStyleAdapter: JsonAdapter<DiscoverStyle?> =
      moshi.adapter<DiscoverStyle?>(DiscoverStyle::class.java, emptySet(), "style")

  private val listOfDiscoverItemV2Adapter: JsonAdapter<List<DiscoverItemV2>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DiscoverItemV2::class.java),
      emptySet(), "items")

  private val nullableDiscoverAnalyticContainerV2Adapter:
      JsonAdapter<DiscoverAnalyticContainerV2?> =
      moshi.adapter<DiscoverAnalyticContainerV2?>(DiscoverAnalyticContainerV2::class.java, emptySet(), "analytics")

  private val nullableDiscoverShareLinkV2Adapter: JsonAdapter<DiscoverShareLinkV2?> =
      moshi.adapter<DiscoverShareLinkV2?>(DiscoverShareLinkV2::class.java, emptySet(), "share")

  private val nullableDiscoverMediaItemV2Adapter: JsonAdapter<DiscoverMediaItemV2?> =
      moshi.adapter<DiscoverMediaItemV2?>(DiscoverMediaItemV2::class.java, emptySet(), "popover")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "authenticated")

  /**
   * Cached the first time the default-filling path runs. Two threads may both look it up, and
   * whichever result is stored is then reused.
   */
  @Volatile
  private var constructorRef: Constructor<DiscoverPageV2>? = null

  public override fun fromJson(reader: JsonReader): DiscoverPageV2 {
    var id: String? = null
    var type: DiscoverItemType? = null
    var style: DiscoverStyle? = null
    var items: List<DiscoverItemV2>? = null
    var analytics: DiscoverAnalyticContainerV2? = null
    var share: DiscoverShareLinkV2? = null
    var popover: DiscoverMediaItemV2? = null
    var authenticated: Boolean? = null
    // Starts with all bits set. Reading a key that has a Kotlin default clears its bit: id is bit
    // 0, _type 1, analytics 4, share 5, popover 6 and authenticated 7. Bits 2 and 3 stay set
    // because style and items have no defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id
          id = nullableStringAdapter.fromJson(reader)
          // Clears only bit 0, so mask0 goes from -1 to 0xfffffffe once id is seen, even when its
          // value is null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // _type
          type = discoverItemTypeAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("_type", "_type", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // There is no mask bit for style because it has no default, so an absent key just passes
        // null.
        2 -> {
          // style
          style = nullableDiscoverStyleAdapter.fromJson(reader)
        }
        // A present but null items fails here, while an absent one fails later through
        // missingProperty.
        3 -> {
          // items
          items = listOfDiscoverItemV2Adapter.fromJson(reader)
          if (items == null) {
            throw Util.unexpectedNull("items", "items", reader)
          }
        }
        4 -> {
          // analytics
          analytics = nullableDiscoverAnalyticContainerV2Adapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // share
          share = nullableDiscoverShareLinkV2Adapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // popover
          popover = nullableDiscoverMediaItemV2Adapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          authenticated = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value 0xffffff8c means id, _type, analytics, share and popover were all read and
    // authenticated was not. In that case the plain constructor can take the values and leave
    // authenticated at its default. For example, JSON without "id" leaves bit 0 set, so mask0 is
    // 0xffffff8d and the else branch runs.
    if (mask0 == 0xffffff8c.toInt()) {
      return DiscoverPageV2(
          id = id,
          _type = type!!,
          style = style,
          items = items ?: throw Util.missingProperty("items", "items", reader),
          analytics = analytics,
          share = share,
          popover = popover
      )
    } else {
      // Looks up the constructor that takes all eight properties plus the Int mask and a marker.
      // Kotlin fills every parameter whose mask bit is set from its default and ignores the value
      // passed for it.
      val localConstructorRef = this.constructorRef ?:
          DiscoverPageV2::class.java.getDeclaredConstructor(String::class.java,
          DiscoverItemType::class.java, DiscoverStyle::class.java, List::class.java,
          DiscoverAnalyticContainerV2::class.java, DiscoverShareLinkV2::class.java,
          DiscoverMediaItemV2::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Unread properties are passed as null and replaced by their defaults through mask0. The
      // final null fills the marker slot.
      return localConstructorRef.newInstance(
          id,
          type,
          style,
          items ?: throw Util.missingProperty("items", "items", reader),
          analytics,
          share,
          popover,
          authenticated,
          mask0,
          null
      )
    }
  }

  /**
   * All eight keys are written, null ones included; the writer's serializeNulls setting decides
   * whether nulls appear.
   */
  public override fun toJson(writer: JsonWriter, value_: DiscoverPageV2?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("_type")
    discoverItemTypeAdapter.toJson(writer, value_._type)
    writer.name("style")
    nullableDiscoverStyleAdapter.toJson(writer, value_.style)
    writer.name("items")
    listOfDiscoverItemV2Adapter.toJson(writer, value_.items)
    writer.name("analytics")
    nullableDiscoverAnalyticContainerV2Adapter.toJson(writer, value_.analytics)
    writer.name("share")
    nullableDiscoverShareLinkV2Adapter.toJson(writer, value_.share)
    writer.name("popover")
    nullableDiscoverMediaItemV2Adapter.toJson(writer, value_.popover)
    writer.name("authenticated")
    nullableBooleanAdapter.toJson(writer, value_.authenticated)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(DiscoverPageV2)"
}

/*
 * Reads and writes NetworkAmazonRecommendations as a JSON object with two optional keys,
 * "recommendations" and "tracking". While parsing, it records in a bit mask which keys appeared.
 * If either key is missing, it builds the object through its default-argument constructor so the
 * class's own defaults apply. That constructor is found by reflection once and then cached.
 * Writing always emits both keys through the nested adapters.
 */
package com.soltezo.app.tracker.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class NetworkAmazonRecommendationsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkAmazonRecommendations>() {
  /**
   * The key order fixes the index that selectName returns: 0 for recommendations and 1 for
   * tracking.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recommendations", "tracking")

  private val nullableListOfParsedProductRecommendationAdapter:
      JsonAdapter<List<ParsedProductRecommendation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ParsedProductRecommendation::class.java), emptySet(), "recommendations")

  private val nullableTrackingAdapter: JsonAdapter<Tracking?> = moshi.adapter(Tracking::class.java,
      emptySet(), "tracking")

  /**
   * Filled on first use; it is volatile so other threads see the stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<NetworkAmazonRecommendations>? = null

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("NetworkAmazonRecommendations").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkAmazonRecommendations {
    var recommendations: List<ParsedProductRecommendation>? = null
    var tracking: Tracking? = null
    // All bits start set, and each key that is read clears its own bit. A bit still set tells the
    // default constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          recommendations = nullableListOfParsedProductRecommendationAdapter.fromJson(reader)
          mask0 = mask0 and (1.shl(0).inv())
        }
        1 -> {
          tracking = nullableTrackingAdapter.fromJson(reader)
          mask0 = mask0 and (1.shl(1).inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are both clear, so both keys were present, even if their
    // values were null. With only "tracking" present the mask is 0xfffffffd: bit 0 is still set,
    // so recommendations takes its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters have defaults, no need for the constructor marker
      NetworkAmazonRecommendations(
        recommendations = recommendations,
        tracking = tracking
      )
    } else {
      val localConstructor = this.constructorRef ?:
          NetworkAmazonRecommendations::class.java.getDeclaredConstructor(List::class.java,
          Tracking::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The trailing null fills the marker parameter that identifies the default-argument
      // constructor.
      localConstructor.newInstance(
          recommendations,
          tracking,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkAmazonRecommendations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recommendations")
    nullableListOfParsedProductRecommendationAdapter.toJson(writer, value_.recommendations)
    writer.name("tracking")
    nullableTrackingAdapter.toJson(writer, value_.tracking)
    writer.endObject()
  }
}

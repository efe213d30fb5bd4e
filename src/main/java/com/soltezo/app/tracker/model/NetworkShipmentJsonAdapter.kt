/*
 * Converts NetworkShipment to and from JSON, with one Moshi adapter per field type built in the
 * constructor. fromJson reads keys in any order into locals and rejects a null or absent id,
 * status or shipmentFeed. A bitmask records which of the two defaulted keys appeared: the primary
 * constructor is used when both did, and otherwise the Kotlin synthetic defaults constructor,
 * found by reflection once and cached. toJson writes every property under the same keys.
 */
package com.soltezo.app.tracker.model

import com.soltezo.app.tracker.model.enums.DeliveryMethod
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.model.enums.TrackingMethod
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * A JSON Object adapter for [NetworkShipment].
 */
class NetworkShipmentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkShipment>() {
  /**
   * selectName returns a key's position in this list, so the when branches in fromJson depend on
   * this exact order; -1 means the key is not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "trackingNumber",
      "trackingUrl",
      "courier",
      "status",
      "baseStatus",
      "estimatedDeliveryDate",
      "shipmentFeed",
      "deliveryMethod",
      "trackingMethod",
      "deliveryDateRange")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "trackingNumber")

  private val nullableCourierAdapter: JsonAdapter<Courier?> = moshi.adapter(Courier::class.java,
      emptySet(), "courier")

  /**
   * Typed non-null, yet fromJson still checks its result for null and throws.
   */
  private val shippingStatusAdapter: JsonAdapter<ShippingStatus> =
      moshi.adapter(ShippingStatus::class.java, emptySet(), "status")

  private val nullableShippingStatusAdapter: JsonAdapter<ShippingStatus?> =
      moshi.adapter(ShippingStatus::class.java, emptySet(), "baseStatus")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "estimatedDeliveryDate")

  /**
   * Types.newParameterizedType supplies the element type, which a List class literal alone does
   * not carry.
   */
  private val listOfShipmentFeedEntryAdapter: JsonAdapter<List<ShipmentFeedEntry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShipmentFeedEntry::class.java),
      emptySet(), "shipmentFeedWithoutGeocodedCheckpoints")

  private val nullableDeliveryMethodAdapter: JsonAdapter<DeliveryMethod?> =
      moshi.adapter(DeliveryMethod::class.java, emptySet(), "deliveryMethod")

  private val nullableTrackingMethodAdapter: JsonAdapter<TrackingMethod?> =
      moshi.adapter(TrackingMethod::class.java, emptySet(), "trackingMethod")

  private val nullableDeliveryDateRangeAdapter: JsonAdapter<DeliveryDateRange?> =
      moshi.adapter(DeliveryDateRange::class.java, emptySet(), "deliveryDateRange")

  @Volatile
  private var constructorRef: Constructor<NetworkShipment>? = null

  override fun fromJson(reader: JsonReader): NetworkShipment {
    var id: String? = null
    var trackingNumber: String? = null
    var trackingUrl: String? = null
    var courier: Courier? = null
    var status: ShippingStatus? = null
    var baseStatus: ShippingStatus? = null
    var estimatedDeliveryDate: Date? = null
    var shipmentFeedWithoutGeocodedCheckpoints: List<ShipmentFeedEntry>? = null
    var deliveryMethod: DeliveryMethod? = null
    var trackingMethod: TrackingMethod? = null
    var deliveryDateRange: DeliveryDateRange? = null
    // Starts with all 32 bits set. Bit 8 tracks deliveryMethod and bit 9 tracks trackingMethod,
    // the constructor parameters at positions 8 and 9, and a present key clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id is non-null
          id = stringAdapter.fromJson(reader)
          // A present key holding JSON null fails here as unexpectedNull; an absent key is caught
          // after the loop as missingProperty.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> 
          // trackingNumber is nullable, no defaults
          trackingNumber = nullableStringAdapter.fromJson(reader)
        2 -> 
          // trackingUrl is nullable, no defaults
          trackingUrl = nullableStringAdapter.fromJson(reader)
        3 -> 
          // courier is nullable, no defaults
          courier = nullableCourierAdapter.fromJson(reader)
        4 -> {
          // status is non-null
          status = shippingStatusAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
        }
        5 -> 
          // baseStatus is nullable, no defaults
          baseStatus = nullableShippingStatusAdapter.fromJson(reader)
        6 -> 
          // estimatedDeliveryDate is nullable, no defaults
          estimatedDeliveryDate = nullableDateAdapter.fromJson(reader)
        7 -> {
          // shipmentFeedWithoutGeocodedCheckpoints is non-null
          shipmentFeedWithoutGeocodedCheckpoints = listOfShipmentFeedEntryAdapter.fromJson(reader)
          if (shipmentFeedWithoutGeocodedCheckpoints == null) {
            throw Util.unexpectedNull("shipmentFeedWithoutGeocodedCheckpoints", "shipmentFeed",
                reader)
          }
        }
        8 -> {
          deliveryMethod = nullableDeliveryMethodAdapter.fromJson(reader)
          // Cleared even when the value read is null, so an explicit null reaches the object as
          // null rather than as UNKNOWN.
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          trackingMethod = nullableTrackingMethodAdapter.fromJson(reader)
          // Same rule as deliveryMethod, on bit 9 (0x200 = 1 shl 9).
          mask0 = mask0 and 0x200.inv()
        }
        10 -> 
          // deliveryDateRange is nullable, no defaults
          deliveryDateRange = nullableDeliveryDateRangeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip
          reader.skipName()
          // Discards the value, including any nested object or array, so the reader stays aligned
          // on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffcff is -1 with bits 8 and 9 cleared (0x300 = 0x100 + 0x200), so this holds only when
    // both defaulted keys were present. If only deliveryMethod was present, mask0 is 0xfffffeff
    // and the else branch runs.
    return if (mask0 == 0xfffffcff.toInt()) {
      // Both defaulted properties were present, construct directly
      @Suppress("UNCHECKED_CAST")
      NetworkShipment(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        trackingNumber = trackingNumber,
        trackingUrl = trackingUrl,
        courier = courier,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        baseStatus = baseStatus,
        estimatedDeliveryDate = estimatedDeliveryDate,
        shipmentFeedWithoutGeocodedCheckpoints = shipmentFeedWithoutGeocodedCheckpoints ?:
            throw Util.missingProperty("shipmentFeedWithoutGeocodedCheckpoints", "shipmentFeed",
            reader),
        deliveryMethod = deliveryMethod,
        trackingMethod = trackingMethod,
        deliveryDateRange = deliveryDateRange
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor so missing properties get their defaults
      @Suppress("LocalVariableName")
      var localConstructorRef = constructorRef
      if (localConstructorRef == null) {
        // The types must match NetworkShipment's constructor parameters in order, followed by the
        // primitive Int mask and the marker. If the class changes and they differ,
        // getDeclaredConstructor throws NoSuchMethodException.
        localConstructorRef = NetworkShipment::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, Courier::class.java,
            ShippingStatus::class.java, ShippingStatus::class.java, Date::class.java,
            List::class.java, DeliveryMethod::class.java, TrackingMethod::class.java,
            DeliveryDateRange::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructorRef
      }
        // In mask0, a set bit makes the constructor use the declared default, so a set bit 9 gives
        // trackingMethod UNKNOWN and ignores the null passed. Only bits 8 and 9 matter, and the
        // final null fills the marker slot.
        localConstructorRef.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            trackingNumber,
            trackingUrl,
            courier,
            status ?: throw Util.missingProperty("status", "status", reader),
            baseStatus,
            estimatedDeliveryDate,
            shipmentFeedWithoutGeocodedCheckpoints ?: throw Util.missingProperty("shipmentFeedWithoutGeocodedCheckpoints",
                "shipmentFeed", reader),
            deliveryMethod,
            trackingMethod,
            deliveryDateRange, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: NetworkShipment?) {
    // Only non-null values are accepted; to write null, callers wrap this adapter with nullSafe(),
    // as the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("trackingNumber")
    nullableStringAdapter.toJson(writer, value.trackingNumber)
    writer.name("trackingUrl")
    nullableStringAdapter.toJson(writer, value.trackingUrl)
    writer.name("courier")
    nullableCourierAdapter.toJson(writer, value.courier)
    writer.name("status")
    shippingStatusAdapter.toJson(writer, value.status)
    writer.name("baseStatus")
    nullableShippingStatusAdapter.toJson(writer, value.baseStatus)
    writer.name("estimatedDeliveryDate")
    nullableDateAdapter.toJson(writer, value.estimatedDeliveryDate)
    // Written under shipmentFeed, the key fromJson reads, so a round trip keeps the feed.
    writer.name("shipmentFeed")
    listOfShipmentFeedEntryAdapter.toJson(writer, value.shipmentFeedWithoutGeocodedCheckpoints)
    writer.name("deliveryMethod")
    nullableDeliveryMethodAdapter.toJson(writer, value.deliveryMethod)
    writer.name("trackingMethod")
    nullableTrackingMethodAdapter.toJson(writer, value.trackingMethod)
    writer.name("deliveryDateRange")
    nullableDeliveryDateRangeAdapter.toJson(writer, value.deliveryDateRange)
    writer.endObject()
  }

  /**
   * 37 is the length of the appended text, so the builder never grows.
   */
  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(NetworkShipment)") }
}

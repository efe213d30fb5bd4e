/*
 * Converts NetworkUnauthedSharedOrder to and from a JSON object. Four keys (id, orderDate,
 * merchantId and shipments) must be present and non-null, while sharedBy may be absent or null.
 * Values are gathered in local variables while the object is scanned in any key order. The
 * constructor runs only after endObject, so the required keys are checked together at the end.
 * Field adapters are taken from the Moshi instance once, at construction, and reused for every
 * read and write.
 */
package com.soltezo.app.tracker.repositories.model

import com.soltezo.app.tracker.model.order.SharedBy
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.util.Date

@Suppress("DEPRECATION")
class NetworkUnauthedSharedOrderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkUnauthedSharedOrder>() {
  /**
   * Positions 0 to 4 in this table correspond to the when branches in fromJson, so the name order
   * and the branch numbers must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "orderDate",
      "merchantId",
      "shipments",
      "sharedBy")

  /**
   * This adapter is shared by both id and merchantId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The Date adapter comes from the Moshi instance passed in, so the accepted date text is
   * whatever that instance's Date adapter handles.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "orderDate")

  private val listOfUnauthedSharedOrderShipmentAdapter:
      JsonAdapter<List<UnauthedSharedOrderShipment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UnauthedSharedOrderShipment::class.java), emptySet(), "shipments")

  /**
   * It is typed nullable so that a JSON null for sharedBy becomes null instead of failing.
   */
  private val nullableSharedByAdapter: JsonAdapter<SharedBy?> =
      moshi.adapter(SharedBy::class.java, emptySet(), "sharedBy")

  override fun fromJson(reader: JsonReader): NetworkUnauthedSharedOrder {
    var id: String? = null
    var orderDate: Date? = null
    var merchantId: String? = null
    var shipments: List<UnauthedSharedOrderShipment>? = null
    var sharedBy: SharedBy? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          orderDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderDate",
              "orderDate", reader)
        }
        2 -> {
          merchantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantId",
              "merchantId", reader)
        }
        3 -> {
          shipments = listOfUnauthedSharedOrderShipmentAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("shipments", "shipments", reader)
        }
        // There is no null check here: an absent key and an explicit null both leave sharedBy
        // null, and a later null key overrides an earlier object.
        4 -> {
          sharedBy = nullableSharedByAdapter.fromJson(reader)
        }
        else -> {
          // Unknown keys are skipped name and value alike, keeping the reader positioned for the
          // next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with id, orderDate, merchantId and shipments but no sharedBy builds successfully,
    // while one that lacks merchantId fails here with missingProperty.
    return NetworkUnauthedSharedOrder(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        orderDate = orderDate ?: throw Util.missingProperty("orderDate", "orderDate", reader),
        merchantId = merchantId ?: throw Util.missingProperty("merchantId", "merchantId", reader),
        shipments = shipments ?: throw Util.missingProperty("shipments", "shipments", reader),
        sharedBy = sharedBy
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkUnauthedSharedOrder?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("orderDate")
    dateAdapter.toJson(writer, value.orderDate)
    writer.name("merchantId")
    stringAdapter.toJson(writer, value.merchantId)
    writer.name("shipments")
    listOfUnauthedSharedOrderShipmentAdapter.toJson(writer, value.shipments)
    // The sharedBy name is always written, and a null value is passed on to the adapter and writer
    // to handle.
    writer.name("sharedBy")
    nullableSharedByAdapter.toJson(writer, value.sharedBy)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(NetworkUnauthedSharedOrder)"
}

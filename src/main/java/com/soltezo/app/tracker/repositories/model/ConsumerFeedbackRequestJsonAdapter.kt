/*
 * Converts ConsumerFeedbackRequest to and from JSON with Moshi. fromJson matches object keys by
 * index through options and sends each value to one of four delegate adapters. It also records in
 * mask0 which of the three optional properties appeared. If all three appeared, it calls the
 * constructor directly. Otherwise it calls Kotlin's synthetic default-arguments constructor
 * through a cached reflected handle, so the absent ones take their defaults. toJson writes all
 * sixteen properties in declaration order.
 */
package com.soltezo.app.tracker.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

public class ConsumerFeedbackRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConsumerFeedbackRequest>() {
  /**
   * The key order here fixes the indices selectName returns, so positions 0 to 15 must stay
   * aligned with the branches in fromJson; a key not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "shipmentId",
      "customerId", "accountEmailId", "trackingNumber", "sourceOrderId", "carrier", "merchantId",
      "createdOn", "issueCategory", "dispatcherStatus", "description", "providerId", "source",
      "updatedOn", "notes")

  /**
   * Shared by every non-null String property; each call site turns a null result into an
   * unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  /**
   * Serves both createdOn and updatedOn; the date format is whatever Date adapter the given Moshi
   * instance supplies.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "createdOn")

  /**
   * Serves the three optional properties, where a null result is stored as is.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "dispatcherStatus")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "description")

  @Volatile
  private var constructorRef: Constructor<ConsumerFeedbackRequest>? = null

  /**
   * Capacity 45 is the exact length of the result: 21 characters of prefix, 23 of class name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(
      capacity = 45
      ) {
      append("GeneratedJsonAdapter(").append("ConsumerFeedbackRequest").append(')')
      }

  /**
   * Expects the reader at the start of an object. A required key that is missing or null throws. A
   * key repeated in the input keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): ConsumerFeedbackRequest {
    var orderId: String? = null
    var shipmentId: String? = null
    var customerId: String? = null
    var accountEmailId: String? = null
    var trackingNumber: String? = null
    var sourceOrderId: String? = null
    var carrier: String? = null
    var merchantId: String? = null
    var createdOn: Date? = null
    var issueCategory: String? = null
    var dispatcherStatus: String? = null
    var description: List<String>? = null
    var providerId: String? = null
    var source: String? = null
    var updatedOn: Date? = null
    var notes: String? = null
    // Starts with all bits set. A branch clears bit n when it reads the property at constructor
    // position n; only positions 10, 12 and 13 are tracked.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
            "orderId", reader)
        1 -> shipmentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shipmentId",
            "shipmentId", reader)
        2 -> customerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerId",
            "customerId", reader)
        3 -> accountEmailId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("accountEmailId", "accountEmailId", reader)
        4 -> trackingNumber = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("trackingNumber", "trackingNumber", reader)
        5 -> sourceOrderId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sourceOrderId", "sourceOrderId", reader)
        6 -> carrier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carrier",
            "carrier", reader)
        7 -> merchantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantId",
            "merchantId", reader)
        8 -> createdOn = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdOn",
            "createdOn", reader)
        9 -> issueCategory = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("issueCategory", "issueCategory", reader)
        // The bit is cleared even when the value is JSON null, so an explicit null counts as
        // present and is passed through instead of the default.
        10 -> {
          dispatcherStatus = nullableStringAdapter.fromJson(reader)
          // $mask 0x0400 inverted 11111111_11111111_11111011_11111111
          mask0 = mask0 and 0x0400.inv()
        }
        11 -> description = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("description", "description", reader)
        12 -> {
          providerId = nullableStringAdapter.fromJson(reader)
          // $mask 0x1000 inverted 11111111_11111111_11101111_11111111
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          source = nullableStringAdapter.fromJson(reader)
          // $mask 0x2000 inverted 11111111_11111111_11011111_11111111
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> updatedOn = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedOn",
            "updatedOn", reader)
        15 -> notes = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notes", "notes",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before any constructor runs, so the reader ends up past this
    // object.
    reader.endObject()
    // 0xFFFFCBFF is -1 with bits 0x0400, 0x1000 and 0x2000 cleared. It matches only when
    // dispatcherStatus, providerId and source all appeared, so the plain constructor can receive
    // every value.
    if (mask0 == 0xFFFFCBFF.toInt()) {
      return ConsumerFeedbackRequest(
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        shipmentId = shipmentId ?: throw Util.missingProperty("shipmentId", "shipmentId", reader),
        customerId = customerId ?: throw Util.missingProperty("customerId", "customerId", reader),
        accountEmailId = accountEmailId ?:
            throw Util.missingProperty("accountEmailId", "accountEmailId", reader),
        trackingNumber = trackingNumber ?:
            throw Util.missingProperty("trackingNumber", "trackingNumber", reader),
        sourceOrderId = sourceOrderId ?:
            throw Util.missingProperty("sourceOrderId", "sourceOrderId", reader),
        carrier = carrier ?: throw Util.missingProperty("carrier", "carrier", reader),
        merchantId = merchantId ?: throw Util.missingProperty("merchantId", "merchantId", reader),
        createdOn = createdOn ?: throw Util.missingProperty("createdOn", "createdOn", reader),
        issueCategory = issueCategory ?:
            throw Util.missingProperty("issueCategory", "issueCategory", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        updatedOn = updatedOn ?: throw Util.missingProperty("updatedOn", "updatedOn", reader),
        notes = notes ?: throw Util.missingProperty("notes", "notes", reader),
        dispatcherStatus = dispatcherStatus,
        providerId = providerId,
        source = source
      )
    }
    // The parameter types follow declaration order, followed by the Int mask and the marker type
    // that the synthetic constructor takes. Example: with only dispatcherStatus present, mask0 is
    // 0xFFFFFBFF. Bits 0x1000 and 0x2000 stay set, so providerId and source get their default
    // null.
    val localConstructor: Constructor<ConsumerFeedbackRequest> = this.constructorRef ?:
        ConsumerFeedbackRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Date::class.java,
        String::class.java, String::class.java, List::class.java, String::class.java,
        String::class.java, Date::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The arguments must match the type order above, with dispatcherStatus between issueCategory
    // and description; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        shipmentId ?: throw Util.missingProperty("shipmentId", "shipmentId", reader),
        customerId ?: throw Util.missingProperty("customerId", "customerId", reader),
        accountEmailId ?: throw Util.missingProperty("accountEmailId", "accountEmailId", reader),
        trackingNumber ?: throw Util.missingProperty("trackingNumber", "trackingNumber", reader),
        sourceOrderId ?: throw Util.missingProperty("sourceOrderId", "sourceOrderId", reader),
        carrier ?: throw Util.missingProperty("carrier", "carrier", reader),
        merchantId ?: throw Util.missingProperty("merchantId", "merchantId", reader),
        createdOn ?: throw Util.missingProperty("createdOn", "createdOn", reader),
        issueCategory ?: throw Util.missingProperty("issueCategory", "issueCategory", reader),
        dispatcherStatus,
        description ?: throw Util.missingProperty("description", "description", reader),
        providerId,
        source,
        updatedOn ?: throw Util.missingProperty("updatedOn", "updatedOn", reader),
        notes ?: throw Util.missingProperty("notes", "notes", reader),
        mask0,
        null
    )
  }

  /**
   * Writes each property under its own key in declaration order. A null optional goes to the
   * writer, which under Moshi's rules drops it unless the writer serializes nulls.
   */
  public override fun toJson(writer: JsonWriter, value_: ConsumerFeedbackRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value_.orderId)
    writer.name("shipmentId")
    stringAdapter.toJson(writer, value_.shipmentId)
    writer.name("customerId")
    stringAdapter.toJson(writer, value_.customerId)
    writer.name("accountEmailId")
    stringAdapter.toJson(writer, value_.accountEmailId)
    writer.name("trackingNumber")
    stringAdapter.toJson(writer, value_.trackingNumber)
    writer.name("sourceOrderId")
    stringAdapter.toJson(writer, value_.sourceOrderId)
    writer.name("carrier")
    stringAdapter.toJson(writer, value_.carrier)
    writer.name("merchantId")
    stringAdapter.toJson(writer, value_.merchantId)
    writer.name("createdOn")
    dateAdapter.toJson(writer, value_.createdOn)
    writer.name("issueCategory")
    stringAdapter.toJson(writer, value_.issueCategory)
    writer.name("dispatcherStatus")
    nullableStringAdapter.toJson(writer, value_.dispatcherStatus)
    writer.name("description")
    listOfStringAdapter.toJson(writer, value_.description)
    writer.name("providerId")
    nullableStringAdapter.toJson(writer, value_.providerId)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value_.source)
    writer.name("updatedOn")
    dateAdapter.toJson(writer, value_.updatedOn)
    writer.name("notes")
    stringAdapter.toJson(writer, value_.notes)
    writer.endObject()
  }
}

/*
 * Converts OrderClaimDetails to and from a JSON object through Moshi. Each field type gets a
 * delegate adapter, fetched once from the Moshi instance when this adapter is constructed.
 * fromJson reads keys in any order by matching them against the options table and holds each value
 * in a local variable. It builds the object only after the closing brace, failing for any required
 * key that never appeared and skipping unknown keys. toJson writes the same twelve names in a
 * fixed order through the same delegates.
 */
package com.soltezo.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

internal class OrderClaimDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderClaimDetails>() {
  /**
   * Returns a fixed label naming the model type; the 34 is only the builder's starting capacity,
   * which grows as needed.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("OrderClaimDetails").append(')')
  }

  /**
   * The position of each name here is the index that selectName returns, and the branches in
   * fromJson depend on it. Reordering or inserting a name therefore requires renumbering those
   * branches, and any name not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "routeOrderNumber",
      "sourceOrderNumber", "email", "orderDate", "subtotal", "currency", "merchant", "destination",
      "items", "maxNoPoliceReportUsd", "needsPhoneNumberVerification")

  /**
   * One string delegate serves orderId, routeOrderNumber, sourceOrderNumber, email and currency
   * alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "orderDate")

  /**
   * Uses the primitive float type, unlike nullableFloatAdapter, so subtotal is handled as a value
   * that must be present.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "subtotal")

  private val claimMerchantAdapter: JsonAdapter<ClaimMerchant> =
      moshi.adapter(ClaimMerchant::class.java, emptySet(), "merchant")

  private val destinationAdapter: JsonAdapter<Destination> =
      moshi.adapter(Destination::class.java, emptySet(), "destination")

  private val listOfClaimItemAdapter: JsonAdapter<List<ClaimItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ClaimItem::class.java),
      emptySet(), "items")

  /**
   * Uses the boxed Float type, so a JSON null here decodes to Kotlin null instead of failing,
   * which is why branch 10 has no unexpectedNull check.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "maxNoPoliceReportUsd")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "needsPhoneNumberVerification")

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): OrderClaimDetails {
    // A null in these locals means the key has not been seen yet, since a required key that
    // arrives with a JSON null already throws inside the loop.
    var orderId: String? = null
    var routeOrderNumber: String? = null
    var sourceOrderNumber: String? = null
    var email: String? = null
    var orderDate: Date? = null
    var subtotal: Float? = null
    var currency: String? = null
    var merchant: ClaimMerchant? = null
    var destination: Destination? = null
    var items: List<ClaimItem>? = null
    var maxNoPoliceReportUsd: Float? = null
    var needsPhoneNumberVerification: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, the key "subtotal" selects index 5 and is read by floatAdapter. If a key
      // appears twice, its later value simply overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
            "orderId", reader)
        1 -> routeOrderNumber = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("routeOrderNumber", "routeOrderNumber", reader)
        2 -> sourceOrderNumber = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sourceOrderNumber", "sourceOrderNumber", reader)
        3 -> email = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("email", "email", reader)
        4 -> orderDate = dateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("orderDate", "orderDate", reader)
        5 -> subtotal = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("subtotal", "subtotal", reader)
        6 -> currency = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currency", "currency", reader)
        7 -> merchant = claimMerchantAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("merchant", "merchant", reader)
        8 -> destination = destinationAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("destination", "destination", reader)
        9 -> items = listOfClaimItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("items", "items", reader)
        // maxNoPoliceReportUsd ends up null whether the key is missing or explicitly null.
        10 -> maxNoPoliceReportUsd = nullableFloatAdapter.fromJson(reader)
        11 -> needsPhoneNumberVerification = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("needsPhoneNumberVerification",
            "needsPhoneNumberVerification", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Required fields are checked only after the whole object has been consumed, so the reader's
    // position in these errors is past the object.
    reader.endObject()
    // missingProperty reports a key that never appeared, while unexpectedNull reports a key that
    // was present with null. For example, {"orderId":null} fails in branch 0, whereas {} fails
    // here on orderId, the first required argument.
    return OrderClaimDetails(
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        routeOrderNumber = routeOrderNumber ?: throw Util.missingProperty("routeOrderNumber",
            "routeOrderNumber", reader),
        sourceOrderNumber = sourceOrderNumber ?: throw Util.missingProperty("sourceOrderNumber",
            "sourceOrderNumber", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        orderDate = orderDate ?: throw Util.missingProperty("orderDate", "orderDate", reader),
        subtotal = subtotal ?: throw Util.missingProperty("subtotal", "subtotal", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        merchant = merchant ?: throw Util.missingProperty("merchant", "merchant", reader),
        destination = destination ?: throw Util.missingProperty("destination", "destination",
            reader),
        items = items ?: throw Util.missingProperty("items", "items", reader),
        maxNoPoliceReportUsd = maxNoPoliceReportUsd,
        needsPhoneNumberVerification = needsPhoneNumberVerification ?:
            throw Util.missingProperty("needsPhoneNumberVerification",
            "needsPhoneNumberVerification", reader)
    )
  }

  /**
   * A null value is rejected outright; callers that need to write null must use the nullSafe()
   * wrapper, as the message says.
   */
  public override fun toJson(writer: JsonWriter, value: OrderClaimDetails?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // The names are string literals matching the options table, so renaming a JSON key means
    // editing it both here and in options.
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value.orderId)
    writer.name("routeOrderNumber")
    stringAdapter.toJson(writer, value.routeOrderNumber)
    writer.name("sourceOrderNumber")
    stringAdapter.toJson(writer, value.sourceOrderNumber)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("orderDate")
    dateAdapter.toJson(writer, value.orderDate)
    writer.name("subtotal")
    floatAdapter.toJson(writer, value.subtotal)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("merchant")
    claimMerchantAdapter.toJson(writer, value.merchant)
    writer.name("destination")
    destinationAdapter.toJson(writer, value.destination)
    writer.name("items")
    listOfClaimItemAdapter.toJson(writer, value.items)
    writer.name("maxNoPoliceReportUsd")
    nullableFloatAdapter.toJson(writer, value.maxNoPoliceReportUsd)
    writer.name("needsPhoneNumberVerification")
    booleanAdapter.toJson(writer, value.needsPhoneNumberVerification)
    writer.endObject()
  }
}

/*
 * Converts ProtectedOrder to and from a JSON object through Moshi, handing each property to a
 * typed adapter built once in the constructor. fromJson accepts keys in any order and stores each
 * value in a local nullable slot. Only after the object closes does it check that id, createdOn,
 * email and orderNumber were seen, and then it builds the data class. shippingDetails,
 * instanceItems and phoneVerificationRequired may be absent or null, and in either case they stay
 * null. toJson writes all seven keys in a fixed order.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class ProtectedOrderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProtectedOrder>() {
  /**
   * The position of each name here is the number matched in fromJson's when branches, so
   * reordering or inserting a name shifts every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "createdOn",
      "shippingDetails", "email", "instanceItems", "phoneVerificationRequired", "orderNumber")

  /**
   * One String adapter serves id, email and orderNumber; the trailing name is used only in Moshi's
   * lookup error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Constructing this adapter fails unless the Moshi instance can supply an adapter for
   * java.util.Date, because Moshi has none built in for that class.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
      "createdOn")

  private val nullableProtectedShippingDetailsAdapter:
      JsonAdapter<ProtectedShippingDetails?> = moshi.adapter<ProtectedShippingDetails?>(ProtectedShippingDetails::class.java,
      emptySet(), "shippingDetails")

  private val nullableListOfProtectedInstanceItemAdapter:
      JsonAdapter<List<ProtectedInstanceItem>?> =
      moshi.adapter<List<ProtectedInstanceItem>?>(Types.newParameterizedType(List::class.java,
      ProtectedInstanceItem::class.java), emptySet(), "instanceItems")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null can become a Kotlin null instead of
   * failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "phoneVerificationRequired")

  override fun fromJson(reader: JsonReader): ProtectedOrder {
    var id: String? = null
    var createdOn: Date? = null
    var shippingDetails: ProtectedShippingDetails? = null
    var email: String? = null
    var instanceItems: List<ProtectedInstanceItem>? = null
    var phoneVerificationRequired: Boolean? = null
    var orderNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A duplicate key overwrites the earlier value. An explicit null for a required field
        // throws here at once rather than at the end.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> createdOn = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdOn",
            "createdOn", reader)
        2 -> shippingDetails = nullableProtectedShippingDetailsAdapter.fromJson(reader)
        3 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        4 -> instanceItems = nullableListOfProtectedInstanceItemAdapter.fromJson(reader)
        5 -> phoneVerificationRequired = nullableBooleanAdapter.fromJson(reader)
        6 -> orderNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNumber",
            "orderNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Argument order decides which missing field is reported: an object holding only orderNumber
    // fails on id first.
    return ProtectedOrder(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        createdOn = createdOn ?: throw Util.missingProperty("createdOn", "createdOn", reader),
        shippingDetails = shippingDetails,
        email = email ?: throw Util.missingProperty("email", "email", reader),
        instanceItems = instanceItems,
        phoneVerificationRequired = phoneVerificationRequired,
        orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber", "orderNumber",
            reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProtectedOrder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("createdOn")
    dateAdapter.toJson(writer, value_.createdOn)
    writer.name("shippingDetails")
    nullableProtectedShippingDetailsAdapter.toJson(writer, value_.shippingDetails)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("instanceItems")
    nullableListOfProtectedInstanceItemAdapter.toJson(writer, value_.instanceItems)
    writer.name("phoneVerificationRequired")
    nullableBooleanAdapter.toJson(writer, value_.phoneVerificationRequired)
    writer.name("orderNumber")
    stringAdapter.toJson(writer, value_.orderNumber)
    writer.endObject()
  }

  /**
   * The capacity of 36 is the 21 characters of "GeneratedJsonAdapter(" plus the 14 of
   * "ProtectedOrder" plus the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ProtectedOrder").append(')') }
}

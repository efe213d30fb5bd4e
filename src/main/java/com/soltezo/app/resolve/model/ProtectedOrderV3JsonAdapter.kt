/*
 * Moshi adapter for ProtectedOrderV3 that follows the plain order adapter's flow but handles nine
 * keys. fromJson fills local slots while walking the keys and skips unknown ones. After endObject
 * it requires id, createdOn, email, orderNumber, preAssessmentId and claims, and it leaves
 * shippingDetails, instanceItems and phoneVerificationRequired nullable. A single String adapter
 * is reused for four string fields, and toJson writes all nine keys in the order of the options
 * list.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class ProtectedOrderV3JsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProtectedOrderV3>() {
  /**
   * Position 7 is preAssessmentId and position 8 is claims, and fromJson's branch numbers depend
   * on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "createdOn",
      "shippingDetails", "email", "instanceItems", "phoneVerificationRequired", "orderNumber",
      "preAssessmentId", "claims")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
      "createdOn")

  private val nullableProtectedShippingDetailsAdapter:
      JsonAdapter<ProtectedShippingDetails?> = moshi.adapter<ProtectedShippingDetails?>(ProtectedShippingDetails::class.java,
      emptySet(), "shippingDetails")

  /**
   * This differs from the plain order adapter only in element type: items decode as
   * ProtectedInstanceItemV3.
   */
  private val nullableListOfProtectedInstanceItemV3Adapter:
      JsonAdapter<List<ProtectedInstanceItemV3>?> =
      moshi.adapter<List<ProtectedInstanceItemV3>?>(Types.newParameterizedType(List::class.java,
      ProtectedInstanceItemV3::class.java), emptySet(), "instanceItems")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "phoneVerificationRequired")

  /**
   * Unlike instanceItems, claims is non-nullable, so fromJson turns a null result from this
   * adapter into an error.
   */
  private val listOfClaimAdapter: JsonAdapter<List<Claim>> =
      moshi.adapter<List<Claim>>(Types.newParameterizedType(List::class.java, Claim::class.java),
      emptySet(), "claims")

  override fun fromJson(reader: JsonReader): ProtectedOrderV3 {
    var id: String? = null
    var createdOn: Date? = null
    var shippingDetails: ProtectedShippingDetails? = null
    var email: String? = null
    var instanceItems: List<ProtectedInstanceItemV3>? = null
    var phoneVerificationRequired: Boolean? = null
    var orderNumber: String? = null
    var preAssessmentId: String? = null
    var claims: List<Claim>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> createdOn = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdOn",
            "createdOn", reader)
        2 -> shippingDetails = nullableProtectedShippingDetailsAdapter.fromJson(reader)
        3 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        4 -> instanceItems = nullableListOfProtectedInstanceItemV3Adapter.fromJson(reader)
        5 -> phoneVerificationRequired = nullableBooleanAdapter.fromJson(reader)
        6 -> orderNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNumber",
            "orderNumber", reader)
        // If "preAssessmentId" is null, unexpectedNull is thrown naming that field at the reader's
        // current path. If the key is absent, the loop finishes and missingProperty is thrown
        // after it.
        7 -> preAssessmentId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("preAssessmentId", "preAssessmentId", reader)
        // "claims": [] yields an empty list and passes, while "claims": null throws.
        8 -> claims = listOfClaimAdapter.fromJson(reader) ?: throw Util.unexpectedNull("claims",
            "claims", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects and arrays, so unknown
          // structured fields never reach the order.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required checks run in constructor-argument order, so for {"id":"x"} the first error names
    // createdOn.
    return ProtectedOrderV3(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        createdOn = createdOn ?: throw Util.missingProperty("createdOn", "createdOn", reader),
        shippingDetails = shippingDetails,
        email = email ?: throw Util.missingProperty("email", "email", reader),
        instanceItems = instanceItems,
        phoneVerificationRequired = phoneVerificationRequired,
        orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber", "orderNumber",
            reader),
        preAssessmentId = preAssessmentId ?:
            throw Util.missingProperty("preAssessmentId", "preAssessmentId", reader),
        claims = claims ?: throw Util.missingProperty("claims", "claims", reader),
    )
  }

  /**
   * Every value is written whether or not it is null. A null shippingDetails goes through its
   * adapter as a JSON null, and whether the key survives depends on the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value_: ProtectedOrderV3?) {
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
    nullableListOfProtectedInstanceItemV3Adapter.toJson(writer, value_.instanceItems)
    writer.name("phoneVerificationRequired")
    nullableBooleanAdapter.toJson(writer, value_.phoneVerificationRequired)
    writer.name("orderNumber")
    stringAdapter.toJson(writer, value_.orderNumber)
    writer.name("preAssessmentId")
    stringAdapter.toJson(writer, value_.preAssessmentId)
    writer.name("claims")
    listOfClaimAdapter.toJson(writer, value_.claims)
    writer.endObject()
  }

  /**
   * 38 is the 21 characters of "GeneratedJsonAdapter(" plus the 16 of "ProtectedOrderV3" plus the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ProtectedOrderV3").append(')') }
}

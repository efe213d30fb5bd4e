/*
 * Converts EmailConnectionRequest to and from JSON using the snake_case keys from its @Json
 * annotations. fromJson reads the address with a String adapter. It hands the nested provider
 * object to an EmailServiceProvider adapter taken from Moshi. Unknown keys are ignored, while a
 * null or missing field throws. toJson writes both keys in order.
 */
package com.soltezo.app.core.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmailConnectionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EmailConnectionRequest>() {

  /**
   * Holds the JSON keys, not the Kotlin names: email_address is index 0 and email_service_provider
   * is index 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email_address", "email_service_provider")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "emailAddress"
  )

  /**
   * Looked up once, when the adapter is constructed, and reused for every nested provider object.
   */
  private val emailServiceProviderAdapter: JsonAdapter<EmailServiceProvider> =
      moshi.adapter(EmailServiceProvider::class.java, emptySet(), "emailServiceProvider")

  override fun fromJson(reader: JsonReader): EmailConnectionRequest {
     var emailAddress: String? = null
     var emailServiceProvider: EmailServiceProvider? = null
     reader.beginObject()
     while(reader.hasNext()) {
       when(reader.selectName(options)) {
         // Error messages carry both names; a null email_address reports emailAddress and
         // email_address.
         0 -> emailAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailAddress", "email_address", reader)
         1 -> emailServiceProvider = emailServiceProviderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailServiceProvider", "email_service_provider", reader)
         -1 -> {
           reader.skipName()
           reader.skipValue()
         }
       }
     }
     reader.endObject()
     // For {"email_address":"x"}, the loop ends with emailServiceProvider still null, so
     // missingProperty is thrown for email_service_provider.
     return EmailConnectionRequest(
         emailAddress = emailAddress ?: throw Util.missingProperty("emailAddress", "email_address", reader),
         emailServiceProvider = emailServiceProvider ?: throw Util.missingProperty("emailServiceProvider", "email_service_provider", reader)
     )
  }

  @Suppress("RestrictedApi")
  override fun toJson(writer: JsonWriter, value: EmailConnectionRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email_address")
    stringAdapter.toJson(writer, value.emailAddress)
    writer.name("email_service_provider")
    emailServiceProviderAdapter.toJson(writer, value.emailServiceProvider)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("EmailConnectionRequest").append(')')
  }
}

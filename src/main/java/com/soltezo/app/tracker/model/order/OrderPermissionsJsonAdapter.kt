/*
 * Converts OrderPermissions to and from JSON objects with Moshi. The constructor fetches one
 * delegate adapter per field type from the given Moshi instance. fromJson matches each key against
 * a fixed Options table and collects values into locals before building the data class. toJson
 * writes all five keys in a fixed order. No field changes after construction, so one instance can
 * be reused for many reads and writes.
 */
package com.soltezo.app.tracker.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class OrderPermissionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderPermissions>() {
    /**
     * The position of each name here is the case number matched in fromJson; reordering this list
     * without changing those cases would put values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recipientName",
        "recipientCustomerId", "scope", "createdOn", "pendingExpirationDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "recipientName")

    private val permissionScopeTypeAdapter: JsonAdapter<PermissionScopeType> =
        moshi.adapter(PermissionScopeType::class.java, emptySet(), "scope")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "createdOn")

    /**
     * Same Date lookup as dateAdapter but typed nullable, so its result is stored in fromJson
     * without a null check.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "pendingExpirationDate")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("OrderPermissions").append(')')
    }

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value. A JSON null
     * on any of the four required keys throws at once. A required key that is absent throws only
     * after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): OrderPermissions {
        var recipientName: String? = null
        var recipientCustomerId: String? = null
        var scope: PermissionScopeType? = null
        var createdOn: Date? = null
        var pendingExpirationDate: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> recipientName = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("recipientName", "recipientName", reader)
                1 -> recipientCustomerId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("recipientCustomerId", "recipientCustomerId", reader)
                2 -> scope = permissionScopeTypeAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("scope", "scope", reader)
                3 -> createdOn = dateAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("createdOn", "createdOn", reader)
                4 -> pendingExpirationDate = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    // Names not in options are skipped along with their values, so extra keys in
                    // the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing-property checks run here rather than in the loop because a key's absence is only
        // known once endObject has passed; pendingExpirationDate simply stays null when absent.
        return OrderPermissions(
            recipientName = recipientName ?: throw Util.missingProperty("recipientName",
                "recipientName", reader),
            recipientCustomerId = recipientCustomerId ?: throw Util.missingProperty("recipientCustomerId",
                "recipientCustomerId", reader),
            scope = scope ?: throw Util.missingProperty("scope", "scope", reader),
            createdOn = createdOn ?: throw Util.missingProperty("createdOn", "createdOn", reader),
            pendingExpirationDate = pendingExpirationDate
        )
    }

    /**
     * A null value is rejected up front; callers with nullable values must wrap this adapter with
     * nullSafe() so nulls are handled before this method runs.
     */
    override fun toJson(writer: JsonWriter, value: OrderPermissions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recipientName")
        stringAdapter.toJson(writer, value.recipientName)
        writer.name("recipientCustomerId")
        stringAdapter.toJson(writer, value.recipientCustomerId)
        writer.name("scope")
        permissionScopeTypeAdapter.toJson(writer, value.scope)
        writer.name("createdOn")
        dateAdapter.toJson(writer, value.createdOn)
        writer.name("pendingExpirationDate")
        nullableDateAdapter.toJson(writer, value.pendingExpirationDate)
        writer.endObject()
    }
}

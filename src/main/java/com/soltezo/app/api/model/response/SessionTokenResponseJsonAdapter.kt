/*
 * Converts SessionTokenResponse to and from a JSON object with the keys access_token,
 * refresh_token, expires_in, issued_at and is_new_customer, using one Moshi adapter per value
 * type. fromJson reads the keys in any order into local nullable variables, skips unknown keys,
 * and rejects an explicit null or an absent key for the four required fields. It tracks whether
 * is_new_customer appeared in a bit mask. If it did, it calls the constructor directly; if not, it
 * calls a reflectively found constructor so the class's own default applies. toJson always writes
 * all five keys in a fixed order.
 */
package com.soltezo.app.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class SessionTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionTokenResponse>() {
    /**
     * selectName returns the position of a matched key in this list, so the order here fixes the
     * indexes 0 to 4 in fromJson's when branches; reorder both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token",
            "refresh_token", "expires_in", "issued_at", "is_new_customer")

    /**
     * This one String adapter reads and writes both access_token and refresh_token; the
     * "accessToken" label is only used in Moshi's error reporting.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "accessToken")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "expiresIn")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "issuedAt")

    /**
     * The boxed Boolean type lets a JSON null come through as Kotlin null, which is why
     * is_new_customer gets no null check in fromJson.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNewCustomer")

    @Volatile
    private var constructorRef: Constructor<SessionTokenResponse>? = null

    override fun fromJson(reader: JsonReader): SessionTokenResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        var expiresIn: Int? = null
        var issuedAt: Date? = null
        var isNewCustomer: Boolean? = null
        // All bits start set (-1); bit 4 (0x10) stands for isNewCustomer and is cleared only when
        // that key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Each key seen assigns its variable, so a key that appears twice keeps its last
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accessToken = stringAdapter.fromJson(reader)
                    // A present but null value fails at once with unexpectedNull; an absent key is
                    // reported later as missingProperty.
                    if (accessToken == null) {
                        throw Util.unexpectedNull("accessToken", "access_token", reader)
                    }
                }
                1 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                    if (refreshToken == null) {
                        throw Util.unexpectedNull("refreshToken", "refresh_token", reader)
                    }
                }
                2 -> {
                    expiresIn = intAdapter.fromJson(reader)
                    if (expiresIn == null) {
                        throw Util.unexpectedNull("expiresIn", "expires_in", reader)
                    }
                }
                3 -> {
                    issuedAt = dateAdapter.fromJson(reader)
                    if (issuedAt == null) {
                        throw Util.unexpectedNull("issuedAt", "issued_at", reader)
                    }
                }
                4 -> {
                    isNewCustomer = nullableBooleanAdapter.fromJson(reader)
                    // Clearing bit 4 gives -1 and 0xffffffef = 0xffffffef; this happens even when
                    // the value read is null, so an explicit null is passed through rather than
                    // replaced by the default.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xffffffef only when is_new_customer was read, so every argument is
        // known and the plain constructor is enough.
        return if (mask0 == 0xffffffef.toInt()) {
            @Suppress("UNCHECKED_CAST")
            SessionTokenResponse(
                accessToken = accessToken ?: throw Util.missingProperty("accessToken",
                        "access_token", reader),
                refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken",
                        "refresh_token", reader),
                expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in",
                        reader),
                issuedAt = issuedAt ?: throw Util.missingProperty("issuedAt", "issued_at", reader),
                isNewCustomer = isNewCustomer
            )
        } else {
            // Without is_new_customer, this constructor takes the five values plus an Int mask and
            // a marker, and uses the class default for each parameter whose mask bit is set.
            val localConstructor: Constructor<SessionTokenResponse> = this.constructorRef ?:
                    SessionTokenResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Date::class.java,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The arguments go in declaration order, then mask0 (still -1, so bit 4 asks for the
            // default), then null for the marker parameter.
            localConstructor.newInstance(
                accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
                refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token", reader),
                expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader),
                issuedAt ?: throw Util.missingProperty("issuedAt", "issued_at", reader),
                isNewCustomer,
                mask0,
                null
            )
        }
    }

    /**
     * A null value is rejected instead of written; callers who need null output must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SessionTokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("expires_in")
        intAdapter.toJson(writer, value.expiresIn)
        writer.name("issued_at")
        dateAdapter.toJson(writer, value.issuedAt)
        writer.name("is_new_customer")
        nullableBooleanAdapter.toJson(writer, value.isNewCustomer)
        writer.endObject()
    }

    /**
     * The capacity 42 equals the result's length: 21 for "GeneratedJsonAdapter(", 20 for
     * "SessionTokenResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SessionTokenResponse").append(')')
    }
}

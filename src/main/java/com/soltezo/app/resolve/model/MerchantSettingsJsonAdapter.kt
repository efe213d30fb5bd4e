/*
 * Reads and writes MerchantSettings as a JSON object with the keys setting and flag, passing each
 * value to the Moshi adapter for its enum type. fromJson gathers both values while scanning the
 * object once, then fails if either is still missing. toJson always writes setting before flag.
 */
package com.soltezo.app.resolve.model

import com.soltezo.app.resolve.model.enums.MerchantSettingFlag
import com.soltezo.app.resolve.model.enums.MerchantSettingName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MerchantSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MerchantSettings>() {

    /**
     * Index 0 maps to setting and index 1 to flag in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "setting",
        "flag"
    )

    private val merchantSettingNameAdapter: JsonAdapter<MerchantSettingName> =
        moshi.adapter(MerchantSettingName::class.java, emptySet(), "setting")

    private val merchantSettingFlagAdapter: JsonAdapter<MerchantSettingFlag> =
        moshi.adapter(MerchantSettingFlag::class.java, emptySet(), "flag")

    override fun toString(): String = "GeneratedJsonAdapter(MerchantSettings)"

    override fun fromJson(reader: JsonReader): MerchantSettings {
        var setting: MerchantSettingName? = null
        var flag: MerchantSettingFlag? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // If the delegate yields null for a present key, parsing fails at once through
            // unexpectedNull instead of waiting for the final missing-key check.
            when (reader.selectName(options)) {
                0 -> setting = merchantSettingNameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("setting", "setting", reader)

                1 -> flag = merchantSettingFlagAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("flag", "flag", reader)

                -1 -> {
                    // Keys outside options are skipped together with their value, so extra fields
                    // never break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return MerchantSettings(
            setting = setting ?: throw Util.missingProperty("setting", "setting", reader),
            flag = flag ?: throw Util.missingProperty("flag", "flag", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MerchantSettings?
    ) {
        // A null value is refused here, so callers that need null output must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.run {
            beginObject()
            name("setting")
            merchantSettingNameAdapter.toJson(this, value_.setting)
            name("flag")
            merchantSettingFlagAdapter.toJson(this, value_.flag)
            endObject()
        }
    }
}

/*
 * Converts CreateClaimRequest to and from JSON with Moshi, passing each property's value to a
 * per-type adapter built once from the Moshi instance when this adapter is constructed. Reading
 * collects the thirteen JSON keys into local variables and then builds the object in one of two
 * ways. It uses the primary constructor when all four properties with defaults were present.
 * Otherwise it uses a reflected constructor that takes a bitmask saying which defaults to apply.
 * That reflected constructor is looked up on first need and cached in a volatile field shared by
 * later reads, while writing emits every property in a fixed order.
 */
package com.soltezo.app.resolve.model

import com.soltezo.app.resolve.model.enums.ClaimType
import com.soltezo.app.resolve.model.enums.CustomerPreferredResolutionType
import com.soltezo.app.resolve.model.enums.PreAssessmentResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class CreateClaimRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateClaimRequest>() {
    /**
     * Key order here fixes the indices that selectName returns in fromJson, so inserting or
     * reordering a name shifts every case of the when below; the JSON key
     * customerPreferredResolution feeds the Kotlin property preferredResolution.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "preAssessmentId", "platform", "claimType", "description", "policeReportNumber",
        "policeDepartment", "customerPreferredResolution", "instanceItems", "remedyConfig",
        "claimBlockingReason", "customerProvidedTrackingURL", "customerProvidedTrackingId",
        "customerProvidedCarrierName"
    )

    /**
     * One String adapter serves all seven string properties; the property name passed here only
     * labels Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "preAssessmentId")
    private val claimTypeAdapter: JsonAdapter<ClaimType> = moshi.adapter(ClaimType::class.java, emptySet(), "claimType")
    private val customerPreferredResolutionTypeAdapter: JsonAdapter<CustomerPreferredResolutionType> = moshi.adapter(CustomerPreferredResolutionType::class.java, emptySet(), "preferredResolution")
    private val listOfCreateClaimItemAdapter: JsonAdapter<List<CreateClaimItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, CreateClaimItem::class.java), emptySet(), "instanceItems")
    /**
     * The adapters named nullable are read without a null check below, so an explicit JSON null
     * leaves remedyConfig or claimBlockingReason null instead of failing.
     */
    private val nullableRemedyConfigAdapter: JsonAdapter<RemedyConfig?> = moshi.adapter(RemedyConfig::class.java, emptySet(), "remedyConfig")
    private val nullablePreAssessmentResultAdapter: JsonAdapter<PreAssessmentResult?> = moshi.adapter(PreAssessmentResult::class.java, emptySet(), "claimBlockingReason")

    /**
     * Caches the default-argument constructor across calls so the reflective lookup in fromJson
     * runs only until one call has stored it.
     */
    @Volatile
    private var constructorRef: Constructor<CreateClaimRequest>? = null

    /**
     * Reads one JSON object; a repeated key overwrites its earlier value, and an absent key leaves
     * its local null, which later either raises missingProperty or, for the four masked
     * properties, lets the constructor apply a default.
     */
    override fun fromJson(reader: JsonReader): CreateClaimRequest {
        var preAssessmentId: String? = null
        var platform: String? = null
        var claimType: ClaimType? = null
        var description: String? = null
        var policeReportNumber: String? = null
        var policeDepartment: String? = null
        var preferredResolution: CustomerPreferredResolutionType? = null
        var instanceItems: List<CreateClaimItem>? = null
        var remedyConfig: RemedyConfig? = null
        var claimBlockingReason: PreAssessmentResult? = null
        var customerProvidedTrackingURL: String? = null
        var customerProvidedTrackingId: String? = null
        var customerProvidedCarrierName: String? = null
        // Starts with every bit set, and reading one of the masked properties clears its bit; a
        // bit still set tells the default-aware constructor to substitute that parameter's
        // default. Only bits 1, 3, 4 and 5 are ever cleared, matching the positions of platform,
        // description, policeReportNumber and policeDepartment among the constructor's parameters.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a non-null property fails at once with unexpectedNull,
                // naming both the Kotlin property and the JSON key; an absent key is only caught
                // after the object has ended.
                0 -> preAssessmentId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("preAssessmentId", "preAssessmentId", reader)
                1 -> {
                    mask0 = mask0 and (2.inv()) // Bit 1
                    platform = stringAdapter.fromJson(reader) ?: throw unexpectedNull("platform", "platform", reader)
                }
                2 -> claimType = claimTypeAdapter.fromJson(reader) ?: throw unexpectedNull("claimType", "claimType", reader)
                3 -> {
                    mask0 = mask0 and (8.inv()) // Bit 3
                    description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description", "description", reader)
                }
                4 -> {
                    mask0 = mask0 and (0x10.inv()) // Bit 4
                    policeReportNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("policeReportNumber", "policeReportNumber", reader)
                }
                5 -> {
                    mask0 = mask0 and (0x20.inv()) // Bit 5
                    policeDepartment = stringAdapter.fromJson(reader) ?: throw unexpectedNull("policeDepartment", "policeDepartment", reader)
                }
                6 -> preferredResolution = customerPreferredResolutionTypeAdapter.fromJson(reader) ?: throw unexpectedNull("preferredResolution", "customerPreferredResolution", reader)
                7 -> instanceItems = listOfCreateClaimItemAdapter.fromJson(reader) ?: throw unexpectedNull("instanceItems", "instanceItems", reader)
                8 -> { remedyConfig = nullableRemedyConfigAdapter.fromJson(reader) }
                9 -> { claimBlockingReason = nullablePreAssessmentResultAdapter.fromJson(reader) }
                10 -> customerProvidedTrackingURL = stringAdapter.fromJson(reader) ?: throw unexpectedNull("customerProvidedTrackingURL", "customerProvidedTrackingURL", reader)
                11 -> customerProvidedTrackingId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("customerProvidedTrackingId", "customerProvidedTrackingId", reader)
                12 -> customerProvidedCarrierName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("customerProvidedCarrierName", "customerProvidedCarrierName", reader)
                -1 -> {
                    // For a key not in options, the name and its whole value, including any nested
                    // object or array, are skipped so parsing carries on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Logic for reconstructing the object with null-safety checks and bitmask support
        return if (mask0 == -59) { // Every field with a default value was present
            // With all four masked keys read, mask0 is -1 with bits 1, 3, 4 and 5 cleared: -1 - (2
            // + 8 + 16 + 32) = -59. That is why the !! on those four locals cannot fail here,
            // while the other required properties still need their missingProperty checks.
            CreateClaimRequest(
                preAssessmentId = preAssessmentId ?: throw missingProperty("preAssessmentId", "preAssessmentId", reader),
                platform = platform!!,
                claimType = claimType ?: throw missingProperty("claimType", "claimType", reader),
                description = description!!,
                policeReportNumber = policeReportNumber!!,
                policeDepartment = policeDepartment!!,
                preferredResolution = preferredResolution ?: throw missingProperty("preferredResolution", "customerPreferredResolution", reader),
                instanceItems = instanceItems ?: throw missingProperty("instanceItems", "instanceItems", reader),
                remedyConfig = remedyConfig,
                claimBlockingReason = claimBlockingReason,
                customerProvidedTrackingURL = customerProvidedTrackingURL ?: throw missingProperty("customerProvidedTrackingURL", "customerProvidedTrackingURL", reader),
                customerProvidedTrackingId = customerProvidedTrackingId ?: throw missingProperty("customerProvidedTrackingId", "customerProvidedTrackingId", reader),
                customerProvidedCarrierName = customerProvidedCarrierName ?: throw missingProperty("customerProvidedCarrierName", "customerProvidedCarrierName", reader)
            )
        } else {
            // Looks up the constructor Kotlin generates for default arguments, which takes the
            // thirteen properties, then the Int mask, then a marker parameter. Concurrent first
            // calls may each do the lookup and write the field, but they store equivalent
            // constructors, so either one serves later reads.
            val localConstructor = constructorRef ?: CreateClaimRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, ClaimType::class.java, String::class.java,
                String::class.java, String::class.java, CustomerPreferredResolutionType::class.java,
                List::class.java, RemedyConfig::class.java, PreAssessmentResult::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply { constructorRef = this }

            // Required properties still throw missingProperty here, but the four masked locals may
            // be null. A null one arrives with its bit still set, so the constructor ignores it
            // and applies that parameter's default, and the trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                preAssessmentId ?: throw missingProperty("preAssessmentId", "preAssessmentId", reader),
                platform,
                claimType ?: throw missingProperty("claimType", "claimType", reader),
                description,
                policeReportNumber,
                policeDepartment,
                preferredResolution ?: throw missingProperty("preferredResolution", "customerPreferredResolution", reader),
                instanceItems ?: throw missingProperty("instanceItems", "instanceItems", reader),
                remedyConfig,
                claimBlockingReason,
                customerProvidedTrackingURL ?: throw missingProperty("customerProvidedTrackingURL", "customerProvidedTrackingURL", reader),
                customerProvidedTrackingId ?: throw missingProperty("customerProvidedTrackingId", "customerProvidedTrackingId", reader),
                customerProvidedCarrierName ?: throw missingProperty("customerProvidedCarrierName", "customerProvidedCarrierName", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Writes all thirteen keys in the same order as options; a null value_ is rejected rather than
     * written as JSON null, so callers needing that must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: CreateClaimRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("preAssessmentId"); stringAdapter.toJson(writer, value_.preAssessmentId)
        writer.name("platform"); stringAdapter.toJson(writer, value_.platform)
        writer.name("claimType"); claimTypeAdapter.toJson(writer, value_.claimType)
        writer.name("description"); stringAdapter.toJson(writer, value_.description)
        writer.name("policeReportNumber"); stringAdapter.toJson(writer, value_.policeReportNumber)
        writer.name("policeDepartment"); stringAdapter.toJson(writer, value_.policeDepartment)
        writer.name("customerPreferredResolution"); customerPreferredResolutionTypeAdapter.toJson(writer, value_.preferredResolution)
        writer.name("instanceItems"); listOfCreateClaimItemAdapter.toJson(writer, value_.instanceItems)
        // Null remedyConfig or claimBlockingReason values go through the nullable adapters;
        // whether a key with a null value appears in the output depends on the writer's
        // serializeNulls setting.
        writer.name("remedyConfig"); nullableRemedyConfigAdapter.toJson(writer, value_.remedyConfig)
        writer.name("claimBlockingReason"); nullablePreAssessmentResultAdapter.toJson(writer, value_.claimBlockingReason)
        writer.name("customerProvidedTrackingURL"); stringAdapter.toJson(writer, value_.customerProvidedTrackingURL)
        writer.name("customerProvidedTrackingId"); stringAdapter.toJson(writer, value_.customerProvidedTrackingId)
        writer.name("customerProvidedCarrierName"); stringAdapter.toJson(writer, value_.customerProvidedCarrierName)
        writer.endObject()
    }

    /**
     * Gives the label shown when the adapter itself is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(CreateClaimRequest)"
}

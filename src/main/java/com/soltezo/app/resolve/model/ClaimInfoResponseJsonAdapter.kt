/*
 * Reads and writes ClaimInfoResponse as a JSON object with the keys email, instantAssessmentResult
 * and issueItems, handing each value to an adapter that the given Moshi supplies. fromJson accepts
 * the keys in any order and ignores unknown ones. It builds the response only after the object
 * closes, so an absent key or a null value fails with an exception naming the property and the
 * key. toJson writes the three keys back in a fixed order.
 */
package com.soltezo.app.resolve.model

import com.soltezo.app.resolve.model.enums.InstantAssessmentResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ClaimInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ClaimInfoResponse>() {
    /**
     * The order here fixes the indexes selectName returns: 0 is email, 1 instantAssessmentResult
     * and 2 issueItems, so reordering these names means reordering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("email", "instantAssessmentResult", "issueItems")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    private val instantAssessmentResultAdapter: JsonAdapter<InstantAssessmentResult> =
        moshi.adapter(InstantAssessmentResult::class.java, emptySet(), "result")

    private val listOfIssueUpdateAdapter: JsonAdapter<List<IssueUpdate>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IssueUpdate::class.java), emptySet(), "issueItems")

    override fun fromJson(reader: JsonReader): ClaimInfoResponse {
        var email: String? = null
        var instantAssessmentResult: InstantAssessmentResult? = null
        var issueItems: List<IssueUpdate>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key present with a null value fails at once; a duplicate key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)

                1 -> instantAssessmentResult = instantAssessmentResultAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("result", "instantAssessmentResult", reader)

                2 -> issueItems = listOfIssueUpdateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("issueItems", "issueItems", reader)

                -1 -> {
                    // Unknown keys are consumed, both name and value, so extra fields are ignored
                    // rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught only here, after the whole object is read, since the adapter
        // treats all three as required.
        return ClaimInfoResponse(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            result = instantAssessmentResult ?: throw Util.missingProperty("result", "instantAssessmentResult", reader),
            issueItems = issueItems ?: throw Util.missingProperty("issueItems", "issueItems", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ClaimInfoResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("instantAssessmentResult")
        instantAssessmentResultAdapter.toJson(writer, value.result)
        writer.name("issueItems")
        listOfIssueUpdateAdapter.toJson(writer, value.issueItems)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length: 21 for the prefix, 17 for ClaimInfoResponse and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("ClaimInfoResponse").append(')')
        }
}

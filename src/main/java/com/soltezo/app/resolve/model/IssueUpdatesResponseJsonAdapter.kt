/*
 * Converts between JSON objects and IssueUpdatesResponse with Moshi. fromJson walks the object
 * once, matching each key against options and passing its value to a delegate adapter built in the
 * constructor, then builds the response. toJson writes both fields back in a fixed order, email
 * then issues. Email must be present and non-null, while issues may be absent or null.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IssueUpdatesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IssueUpdatesResponse>() {

    /**
     * The order of these names fixes the indexes selectName returns below: 0 for email, 1 for
     * issues.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "issues"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )

    private val nullableListOfIssueUpdateAdapter: JsonAdapter<List<IssueUpdate>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                IssueUpdate::class.java
            ),
            emptySet(),
            "issues"
        )

    override fun toString(): String = "GeneratedJsonAdapter(IssueUpdatesResponse)"

    override fun fromJson(reader: JsonReader): IssueUpdatesResponse {
        var email: String? = null
        var issues: List<IssueUpdate>? = null

        reader.beginObject()

        // Keys may arrive in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "email",
                    "email",
                    reader
                )
                1 -> issues = nullableListOfIssueUpdateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped with their whole value, so {"email":"x","extra":1}
                    // parses to email "x" with null issues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A missing email key reaches here as null and fails, while a missing issues key just
        // leaves the list null.
        return IssueUpdatesResponse(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            issues = issues,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: IssueUpdatesResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.run {
            beginObject()
            name("email")
            stringAdapter.toJson(writer, value_.email)
            name("issues")
            nullableListOfIssueUpdateAdapter.toJson(writer, value_.issues)
            endObject()
        }
    }
}

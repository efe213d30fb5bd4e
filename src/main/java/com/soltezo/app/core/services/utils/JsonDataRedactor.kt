/*
 * Masks the string values of listed JSON keys at any nesting depth by regex substitution over the
 * raw text.
 */
package com.soltezo.app.core.services.utils

class JsonDataRedactor(
    private val sensitiveKeys: List<String> = listOf(
        "address",
        "code",
        "email",
        "emailAddress",
        "firstName",
        "first_name",
        "identity",
        "idToken",
        "lastName",
        "last_name",
        "name",
        "password",
        "phone",
        "phoneNumber",
        "policeReportNumber",
        "recipientName",
        "refresh_token",
        "street_address1",
        "street_address2",
        "token",
        "trackingUrl",
        "username",
        "verification_code",
    )
) {

    fun redact(jsonString: String): String {
        // Escaped quotes are removed first so that a value containing \" cannot end the [^"]*
        // match early. This changes the returned text even when nothing is masked.
        var redactedJsonString = jsonString.replace("\\\"", "")

        sensitiveKeys.forEach { value ->
            redactedJsonString = Regex("\"$value\":\\s*\"[^\"]*?([^/\"]+)\"")
                .replace(redactedJsonString, "\"$value\": \"ROUTE_DATA_REDACTED\"")
        }

        return redactedJsonString
    }
}

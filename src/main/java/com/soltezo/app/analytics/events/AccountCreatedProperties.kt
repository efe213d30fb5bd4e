/*
 * Builds analytics properties for an account-creation event: the provider value always, and a
 * "Magic Link" entry only when that flag is non-null.
 */
package com.soltezo.app.analytics.events

class AccountCreatedProperties(
    private val created: TrackEvent.AccountCreated
) : () -> Map<String, Any?>? {

    override fun invoke(): Map<String, Any> {
        return buildMap {
            put(
                key = "Provider",
                value = created.provider.value
            )
            // The flag is sent as the text "true" or "false".
            created.isFromMagicLink?.let {
                put(
                    key = "Magic Link",
                    value = "${created.isFromMagicLink}"
                )
            }
        }
    }

}

/*
 * JSON-mapped notification option states; each constant serializes as its own name.
 */
package com.soltezo.app.notifications.repositories.model.enums

import com.squareup.moshi.Json

enum class NotificationOptionStatus {
    @Json(name = "ACTIVE") ACTIVE,
    @Json(name = "INACTIVE") INACTIVE
}

/*
 * Records whether a stored location was synced or rejected by the server.
 */
package com.soltezo.app.database.model.enums

enum class LocationStatus {
    SYNCED,
    REJECTED_BY_SERVER,
}

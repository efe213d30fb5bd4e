/*
 * Distinguishes locations entered by the user from ones read from the GPS sensor.
 */
package com.soltezo.app.database.model.enums

enum class LocationSource {
    USER,
    GPS_SENSOR,
}

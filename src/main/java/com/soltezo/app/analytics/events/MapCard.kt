/*
 * Names map cards, each with a fixed label in value; UNKNOWN names no specific card.
 */
package com.soltezo.app.analytics.events

enum class MapCard(val value: String) {
    YOU_HAVE_PACKAGES("You Have Packages"),
    USER_PROFILE("User Profile"),
    CARBON_OFFSET("Carbon Offset"),
    VARIABLE_ONBOARDING("Variable Onboarding"),
    SHIPMENT("Shipment"),
    YEAR_IN_REVIEW("Year In Review"),
    UNKNOWN("Unknown")
}

/*
 * Three flow type constants, each holding a title-cased label in value.
 */
package com.soltezo.app.analytics.events

enum class ResolveClaimBlockingFlowType(val value: String) {
    LABEL_CREATED("Label Created"),
    NO_TRACKING_NUMBER("No Tracking Number"),
    TOO_EARLY("Too Early")
}

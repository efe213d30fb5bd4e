/*
 * Two constants, each paired with a title-cased label string in value.
 */
package com.soltezo.app.analytics.events

enum class ResolveClaimBlockingClaimFlowBeingEntered(val value: String) {
    DAMAGED("Damaged"),
    SELECT_TYPE("Select Type")
}

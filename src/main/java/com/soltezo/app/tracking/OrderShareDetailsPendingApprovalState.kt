/*
 * Pairs each pending-approval state with the capitalized string kept in value.
 */
package com.soltezo.app.tracking

enum class OrderShareDetailsPendingApprovalState(val value: String) {
	HIDDEN("Hidden"),
	GRANTED("Granted"),
	CANCELLED("Cancelled")
}

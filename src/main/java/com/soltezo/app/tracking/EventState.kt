/*
 * Pairs each event state constant with the lowercase string kept in value.
 */
package com.soltezo.app.tracking

enum class EventState(val value: String) {
	STARTED("started"),
	COMPLETED("completed"),
	FAILED("failed"),
	CANCELLED("cancelled")
}

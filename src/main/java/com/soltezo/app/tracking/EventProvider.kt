/*
 * Pairs each provider constant with the lowercase string kept in value.
 */
package com.soltezo.app.tracking

enum class EventProvider(val value: String) {
	GOOGLE("google"),
	APPLE("apple"),
	EMAIL("email")
}

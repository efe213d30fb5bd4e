/*
 * Lists the eight categories a tracked event can fall under, with no string values.
 */
package com.soltezo.app.tracking

enum class EventCategory {
	NAVIGATION,
	LOCATION,
	SEARCH,
	TRANSACTION,
	USER_CONTENT,
	USER_PREFERENCES,
	SOCIAL,
	OTHER
}

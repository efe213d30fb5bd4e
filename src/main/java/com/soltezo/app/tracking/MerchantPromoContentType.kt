/*
 * Pairs each promo content type with the capitalized string kept in value.
 */
package com.soltezo.app.tracking

enum class MerchantPromoContentType(val value: String) {
	STILL("Still"),
	VIDEO("Video"),
	UNKNOWN("Unknown")
}

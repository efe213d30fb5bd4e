/*
 * Names each tracked tap, pairing the constant with the label kept in value; most Resolve entries
 * share a "Resolve - " prefix.
 */
package com.soltezo.app.tracking

enum class TappedAction(val value: String) {
	GET_STARTED("Get Started"),
	LOGIN("Login"),
	CONTINUE("Continue"),
	DONT_USE_GMAIL("Don't Use Gmail"),
	CONTINUE_WITH_GOOGLE("Continue With Google"),
	CONNECT_NOW("Connect Now"),
	CONNECT_GOOGLE_NO_THANKS("Connect Google No Thanks"),
	SKIPPED("Skipped"),
	RECONNECT_EMAIL("Reconnect Email"),
	CLOSED_RECONNECT_EMAIL_CARD("Closed Reconnect Email Card"),
	ROUTE_PLUS_CLAIM_JEWEL("Route+ Claim Jewel"),
	ROUTE_PLUS_ORDER_CLAIM("Route+ Order Claim"),
	/**
	 * The label is Resolve Loading Retry, without the dash separator the other Resolve labels use.
	 */
	RESOLVE_RETRY("Resolve Loading Retry"),
	/**
	 * The label differs from the constant name: it records a reason being selected.
	 */
	RESOLVE_OPTION_TAPPED("Resolve - Reason Selected"),
	RESOLVE_VERIFY_PHONE_NUMBER("Resolve - Verify Phone Number"),
	RESOLVE_PHONE_NUMBER_COUNTRY("Resolve - Phone Number Country"),
	RESOLVE_CONTACT_SUPPORT_PHONE_VERIFICATION_LIMIT_REACHED("Resolve - Contact Support Phone Verification Limit Reached"),
	RESOLVE_BACK_TO_ORDERS_PHONE_VERIFICATION_LIMIT_REACHED("Resolve - Back to Orders Phone Verification Limit Reached"),
	RESOLVE_PHONE_VERIFICATION_CODE_RESENT("Resolve - Phone Verification Code Resent"),
	/**
	 * The label is only Filtered, without the order history wording of the name.
	 */
	ORDER_HISTORY_FILTERED("Filtered"),
	ORDER_SHARE_DETAILS_PENDING("Order Share Details Pending"),
	ORDER_SHARE_SIGN_UP("Order Share Sign Up"),
	ORDER_SHARE_LINK("Order Share Link"),
	ORDER_SHARE_DETAILS_GRANTED_NOTIFICATION("Order Share Details Granted Notification"),
	DISCOVER_EARLY_ACCESS_REQUESTED("Discover Onboarding - Early Access Requested"),
	MANUALLY_ADD_ORDER("Manually Add Order"),
	PRIVACY_FAQ("Privacy FAQ")
}

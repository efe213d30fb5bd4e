/*
 * Names each tracked screen or popup, pairing the constant with the human-readable label kept in
 * value.
 */
package com.soltezo.app.tracking

enum class ScreenViewed (val value: String) {
	RESOLVE_PHONE_NUMBER_COUNTRY_NOT_SUPPORTED_POPUP("Resolve - Phone Number Country Not Supported Popup"),
	RESOLVE_PHONE_VERIFICATION_PHONE_NUMBER_POPUP("Resolve - Phone Verification Phone Number Popup"),
	RESOLVE_PHONE_VERIFICATION_CODE_POPUP("Resolve - Phone Verification Code Popup"),
	RESOLVE_PHONE_VERIFICATION_LIMIT_REACHED("Resolve - Phone Verification Limit Reached"),
	RESOLVE_ENTER_PHONE_NUMBER("Resolve - Enter Phone Number"),
	RESOLVE_PHONE_VERIFICATION_LIMIT_REACHED_WARNING("Resolve - Phone Verification Limit Reached Warning"),
	/**
	 * Same label as TappedAction.RESOLVE_VERIFY_PHONE_NUMBER, so the string alone does not tell a
	 * screen view from a tap.
	 */
	RESOLVE_VERIFY_PHONE_NUMBER("Resolve - Verify Phone Number"),
	RECONNECT_EMAIL_CARD("Reconnect Email Card"),
	/**
	 * The label says Delay Popup rather than Delayed Event, so code matching on strings must use
	 * value, not name.
	 */
	CARRIER_PICKUP_DELAYED_EVENT("Carrier Pickup Delay Popup"),
	ORDER_SHARE_PENDING_POPUP("Order Share Pending Popup"),
	ORDER_SHARE_HISTORY("Order Share History"),
	ORDER_SHARE_UNAUTHENTICATED_MAP("Order Share Unauthenticated Map")
}

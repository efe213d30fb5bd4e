/*
 * Lists thirteen screen names, each paired with a label in value made from the constant name with
 * underscores as spaces and each word capitalized, so ENTER_TRACKING_URL becomes "Enter Tracking
 * Url".
 */
package com.soltezo.app.analytics.events

enum class ResolveClaimBlockingScreenName(val value: String) {
    HANG_TIGHT("Hang Tight"),
    DID_YOUR_PACKAGE_ARRIVE("Did Your Package Arrive"),
    HOW_CAN_WE_HELP("How Can We Help"),
    CONTACT_MERCHANT("Contact Merchant"),
    DO_YOU_HAVE_TRACKING_NUMBER("Do You Have Tracking Number"),
    CONFIRM_TRACKING_NUMBER("Confirm Tracking Number"),
    ENTER_TRACKING_NUMBER("Enter Tracking Number"),
    ENTER_TRACKING_URL("Enter Tracking Url"),
    ORDER_IS_BEING_FULFILLED("Order Is Being Fulfilled"),
    HELP_IS_ON_THE_WAY("Help Is On The Way"),
    PACKAGE_SHIPS_SOON("Package Ships Soon"),
    CONFIRM_CARRIER_UPDATE("Confirm Carrier Update"),
    LOADING_CLAIM_FLOW("Loading Claim Flow")
}

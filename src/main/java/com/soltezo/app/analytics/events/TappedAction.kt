/*
 * Gives each tappable control an enum constant that carries its exact text label in value, so
 * callers pass a typed constant and read value when the text is needed. The constants hold no
 * state or behavior beyond that one string, which is fixed at construction. Names and labels
 * follow no single rule. Some labels are the name in title case, some add a screen prefix joined
 * by a dash, and some share few words with the name, so search by label text rather than by
 * constant name.
 */
package com.soltezo.app.analytics.events

/**
 * Declaration order sets each constant's ordinal and its position in values(), so inserting or
 * reordering entries shifts them for every later constant, while appending at the end leaves
 * existing ordinals as they are.
 */
enum class TappedAction(val value: String) {
    /**
     * GET_STARTED shows the simplest mapping: the label is the constant name split at underscores
     * and written in title case.
     */
    GET_STARTED("Get Started"),
    /**
     * The label repeats its words as "Update App - Update App" and shares the "Update App - "
     * prefix with UPDATE_APP_NOT_NOW, which is declared far lower in the list.
     */
    UPDATE_APP("Update App - Update App"),
    /**
     * The apostrophe in "Don't" is a plain character inside a Kotlin double-quoted string and
     * needs no escape; DONT_USE_GMAIL relies on the same rule.
     */
    DONT_ALLOW_NOTIFICATIONS("Don't Allow Notifications"),
    ALLOW_NOTIFICATIONS("Allow Notifications"),
    SKIP_NOTIFICATIONS("Skip Notifications"),
    LOGIN("Login"),
    AMAZON_DURING_ONBOARDING_NOT_NOW("Amazon During Onboarding Not Now"),
    AMAZON_DURING_ONBOARDING_SIGN_IN_CTA("Amazon During Onboarding Sign-In CTA"),
    OPEN_EMAIL_POPUP_YES("Open Email Popup Yes"),
    OPEN_EMAIL_POPUP_NO("Open Email Popup No"),
    EMAIL_SUGGESTION_PILLS("Email Suggestion Pills"),
    SIGN_UP_LEARN_MORE("Sign Up Learn More"),
    SKIP_TO_DAC("Skip to DAC"),
    DATA_PRIVACY_LEARN_MORE("Data Privacy Learn More"),
    DONT_USE_GMAIL("Don't Use Gmail"),
    CONTINUE_WITH_GOOGLE("Continue With Google"),
    CONTINUE_WITH_YAHOO("Continue With Yahoo"),
    CONTINUE_WITH_MICROSOFT("Continue With Microsoft"),
    CONNECT_NOW("Connect Now"),
    CONNECT_GOOGLE_NO_THANKS("Connect Google No Thanks"),
    SKIPPED("Skipped"),
    RETURNS("Returns"),
    RETURNS_CLOSE("Returns - Close"),
    RECONNECT_EMAIL("Reconnect Email"),
    CLOSED_RECONNECT_EMAIL_CARD("Closed Reconnect Email Card"),
    DISPATCHER_TOAST_CONNECT("Dispatcher Toast Connect"),
    DISPATCHER_TOAST_DISMISS("Dispatcher Toast Dismiss"),
    EMAIL_CONNECTION_BACK("Email Connection Back"),
    /**
     * Popup labels here put the popup name before " - " and the button after it, so "Email Real
     * Talk Popup - No" and "- Connect" differ only in the suffix.
     */
    EMAIL_REAL_TALK_POPUP_NO("Email Real Talk Popup - No"),
    EMAIL_REAL_TALK_POPUP_CONNECT("Email Real Talk Popup - Connect"),
    /**
     * The skip labels share "Email Connection Skip - " and differ by screen name. The later
     * EMAIL_SKIP_EMAIL_CONNECTION_FINAL_STEP breaks the pattern with "Email Skip - ", so a prefix
     * match on the first form misses it.
     */
    EMAIL_CONNECTION_SKIP_EMAIL_PROVIDER_SELECTION("Email Connection Skip - Email Provider Selection"),
    EMAIL_CONNECTION_SKIP_PROVIDER_LANDING("Email Connection Skip - Provider Landing"),
    CHOOSE_DIFFERENT_PROVIDER("Choose Different Provider"),
    EMAIL_CONNECTION_SKIP_EMAIL_PROVIDER_CONNECTION_SETUP("Email Connection Skip - Email Provider Connection Setup"),
    EMAIL_CONNECTION_SKIP_ADD_AN_EMAIL("Email Connection Skip - Add an Email"),
    EMAIL_SKIP_EMAIL_CONNECTION_FINAL_STEP("Email Skip - Email Connection Final Step"),
    EMAIL_VERIFICATION_RESEND_CODE("Email Verification Resend Code"),
    AMAZON_SIGN_IN("Amazon Sign In"),
    CLOSED_AMAZON_SIGN_IN_CARD("Closed Amazon Sign In Card"),
    CONNECT_EMAIL_CARD("Connect Email Card"),
    CLOSED_CONNECT_EMAIL_CARD("Closed Connect Email Card"),
    VARIABLE_ONBOARDING_CLOSE_CARD_ON_MAP("Variable Onboarding Close Card on Map"),
    VARIABLE_ONBOARDING_CTA("Variable Onboarding CTA"),
    AMAZON_POPUP_RECONNECT("Amazon Popup Reconnect"),
    VARIABLE_ONBOARDING_LOCATION("Variable Onboarding Location"),
    /**
     * The "+" in "Route+" is literal label text, unlike the PLUS spelled out in the constant name.
     */
    ROUTE_PLUS_CLAIM_JEWEL("Route+ Claim Jewel"),
    ROUTE_PLUS_ORDER_CLAIM("Route+ Order Claim"),
    /**
     * The label adds "Loading", which the name lacks. RESOLVE_OPTION_TAPPED below reads "Reason
     * Selected", so these two names do not predict their labels.
     */
    RESOLVE_RETRY("Resolve Loading Retry"),
    RESOLVE_OPTION_TAPPED("Resolve - Reason Selected"),
    RESOLVE_VERIFY_PHONE_NUMBER("Resolve - Verify Phone Number"),
    RESOLVE_VERIFY_PHONE_NUMBER_RESOLVE_AN_ISSUE("Resolve - Verify Phone Number Resolve An Issue"),
    RESOLVE_CONTACT_SUPPORT_PHONE_VERIFICATION_LIMIT_REACHED("Resolve - Contact Support Phone Verification Limit Reached"),
    RESOLVE_PHONE_VERIFICATION_CODE_RESENT("Resolve - Phone Verification Code Resent"),
    RESOLVE_EDIT_QUANTITY("Resolve - Edit Quantity"),
    /**
     * The label is the single word "Filtered", with no screen prefix, so the text alone does not
     * show which screen sent it.
     */
    ORDER_HISTORY_FILTERED("Filtered"),
    AMO_SUGGESTION_CARD("AMO Suggestion Card"),
    CLOSED_AMO_SUGGESTION_CARD("Closed AMO Suggestion Card"),
    EMAIL_IMPORT("Email Import"),
    EMAIL_IMPORT_TRACKING_NUMBER("Email Import - Tracking Number"),
    EMAIL_IMPORT_ADDITIONAL_EMAIL("Email Import - Connect an additional email"),
    /**
     * The "Fallback State - " labels belong to TRACKING_NOT_UPDATING, TRACKING_CANCELED,
     * TRACKING_HIDDEN and TRACKING_INVALID, which are spread among other constants rather than
     * grouped.
     */
    TRACKING_NOT_UPDATING("Fallback State - Tracking Not Updating"),
    DELIVERED("Delivered"),
    ADD_TRACKING("Add Tracking"),
    CLOSE("Close"),
    /**
     * The name spells CANCELED with one L, while the label spells "Cancelled" with two, as in
     * CANCELLED_ORDER, whose label "Cancelled Order" is a different string.
     */
    TRACKING_CANCELED("Fallback State - Cancelled Order"),
    /**
     * These two popup labels, "Remove" and "This was not cancelled", carry no prefix naming the
     * popup, unlike most other popup entries.
     */
    TRACKING_CANCELED_BY_PARSER_POPUP_REMOVE("Remove"),
    TRACKING_CANCELED_BY_PARSER_POPUP_NOT_CANCELLED("This was not cancelled"),
    TRACKING_HIDDEN("Fallback State - Tracking Hidden"),
    GO_TO_MERCHANT_WEBSITE("Go to Merchant Website"),
    TRACKING_INVALID("Fallback State - Invalid Tracking"),
    TRACKING_NO_ITEMS_OR_IMAGES_INFO("No Item or Images Info"),
    TRACKING_ADD_TRACKING_NUMBER_DONE("Add Tracking Number - Done"),
    ORDER_SHARE_SIGN_UP("Order Share Sign Up"),
    ORDER_SHARE_LINK("Order Share Link"),
    ORDER_SHARE_POPUP_LEARN_MORE("Order Share Popup Learn More"),
    ORDER_SHARE_POPUP_CLOSE("Order Share Popup Close"),
    CUSTOM_SHARE_SHEET_OPTION("Custom Share Sheet Option"),
    DISCOVER_ONBOARDING_EARLY_ACCESS_REQUESTED("Discover Onboarding - Early Access Requested"),
    DISCOVER_ONBOARDING_GET_STARTED("Discover Onboarding - Get Started"),
    DISCOVER_ONBOARDING_CLOSED("Discover Onboarding - Closed"),
    DISCOVER_ONBOARDING_POPUP_EXIT("Discover Onboarding - Popup Exit"),
    DISCOVER_ONBOARDING_POPUP_CONTINUE("Discover Onboarding - Popup Continue"),
    DISCOVER_ONBOARDING_POPUP_EXIT_SETUP("Discover Onboarding - Popup Exit Setup"),
    DISCOVER_ONBOARDING_DEPARTMENTS_NEXT("Discover Onboarding - Departments Next"),
    DISCOVER_ONBOARDING_CITY_SELECT_NEXT("Discover Onboarding - City Selected Next"),
    DISCOVER_ONBOARDING_DEPARTMENT_TAPPED("Discover Onboarding - Department Tapped"),
    /**
     * Label word order differs from the name: DISCOVER_ONBOARDING_CLOSED_LOCATION becomes "Closed
     * Discover Onboarding Location", and the GROUPS entry below follows the same reordering.
     */
    DISCOVER_ONBOARDING_CLOSED_LOCATION("Closed Discover Onboarding Location"),
    DISCOVER_ONBOARDING_CLOSED_GROUPS("Closed Discover Onboarding Groups"),
    DISCOVER_ONBOARDING_PERSONALIZE_CTA("Personalize Discover CTA"),
    /**
     * From here the DISCOVER_ constants drop "Discover" from their labels, except the location
     * entry. DISCOVER_MERCHANT_MORE_ICON, for example, is labeled "Merchant Info Icon".
     */
    DISCOVER_SHARE_TAPPED("Share Tapped"),
    DISCOVER_LOCATION_TAPPED("Discover Location"),
    DISCOVER_MERCHANT_BIO_LEARN_MORE("Merchant Bio Learn More"),
    DISCOVER_MERCHANT_MORE_ICON("Merchant Info Icon"),
    DISCOVER_POPOVER_CLOSE("Drop Popover Close"),
    TERMS_OF_SERVICE("Terms of Service"),
    PRIVACY_POLICY("Privacy Policy"),
    PROFILE_PICTURE("Profile Picture"),
    MANUALLY_ADD_ORDER("Manually Add Order"),
    PRIVACY_FAQ("Privacy FAQ"),
    DIGITAL_ORDER_VIEW_WEBSITE("Digital Order View Website"),
    IN_STORE_PICKUP_VIEW_WEBSITE("In Store Pickup View Website"),
    ORDER_CARD_OPTIONS("Order Card - More Options"),
    REMOVE_THIS_ORDER("Remove this Order"),
    ORDER_CARD_CLOSE("Order Card - More Options Close"),
    /**
     * These order-problem reasons use sentence case, such as "Merchant is wrong", where most
     * labels use title case. Because value is exact text, changing only the case yields a
     * different string.
     */
    MERCHANT_NAME_IS_WRONG("Merchant is wrong"),
    ITEMS_OR_IMAGES_ARE_WRONG("Items or images are wrong"),
    TRACKING_IS_WRONG("Tracking is wrong or missing a package"),
    DUPLICATE_ORDER("Duplicate order"),
    CANCELLED_ORDER("Cancelled Order"),
    NOTHING_IS_BEING_SHIPPED("Nothing is being shipped"),
    OTHER("Other"),
    /**
     * The label "Product Saved to Collection" shares no wording with BOOKMARK in the name.
     */
    ENGAGE_RECOMMENDATION_BOOKMARK("Product Saved to Collection"),
    ENGAGE_RECOMMENDATION_PRODUCT("Engage Recommendation - Product"),
    ENGAGE_RECOMMENDATION_MERCHANT("Engage Recommendation - Merchant"),
    ENGAGE_PRODUCT_RECOMMENDATION_ICON("Product Recommendation Icon"),
    ENGAGE_PRODUCT_RECOMMENDATION("Product Recommendation Product Tapped"),
    ENGAGE_PRODUCT_CAROUSEL_RECOMMENDATION_BOOKMARK("Product Recommendation Save Tapped"),
    PIZZA_TRACKER_PLUS_BUTTON("Pizza Tracker Plus Button"),
    ORDER_HISTORY_PLUS_BUTTON("Order History Plus Button"),
    ADD_MANUAL_ORDER_DONE_BUTTON("Add Manual Order Done"),
    ADD_MANUAL_ORDER_CANCEL_BUTTON("Add Manual Order Cancel"),
    PROFILE_CARBON_OFFSET_BUTTON_TAPPED("Profile Carbon Offset"),
    RESOLVE_CHANGE_NUMBER_TAPPED("Resolve - Phone Verification Change Number"),
    RESOLVE_RESEND_PHONE_VERIFICATION_CODE("Resolve - Resend Phone Verification Code"),
    VARIABLE_ONBOARDING_MODAL_CLOSE("Variable Onboarding Modal Close"),
    CLOSED_RESOLVE_PHONE_VERIFICATION("Closed Resolve Phone Verification"),
    /**
     * Here "Thanks" and "Report" start the label and the screen name follows, the reverse of the
     * "Resolve - " prefix used by the other RESOLVE_ entries.
     */
    THANKS_FOR_UPDATE_RESOLVE_CENTER_WISMO("Thanks for update Resolve Center WISMO"),
    REPORT_ISSUE_RESOLVE_CENTER_WISMO("Report issue Resolve Center WISMO"),
    PHONE_VERIFICATION_CALL("Phone Verification Call"),
    PHONE_VERIFICATION_TEXT("Phone Verification Text"),
    USERNAME_SAVED("Username Saved"),
    NAME_SAVED("Name Saved"),
    REQUEST_ACCOUNT_DELETION("Request Account Deletion"),
    POWERED_BY_ROUTE_CLOSE("Powered By Route - Close"),
    POWERED_BY_ROUTE_CLAIM("Powered By Route - Claim"),
    UPDATE_APP_NOT_NOW("Update App - Not Now"),
    VARIABLE_ONBOARDING_TOOLTIP("Variable Onboarding Tooltip"),
    ADD_ADDITIONAL_EMAIL("Add Additional Email"),
    PROVIDER_NOT_SHOWN("Provider Not Shown"),
    /**
     * In the three AMO_ROUTE_ID labels, "ID" is joined to the word before it, while
     * AMO_ORDER_ID_POPUP_CONTINUE writes "Order ID" with a space.
     */
    AMO_ROUTE_ID_POPUP_CONTINUE("AMO RouteID Popup Continue"),
    AMO_ROUTE_ID_POPUP_CANCEL("AMO RouteID Popup Cancel"),
    AMO_ROUTE_ID_POPUP_GET_HELP("AMO RouteID Popup Get Help"),
    AMO_ORDER_ID_POPUP_CONTINUE("AMO Order ID Popup Continue"),
    WEB_VIEW_SAFARI("Web View Safari"),
    WEB_VIEW_SHARE("Web View Share"),
    WEB_VIEW_CLOSED("Web View Closed"),
    ADDITIONAL_EMAIL_VERIFICATION_CODE("Additional Email Verification Code"),
    /**
     * Its "- Close" partner, ORDER_UPDATES_SETTINGS_REDIRECT_CLOSE, is declared much later, after
     * the Amazon popup entries.
     */
    ORDER_UPDATES_SETTINGS_REDIRECT_SETTINGS("Order Updates Settings Redirect - Settings"),
    MY_LOCATION_SETTINGS_REDIRECT_SETTINGS("My Location Settings Redirect - Settings"),
    MY_LOCATION_SETTINGS_REDIRECT_CLOSE("My Location Settings Redirect - Close"),
    MY_LOCATION_DISABLED_LOCALLY_REDIRECT_SETTINGS("My Location Disabled Locally Redirect - Settings"),
    MY_LOCATION_DISABLED_LOCALLY_REDIRECT_CLOSE("My Location Disabled Locally Redirect - Close"),
    DISMISSED_VARIABLE_ONBOARDING_CARD("Dismissed Variable Onboarding Card"),
    VARIABLE_ONBOARDING_CARD("Variable Onboarding Card"),
    VARIABLE_ONBOARDING_ACTION("Variable Onboarding Action"),
    SMART_TRACKING_ENABLED_POPUP_ADD_EMAIL("Smart Tracking Enabled Popup - Add Email"),
    SMART_TRACKING_ENABLED_POPUP_CLOSE("Smart Tracking Enabled Popup - Close"),
    SMART_TRACKING_ENABLED_POPUP_RECONNECT("Smart Tracking Enabled Popup - Reconnect"),
    CLOSE_VARIABLE_ONBOARDING("Close Variable Onboarding"),
    EMAIL_SELECTED_FOR_AMAZON("Email Selected For Amazon"),
    ADD_NEW_EMAIL_AMAZON_SELECTION_SCREEN("Add New Email Amazon Selection Screen"),
    CLOSE_AMAZON_SELECTION_SCREEN("Close Amazon Selection Screen"),
    EMAIL_NEEDED_FOR_AMAZON_POPUP_CONNECT_EMAIL("Email Needed For Amazon Popup - Connect Email"),
    EMAIL_CONNECTED_AMAZON_POPUP_CONNECT_AMAZON("Email Connected Amazon Popup - Connect Amazon"),
    ORDER_UPDATES_SETTINGS_REDIRECT_CLOSE("Order Updates Settings Redirect - Close"),
    EMAIL_RECONNECT_FOR_AMAZON_POPUP_CONNECT_EMAIL("Email Reconnect For Amazon Popup - Connect Email"),
    EMAIL_RECONNECT_FOR_AMAZON_POPUP_CLOSE("Email Reconnect For Amazon Popup - Close"),
    EMAIL_RECONNECT_FOR_AMAZON_POPUP_PRIVACY_SCREEN("Email Reconnect For Amazon Popup - Privacy Screen"),
    EMAIL_NEEDED_FOR_AMAZON_POPUP_PRIVACY_SCREEN("Email Needed For Amazon Popup - Privacy Screen"),
    /**
     * SYNC_ORDERS has the bare label "Sync Orders", and the next three constants add " -
     * Automatic", " - Skip" and " - Manual" to it.
     */
    SYNC_ORDERS("Sync Orders"),
    SYNC_ORDERS_AUTOMATIC("Sync Orders - Automatic"),
    SYNC_ORDERS_SKIP("Sync Orders - Skip"),
    SYNC_ORDERS_MANUAL("Sync Orders - Manual"),
    EMAIL_PROVIDER_DRAWER_GMAIL("Email Provider Drawer - Gmail"),
    /**
     * The trailing comma after the last constant is allowed in Kotlin, so a new entry can be
     * appended without editing this line.
     */
    EMAIL_PROVIDER_DRAWER_MICROSOFT("Email Provider Drawer - Microsoft"),
}

/*
 * Lists the screens, popups and other views that an analytics event can name. Each constant is
 * paired with the literal label held in value. Nothing computes value from the constant name, so
 * the two differ freely in spacing, case and wording, and a caller that needs the label must read
 * value rather than name or toString(). Declaration order fixes ordinal, so inserting a constant
 * shifts the ordinal of every later one while its value stays the same.
 */
package com.soltezo.app.analytics.events

/**
 * value is a read-only constructor property, so each label is set once here. No map from value
 * back to a constant is kept, so finding a constant by its label needs a search over entries.
 */
enum class ScreenViewed(val value: String) {
    WELCOME("Welcome"),
    ENABLE_NOTIFICATIONS("Enable Notifications"),
    NOTIFICATION_POPUP("Notification Popup"),
    ENABLE_NOTIFICATIONS_IN_SETTINGS_POPUP("Enable Notifications in Settings Popup"),
    ALLOW_NOTIFICATIONS_POPUP("Allow Notifications Popup"),
    ADD_AN_EMAIL("Add an Email"),
    CONNECT_YOUR_EMAIL("Connect Your Email"),
    /**
     * This value and the next few (ForgotPassword, SignIn, Signup, SignupForm) drop the spaces
     * between words, so a lookup using a spaced label would miss them.
     */
    EMAIL_VERIFICATION("EmailVerification"),
    CREATE_USERNAME("Create Username"),
    FORGOT_PASSWORD("ForgotPassword"),
    SIGN_IN("SignIn"),
    SIGNUP("Signup"),
    SIGNUP_FORM("SignupForm"),
    AMAZON_ONBOARDING("Amazon Onboarding"),
    DISPATCHER_CONNECTION_FAILED_MESSAGING("Dispatcher Connection Failed Messaging"),
    OPEN_EMAIL_POPUP("Open Email Popup"),
    EMAIL_SUGGESTION_PILLS("Email Suggestion Pills"),
    DATA_PRIVACY("Data Privacy"),
    EMAIL_REAL_TALK_POPUP("Email Real Talk Popup"),
    EMAIL_PROVIDER_NOT_AVAILABLE("Email Provider Not Available"),
    ENTER_VERIFICATION_CODE("Enter Verification Code"),
    /**
     * The eight YEAR_IN_REVIEW_2022 entries share the value prefix "YiR 2022" rather than the
     * wording of the constant names, so a filter on the label must use that prefix.
     */
    YEAR_IN_REVIEW_2022_GLOBE("YiR 2022 Globe"),
    YEAR_IN_REVIEW_2022_TRACKING_SUMMARY("YiR 2022 Tracking Summary"),
    YEAR_IN_REVIEW_2022_TOP_MERCHANTS("YiR 2022 Top Merchants"),
    YEAR_IN_REVIEW_2022_MAP("YiR 2022 Map"),
    YEAR_IN_REVIEW_2022_CARBON_OFFSET("YiR 2022 Carbon Offset"),
    YEAR_IN_REVIEW_2022_GOOD_CAUSE("YiR 2022 Good Cause"),
    YEAR_IN_REVIEW_2022_MOST_TRACKED_MONTH("YiR 2022 Most Tracked Month"),
    YEAR_IN_REVIEW_2022_END_SUMMARY("YiR 2022 End Summary"),
    /**
     * Most Resolve entries carry a "Resolve - " prefix, and some add a second " - " level, such as
     * "Information Collection - Additional Details", so splitting a label on " - " gives two or
     * three parts.
     */
    RESOLVE_PHONE_NUMBER_NOT_SUPPORTED_POPUP("Resolve - Phone Number Not Supported Popup"),
    RESOLVE_PHONE_NUMBER_NOT_SUPPORTED("Resolve - Phone Number Not Supported"),
    /**
     * This value reads "Phone Verification is Wrong", while RESOLVE_PHONE_VERIFICATION_CODE_WRONG
     * below reads "Phone Verification Code is Wrong", so the two constants report different labels
     * despite their similar names.
     */
    RESOLVE_VERIFICATION_CODE_WRONG("Resolve - Phone Verification is Wrong"),
    RESOLVE_PHONE_VERIFICATION_LIMIT_REACHED("Resolve - Phone Verification Limit Reached"),
    RESOLVE_PHONE_VERIFICATION_LIMIT_REACHED_WARNING("Resolve - Phone Verification Limit Reached Warning"),
    RESOLVE_PHONE_VERIFICATION_CODE_WRONG("Resolve - Phone Verification Code is Wrong"),
    /**
     * This value has no "Resolve - " prefix, so a match on that prefix leaves it out; the same
     * holds for RESOLVE_FILE_POLICE_REPORT and its "File Police Report".
     */
    RESOLVE_PHONE_VERIFICATION_COMPLETED("Phone Verification Completed"),
    RESOLVE_VERIFY_PHONE_NUMBER("Resolve - Verify Phone Number"),
    RESOLVE_VERIFY_VERIFICATION_CODE("Resolve - Verify Phone Number Verification Code"),
    RESOLVE_INFORMATION_COLLECTION("Resolve - Information Collection"),
    RESOLVE_INFORMATION_COLLECTION_ADDITIONAL_DETAILS("Resolve - Information Collection - Additional Details"),
    RESOLVE_SUBMIT_CLAIM("Resolve - Submit Claim"),
    RESOLVE_SUBMIT_POLICE_REPORT("Resolve - Submit Police Report"),
    RESOLVE_INFORMATION_COLLECTION_ADD_POLICE_REPORT("Resolve - Information Collection - Add Police Report"),
    RESOLVE_LOADING("Resolve - Loading"),
    RESOLVE_RESOLUTION_PREFERENCE("Resolve - Resolution Preference"),
    RESOLVE_NETWORK_FAILURE("Resolve - Network Failure"),
    RESOLVE_CLAIM_STATUS("Resolve - Claim Status"),
    RESOLVE_REASON("Resolve - Reason"),
    RESOLVE_FILE_POLICE_REPORT("File Police Report"),
    RESOLVE_DELIVERY_VERIFICATION("Resolve - Delivery Verification"),
    RESOLVE_MERCHANT_CONTACT_INFO("Resolve - Merchant Contact Info"),
    RESOLVE_CLAIM_SUMMARY("Resolve - Claim Summary"),
    RESOLVE_AFFIDAVIT_MODAL_STARTED("Resolve - Affidavit Modal Started"),
    RESOLVE_AFFIDAVIT_MODAL_COMPLETED("Resolve - Affidavit Modal Completed"),
    RESOLVE_REVIEW_CLAIM_DETAILS("Resolve - Review Claim Details"),
    RESOLVE_PAY_PAL_EMAIL_ADDRESS("Resolve - PayPal Email Address"),
    RESOLVE_CHANGE_ISSUE("Resolve - Change Issue"),
    RESOLVE_EDIT_DETAILS("Resolve - Edit Details"),
    RESOLVE_VERIFY_SHIPPING_ADDRESS("Resolve - Verify Shipping Address"),
    RESOLVE_EDIT_SHIPPING_ADDRESS("Resolve - Edit Shipping Address"),
    /**
     * These entries use a "Returns - " prefix, while RETURNS further down carries the plain label
     * "Returns".
     */
    RETURNS_LOADING("Returns - Loading"),
    RETURNS_WEB_VIEW("Returns - Web View"),
    RETURNS_EMAIL("Returns - Email"),
    ORDER_DETAILS("Order Details"),
    ORDER_DETAIL_INFORMATION("Order Detail Information"),
    ORDER_DETAIL_PACKAGES("Order Detail Packages"),
    /**
     * The value says "Carrier Pickup Delay Popup", not "event", and REMOVE_ORDER_POPUP below
     * reports "Remove Order Card"; the string, not the constant name, is what a caller passes on.
     */
    CARRIER_PICKUP_DELAYED_EVENT("Carrier Pickup Delay Popup"),
    DIGITAL_ORDER_MODAL("Digital Order Modal"),
    IN_STORE_PICKUP_MODAL("In Store Pickup Modal"),
    ORDER_CARD_MORE_OPTIONS("Order Card - More Options"),
    REMOVE_ORDER_POPUP("Remove Order Card"),
    ORDER_REPORT_INCORRECT_INFO("Report Incorrect Information"),
    MARK_AS_DELIVERED_SHIPMENT_SELECTION("Mark As Delivered Shipment Selection"),
    ORDER_SHARE_UNAUTHENTICATED_MAP("Order Share Unauthenticated Map"),
    ORDER_SHARE_LINK_EXPIRED_POPUP("Order Share Link Expired Popup"),
    ORDER_SHARE_POPUP("Order Share Popup"),
    MAP("Map"),
    AMAZON_SIGN_IN_CARD("Amazon Sign In Card"),
    CONNECT_EMAIL_CARD("Connect Email Card"),
    RECONNECT_EMAIL_CARD("Reconnect Email Card"),
    AMAZON_DISCONNECTED_POPUP("Amazon Disconnected Popup"),
    VARIABLE_ONBOARDING("Variable Onboarding"),
    VARIABLE_ONBOARDING_LINK_EMAIL("Variable Onboarding Link Email"),
    ORDER_HISTORY("Order History"),
    MERCHANT_PREVIOUS_ORDERS("Merchant Previous Orders"),
    EMPTY_ORDER_CONNECT_A_GMAIL_PROMPT("Empty Order Connect a Gmail Prompt"),
    ORDER_HISTORY_EMPTY_STATE("Order History Empty State"),
    MERCHANT_PREVIOUS_ORDERS_EMPTY_STATE("Merchant Previous Orders Empty State"),
    PROFILE("Profile"),
    SETTINGS("Settings"),
    PERSONAL("Personal"),
    NOTIFICATIONS("Notifications"),
    LINKED_EMAILS("LinkedEmails"),
    SUPPORT("Support"),
    TERMS_OF_SERVICE("Terms of Service"),
    PRIVACY_POLICY("Privacy Policy"),
    UPDATE_APP_POPUP("Update App Popup"),
    DISCOVER("Discover"),
    DISCOVER_FEED("Discover Feed"),
    /**
     * This value omits the "Discover" word that its neighbours' labels start with.
     */
    DISCOVER_FOLLOWING_FEED("Following Feed"),
    DISCOVER_LOCATION("Discover Location"),
    DISCOVER_PRODUCT_DETAIL("Discover Product Detail"),
    DISCOVER_SEARCH("Discover Search"),
    DISCOVER_MERCHANT_STORE("Discover Merchant Store"),
    /**
     * These three values join words with underscores ("Store_Orders_Tab"), unlike the spaced form
     * used elsewhere; DISCOVER_MERCHANT_STORE above holds the shorter "Discover Merchant Store".
     */
    DISCOVER_MERCHANT_STORE_ORDERS("Discover Merchant Store_Orders_Tab"),
    DISCOVER_MERCHANT_STORE_SHOP("Discover Merchant Store_Shop_Tab"),
    DISCOVER_MERCHANT_STORE_RESOLVE("Discover Merchant Store_Resolve_Tab"),
    MERCHANT_STORE_VIEWED("Merchant Store Viewed"),
    DISCOVER_STORY("Discover Story"),
    STORY_VIDEO_VIEWS("Story Video Views"),
    STORY_VIDEO_VIEW_TIME("Story Video View Time"),
    STORY_VIDEO_AUDIO("Story Video Audio"),
    DISCOVER_START_ONBOARDING("Discover Start Onboarding"),
    /**
     * Discover onboarding labels share a "Discover Onboarding - " prefix, and GET_STARTED alone
     * adds "Screen" to its label.
     */
    DISCOVER_ONBOARDING_REQUEST_EARLY_ACCESS("Discover Onboarding - Request Early Access"),
    DISCOVER_ONBOARDING_EARLY_ACCESS_REQUESTED("Discover Onboarding - Early Access Requested"),
    DISCOVER_ONBOARDING_GET_STARTED("Discover Onboarding - Get Started Screen"),
    DISCOVER_ONBOARDING_ENTER_CITY("Discover Onboarding - Enter City"),
    DISCOVER_ONBOARDING_DEPARTMENT_SELECTION("Discover Onboarding - Department Selection"),
    DISCOVER_ONBOARDING_PRODUCT_INTERESTS("Discover Onboarding - Product Interests"),
    DISCOVER_ONBOARDING_RETRY("Discover Onboarding - Retry"),
    DISCOVER_ONBOARDING_SUBMITTING("Discover Onboarding - Submitting"),
    COLLECTION_DETAILS("Collection Details"),
    NO_CONNECTION_DIALOG("No Internet Connection Popup"),
    /**
     * The value contains an emoji, so the source encoding and any code comparing this string must
     * keep its exact Unicode code points.
     */
    OUTAGE_DIALOG("Oops 😬 Popup"),
    LAUNCH_SCREEN("Launch Screen"),
    MERCHANT("Merchant"),
    AMAZON_SIGN_IN("Amazon Sign In"),
    CONNECT_AN_EMAIL("Connect an Email"),
    AMAZON_EMAIL_CAPTURE("Amazon Email Capture"),
    WEB("Web"),
    DEVELOPER("Developer"),
    DEVELOPER_FEATURE_FLAGS("Developer Feature Flags"),
    ENGAGE_RECOMMENDATION_PRODUCT("Engage Recommendation - Product"),
    ENGAGE_RECOMMENDATION_MERCHANT("Engage Recommendation - Merchant"),
    ENGAGE_PRODUCT_RECOMMENDATION_VIEWED("Product Recommendation Product Viewed"),
    /**
     * As with several entries, these labels ("Pizza Tracker", "Purchase Thank You Page") do not
     * repeat the constant names, so the names cannot be used to rebuild the strings.
     */
    PIZZA_TRACKER_OPENED("Pizza Tracker"),
    DAC_PURCHASE_THANK_YOU_PAGE("Purchase Thank You Page"),
    ROUTE_WEB_VIEW("Route Web View"),
    /**
     * The seven ADD_MANUAL_ORDER entries report labels that begin with "AMO", and
     * AMO_ROUTE_ID_POPUP further down shares that prefix, so a prefix match on "AMO" covers all
     * eight.
     */
    ADD_MANUAL_ORDER_WRONG_TRACKING_POP_UP("AMO Wrong Tracking Number Pop Up"),
    ADD_MANUAL_ORDER_ORDER_NUMBER_POP_UP("AMO Order Number Input Pop Up"),
    ADD_MANUAL_ORDER_DUPLICATE_ORDER_POP_UP("AMO Duplicate Order Pop Up"),
    ADD_MANUAL_ORDER_MERCHANT_LIST("AMO Add Merchant List"),
    ADD_MANUAL_ORDER_PACKAGE_OVERVIEW("AMO Package Overview"),
    ADD_MANUAL_ORDER_AMAZON_ORDER("AMO Add Amazon Order Screen"),
    ADD_MANUAL_ORDER_ENTER_TRACKING_NUMBER("AMO Add Tracking Number"),
    TRACK_ADD_TRACKING_NUMBER("Add Tracking Number Modal"),
    /**
     * The apostrophe here is the typographic ’ rather than the ASCII ', so a comparison typed with
     * a plain apostrophe will not match.
     */
    ALREADY_TRACKING_SHIPMENT_POPUP("You’re already tracking this shipment Popup"),
    PHONE_VERIFICATION_STARTED("Phone Verification Started"),
    EMAIL_LANDING_PAGE_AUTOMATIC_TRACKING_NO_THANKS("Email Landing Page - Automatic Tracking, No Thanks"),
    WISMO_MERCHANT_SUBMITTED("WISMO Merchant Submitted"),
    ATT_PROMPT("ATT Prompt"),
    ATT_SOFT_PROMPT("ATT Soft Prompt"),
    ADD_MERCHANT("Add Merchant"),
    FAQ("FAQ"),
    /**
     * BugReporting, ContactSupport and, further down, PersonalCollection follow the unspaced
     * style, while nearby labels such as "Powered By Route - Dialog" keep spaces.
     */
    BUG_REPORTING("BugReporting"),
    CONTACT_SUPPORT("ContactSupport"),
    POWERED_BY_ROUTE_DIALOG("Powered By Route - Dialog"),
    RESOLVE_CENTER_WISMO("Resolve Center WISMO"),
    ENTER_ADDITIONAL_EMAIL("Enter Additional Email"),
    AMO_ROUTE_ID_POPUP("AMO RouteID Popup"),
    DISCOVER_LOCATION_PICKER("Discover Location Picker"),
    PERSONAL_COLLECTION("PersonalCollection"),
    RETURNS("Returns"),
    ORDER_UPDATES_SETTINGS_REDIRECT_POPUP("Order Updates Settings Redirect Popup"),
    MY_LOCATION_SETTINGS_REDIRECT_POPUP("My Location Settings Redirect Popup"),
    MY_LOCATION_DISABLED_LOCALLY_REDIRECT_POPUP("My Location Disabled Locally Redirect Popup"),
    SMART_TRACKING_ENABLED_POPUP("Smart Tracking Enabled Popup"),
    AMAZON_EMAIL_SELECTION_SCREEN("Amazon Email Selection Screen"),
    EMAIL_NEEDED_FOR_AMAZON_POPUP("Email Needed For Amazon Popup"),
    EMAIL_CONNECTED_AMAZON_POPUP("Email Connected Amazon Popup"),
    EMAIL_RECONNECT_FOR_AMAZON_POPUP("Email Reconnect For Amazon Popup"),
    STACKED_PINS("Stacked Pins"),
    VERIFY_ACCOUNT_DELETION_REQUEST_POPUP("Verify Account Deletion Request Popup"),
    ACCOUNT_DELETION_REQUEST_CONFIRMATION_POPUP("Account Deletion Request Confirmation Popup"),
    SYNC_ORDERS_LOGOS("Sync Orders Logos"),
    SYNC_ORDERS_LIST("Sync Orders List"),
    SYNC_ORDERS_NEUTRAL("Sync Orders Neutral"),
    EMAIL_PROVIDER_DRAWER("Email Provider Drawer"),
    /**
     * Kotlin needs this semicolon only when members follow the constants; none do here, and new
     * constants go before it.
     */
    DELIVERY_NOTIFICATIONS_SCREEN("Delivery Notifications Screen");
}

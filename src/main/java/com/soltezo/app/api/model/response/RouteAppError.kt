/*
 * Each constant fixes its flag, code and message at declaration; codes start at 12000 and rise in
 * declaration order under area headings. Codes are strings, not numbers, so lookups must compare
 * text. Enum ordinals follow declaration order, so inserting a constant mid-list shifts every
 * ordinal after it, which matters to anything that stores ordinals.
 */
package com.soltezo.app.api.model.response

/**
 * Enum of possible errors that can occur throughout the app.
 *
 * @property affectsAppStability If this error affects app stability
 * @property code The code associated with the error
 * @property message A brief description of the error
 */
enum class RouteAppError(val affectsAppStability: Boolean, val code: String, val message: String) {
    /**
     * EMPTY is the only constant whose affectsAppStability is false and whose message is blank.
     */
    EMPTY(false, "12000", ""),

    // Core
    NO_ENCRYPTED_PREFERENCES(true, "12001", "Encrypted preferences are null"),
    COULD_NOT_CREATE_SESSION(true, "12002", "SessionManager was not able to start a session with given token"),

    // Location
    LOCATION_HELPER_IO_EXCEPTION(true, "12004", "DiscoverLocationHelper IO exception"),
    LOCATION_HELPER_ILLEGAL_STATE(true, "12005", "DiscoverLocationHelper in an illegal state"),

    // Discover
    DISCOVER_LOCAL_COLLECTION_NOT_FOUND(true, "12008", "Could not find collection to save to."),
    /**
     * This message is shared with GOOGLE_API_ERROR and YAHOO_SSO_ERROR, so only the code or the
     * constant itself tells these three apart.
     */
    GOOGLE_SIGN_IN_EMPTY_TOKEN(true, "12009", "Unable to login at this time"),
    GOOGLE_API_ERROR(true, "12010", "Unable to login at this time"),

    // User Account
    CORE_NOTIFICATION_ERROR(true, "12011", "Exception while registering device"),
    ARMOR_PIERCER_KEEP_SIGNED_IN(true, "12012", "Amazon Armor Piercer Keep Me Signed In Error"),

    // Discover Video Player
    DISCOVER_VIDEO_PLAYER(true, "12013", "Error in brand story video player"),

    // Core
    CORE_CREATE_ENCRYPTED_PREFS(true, "12014", "Error while creating encrypted prefs"),

    // Location Suggestion
    LOCATION_SUGGESTIONS_RESPONSE(true, "12016", "Error while getting location suggestions"),
    MISSING_MERCHANT(true, "12017", "Order response does not include all merchants"),

    // Photo Cropper
    PHOTO_CROPPER_ERROR(true, "12018", "Photo cropper could not crop the image"),

    // Location Helper
    LOCATION_HELPER_EXCEPTION(true, "12019", "LocationHelper exception"),
    LOCATION_HELPER_EMPTY_LOCATION(true, "12020", "LocationHelper empty location"),

    // Microsoft Account
    MICROSOFT_OAUTH_SETUP_ERROR(true, "12021", "Error setting up MSAL for Microsoft OAuth"),
    MICROSOFT_OAUTH_IDTOKEN_NULL_ERROR(true, "12022", "Microsoft Account idToken is null"),
    MICROSOFT_OAUTH_ERROR(true, "12023", "Error during Microsoft OAuth"),

    // Discover Web View Checkout
    DISCOVER_WEB_VIEW_CHECKOUT_ERROR(true, "12024", "Error parsing checkout data"),
    DISCOVER_DAC_MERCHANT_DOWNLOAD_ERROR(true, "12025", "Could not download merchant info for congratulations screen"),

    // Resolve Damaged Items
    RESOLVE_DAMAGED_ITEM_PHOTO_HANDLING_ERROR(true, "12026", "Something went wrong uploading damaged item"),

    // OkHttp
    NULL_HTTP_BODY(true, "12027", "Successful http response with null body"),

    // Save Photo Error
    SAVE_PHOTO_ERROR(true, "12028", "Error saving to device photos"),

    // Deep Links
    DEEP_LINK_NAVIGATION_ERROR(true, "12029", "Error navigating to deep link"),

    MAP_PIZZA_CARD_INVALID_TYPE(true, "12030", "Invalid map pizza card type"),

    // Core-Data
    SETTINGS_DATASTORE_ERROR(true, "12031", "Error getting/retrieving local settings data"),

    // Split Config
    SPLIT_CONFIG_PARSE_ERROR(true, "12032", "Error parsing split config json"),

    // Bottom Nav
    MENU_ITEM_SELECTED_ERROR(true, "12033", "Navigation error selecting bottom tab"),

    // Active Order Map
    MAP_ANIMATION_ERROR(true, "12034", "Error animating package route"),

    // Memory Leaks
    DAILY_BUILD_LEAK(true, "12035", "Leak detected in daily build"),

    /**
     * Codes are not contiguous: 12003, 12006, 12007, 12015, 12036 and 12041 belong to no constant,
     * so before adding an entry, check the whole list for uniqueness instead of counting.
     */
    GOOGLE_API_PARCELABLE_ERROR(true, "12037", "Could not handle Google Sign In result"),

    // UserAgentStringService
    COULD_NOT_GET_UAS(true, "12038", "Could not get default user agent string"),

    SPLIT_LOG(true, "12039", "Split logs"),

    // Get Order Use Case
    ORDER_PIERCED_WITHOUT_ITEMS(true, "12040", "Order pierced without items"),

    /**
     * The two fetch errors here and the three START entries below give each Amplitude Experiment
     * failure its own code, so timeout and host problems at startup can be told apart from a
     * generic start error.
     */
    AMPLITUDE_EXPERIMENT_USER_CHANGE_ERROR(true, "12042", "Error fetching Amplitude Experimentation with new user id"),
    AMPLITUDE_VARIANT_ERROR(true, "12043", "Error with fetching an Amplitude Experiment Variant"),
    YAHOO_SSO_ERROR(true, "12044", "Unable to login at this time"),
    AMPLITUDE_EXPERIMENT_START_GENERIC_ERROR(true, "12045", "Error starting Amplitude Experimentation"),
    AMPLITUDE_EXPERIMENT_START_TIMEOUT(true, "12046", "Timeout starting Amplitude Experimentation"),
    /**
     * The last constant ends the list without a semicolon, which Kotlin allows only because the
     * enum declares no further members; adding a method or companion object needs one.
     */
    AMPLITUDE_EXPERIMENT_START_HOST_ERROR(true, "12047", "Host error starting Amplitude Experimentation")
}

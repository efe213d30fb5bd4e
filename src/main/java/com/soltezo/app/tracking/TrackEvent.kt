package com.soltezo.app.tracking

/**
 * Every subtype needs a branch in the when of name, category and params. These are expressions
 * over a sealed class, so a new subtype without all three branches does not compile. Singleton
 * objects share one instance, so their cached values and their lastScreenTracked are shared across
 * the whole process. Each data class instance has its own. lastScreenTracked is declared in this
 * body, not in a constructor, so it is not part of equals, hashCode, toString or copy, and a copy
 * starts again at "".
 */
sealed class TrackEvent {
    /**
     * When a user is signed out
     * */
    object SignedOut : TrackEvent()

    /**
     * When a user selects sign in with google button and a state occurs
     * */
    data class SigninWithGoogle(val state: EventState, val statusCode: String) : TrackEvent()

    /**
     * When a user selects sign in with apple button and a state occurs
     * */
    data class SigninWithApple(val state: EventState? = null) : TrackEvent()

    /**
     * When a user enters credentials and selects sign in button and a state occurs
     * */
    data class SigninWithEmail(val state: EventState) : TrackEvent()

    /**
     * When a user enters credentials and selects sign up button and a state occurs
     * */
    data class SignUp(
        val state: EventState,
        val provider: EventProvider,
        val statusCode: String = ""
    ) : TrackEvent()

    /**
     * When a user selects forget password and a state occurs
     * */
    data class ForgotPassword(val state: EventState) : TrackEvent()

    /**
     * When a user successfully completes onboarding
     * */
    data class AccountCreated(val provider: EventProvider) : TrackEvent()

    // View Order Details
    data class ViewOrderDetails(val merchant: String, val merchantId: String) : TrackEvent()

    // Order Archived
    object OrderArchived : TrackEvent()

    // Mark as Delivered
    object MarkAsDelivered : TrackEvent()

    // Unmark as Delivered
    object UnmarkAsDelivered : TrackEvent()

    // Did Swipe To Map
    object DidSwipeToMapCard : TrackEvent()

    // Order Detail Opened tab
    data class OrderDetailTabSelected(val tab: String) : TrackEvent()

    // Route ID Copied
    object RouteIDCopied : TrackEvent()

    // Opened Order Cell Edit Shortcuts
    object OpenedOrderCellEditShortcuts : TrackEvent()

    // Tracking No Copied
    object TrackingCopied : TrackEvent()

    // Information Copied
    object InformationCopied : TrackEvent()

    // Added a operation order that was missing Tracking Number in the first place
    object AddedTrackingNumber : TrackEvent()

    // Armor Piercer Used to User Manual add or change Tracking Number
    object ArmorPiercer : TrackEvent()

    // Create NEW TrackingEvent: User Manually added Order
    object OrderCreated : TrackEvent()

    // Add Merchant to Manually Add Order
    data class AddMerchantToAddOrder(val merchantName: String) : TrackEvent()

    // Order Mapped
    object OrderMapped : TrackEvent()

    // Order Last Mile
    object OrderLastMile : TrackEvent()

    // Order Delivered
    object OrderDelivered : TrackEvent()

    // Map Delivery
    data class OrdersTrackedOnMap(
        val merchant: String,
        val merchantId: String,
        val orderId: String
    ) : TrackEvent()

    // Open Share Sheet
    data class OrderShareStarted(val merchant: String) : TrackEvent()

    // Share sheet appeared
    object OrderShareSheetAppear : TrackEvent()

    // Selected platform to share on
    data class OrderShareCompleted(val platform: String, val merchant: String) : TrackEvent()

    /**
     * When a push permission status is changed
     * */
    data class PushPermissions(var state: String? = null) : TrackEvent()

    /**
     * When a user selects the enable Notifications button and a state occurs
     * */
    data class EnableNotifications(var state: EventState? = null) : TrackEvent()

    /**
     * When a user sucessfully selects the enable Notifications button
     * */
    object NotificationsEnabled : TrackEvent()

    /**
     * When a user selects Linked Email Button
     * */
    object LinkEmailStarted : TrackEvent()

    /**
     * When a user has linked their email through either Apple or Google
     * */
    object LinkedEmail : TrackEvent()

    /**
     * Event if another email account is linked
     * */
    object AdditionalAccountLinked : TrackEvent()

    /**
     * Event if account unlinked
     * */
    object AccountUnlinked : TrackEvent()

    /**
     * User Parser Enable
     * */
    object ParserEnabled : TrackEvent()

    // Claim Submitted
    data class ClaimSubmitted(
        val reason: String,
        val success: Boolean,
        val merchant: String,
        val orderValue: String,
        val numberOfOrderItems: Int?,
        val claimValue: String,
        val numberOfClaimItems: Int
    ) : TrackEvent()

    // View Merchant Screen
    data class ViewMerchantScreen(
        var merchant: String? = null,
        var merchantId: String? = null
    ) : TrackEvent()

    // Merchant Profile Viewed
    data class MerchantProfileViewed(
        var merchant: String? = null,
        var merchantId: String? = null
    ) : TrackEvent()

    // Merchant Website Viewed
    data class MerchantWebsiteViewed(val merchant: String, val merchantId: String) : TrackEvent()

    // Merchant Contact Tapped
    data class MerchantContactTapped(
        var merchant: String? = null,
        var merchantId: String? = null
    ) : TrackEvent()

    // Merchant Voted To Join Route
    data class MerchantVotedToJoinRoute(val merchant: String, val merchantId: String) : TrackEvent()

    // Merchant Voted Contact Information
    data class MerchantVotedContactInformation(
        var merchant: String? = null,
        var merchantId: String? = null
    ) : TrackEvent()

    // Merchant Promo Content Viewed
    data class MerchantPromoContentViewed(
        val merchant: String,
        val merchantID: String,
    ) : TrackEvent()

    // Merchant Promo Content Tapped
    data class MerchantPromoContentTapped(
        val merchant: String,
        val merchantID: String,
        val type: MerchantPromoContentType
    ) : TrackEvent()

    /**
     * Custom action Taps By The User
     */
    data class Tapped(
        val action: String,
        val customParams: Map<String, String>? = null
    ) : TrackEvent()

    /**
     * On View Screen
     */
    data class ViewScreen(
        val screen: String,
        val customParams: Map<String, String>? = null
    ) : TrackEvent() {

        // Display strings meant as keys in ViewScreen.customParams. They are merged after "screen"
        // and "OpenedFrom", and none of these values match either of those keys, so they never
        // replace them.
        enum class CustomParamKeys(val value: String) {
            REASON("Reason"),
            MERCHANT_NAME("Merchant Name"),
            MERCHANT("Merchant")
        }
    }

    // Event By Notification
    data class LaunchMessage(
        var message: String? = null,
        var type: String? = null
    ) : TrackEvent()

    // Event By CP Notification Action
    data class LaunchAction(var type: String? = null) : TrackEvent()

    // Route Crash Event
    data class RouteCrashEvent(
        val crashException: String,
        val crashMessage: String
    ) : TrackEvent()

    // App Launch Event
    object AppLaunchEvent : TrackEvent()

    // Error Event
    data class ErrorEvent(
        val errorCode: String = "",
        val message: String = "",
        val routeErrorMessage: String = "",
        val routeExceptionFileName: String = "",
        val routeExceptionLine: String = "",
        val routeExceptionFunction: String = ""
    ) : TrackEvent()

    // Shared Route Event
    object SharedRoute : TrackEvent()

    // Trigger Apptentive for dev
    object TriggerApptentiveForDev: TrackEvent()

    /**
     * When the screen is viewed, set the analytics [lastScreenTracked]
     * so we can track where the user was when they viewed a certain screen
     * */
    var lastScreenTracked = ""

    /**
     * Computed on first read and cached for this instance; for the objects, that means once per
     * process. Some subtypes share a name. The three sign-in events all report "Sign In" and
     * differ only by Provider in params. ViewMerchantScreen and ViewScreen both report "Screen
     * Viewed" and differ by the "screen" entry.
     */
    val name: String by lazy {
        // No else branch, so the compiler checks that every subtype is covered.
        when (this) {
            is SignedOut -> "Sign Out"
            is SigninWithGoogle -> "Sign In"
            is SigninWithApple -> "Sign In"
            is SigninWithEmail -> "Sign In"
            is SignUp -> "Sign Up"
            is ForgotPassword -> "Forgot Password"
            is AccountCreated -> "Account Created"
            is ViewOrderDetails -> "Order Detail Opened"
            is OrderArchived -> "Order Archived"
            is MarkAsDelivered -> "Mark as Delivered"
            is UnmarkAsDelivered -> "Unmark as Delivered"
            is DidSwipeToMapCard -> "Map Card Viewed"
            is OrderDetailTabSelected -> "Order Detail Tab Selected"
            is RouteIDCopied -> "Route ID Copied"
            is OpenedOrderCellEditShortcuts -> "Opened Order Cell Edit Shortcuts"
            is TrackingCopied -> "Tracking Number Copied"
            is InformationCopied -> "Information Copied"
            is AddedTrackingNumber -> "Added A Tracking Number To An Order"
            is ArmorPiercer -> "Armor Piercer"
            is OrderCreated -> "Order Created"
            is AddMerchantToAddOrder -> "Add Merchant to Manually Add Order"
            is OrderMapped -> "Order Mapped"
            is OrderLastMile -> "Order Last Mile"
            is OrderDelivered -> "Order Delivered"
            is OrdersTrackedOnMap -> "Orders Tracked on Map"
            is OrderShareStarted -> "Order Share Started"
            is OrderShareSheetAppear -> "Order Share Sheet Appear"
            is OrderShareCompleted -> "Order Share Completed"
            is PushPermissions -> "Push Permissions"
            is EnableNotifications -> "Enable Push Notifications"
            is NotificationsEnabled -> "Notifications Enabled"
            is LinkEmailStarted -> "Link Email Started"
            is LinkedEmail -> "Linked Email"
            is AdditionalAccountLinked -> "Account Linked"
            is AccountUnlinked -> "Account Unlinked"
            is ParserEnabled -> "Parser Enabled"
            is ClaimSubmitted -> "Claim Submitted"
            is ViewMerchantScreen -> "Screen Viewed"
            is MerchantProfileViewed -> "Merchant Profile Viewed"
            is MerchantWebsiteViewed -> "Merchant Website Viewed"
            is MerchantContactTapped -> "Merchant Contact Tapped"
            is MerchantVotedToJoinRoute -> "Merchant Voted To Join Route"
            is MerchantVotedContactInformation -> "Merchant Voted Contact Information"
            is MerchantPromoContentViewed -> "Merchant Promo Content Viewed"
            is MerchantPromoContentTapped -> "Merchant Promo Content Tapped"
            is Tapped -> "Tapped"
            is ViewScreen -> "Screen Viewed"
            is LaunchMessage -> "Launch Notification"
            is LaunchAction -> "Launch Action"
            is RouteCrashEvent -> "Crash"
            is AppLaunchEvent -> "App Launch"
            is ErrorEvent -> "Error"
            is SharedRoute -> "Shared Route"
            is TriggerApptentiveForDev -> "Trigger Apptentive for Dev"
        }
    }

    /**
     * Computed on first read and cached like name. Every subtype must map to exactly one
     * EventCategory.
     */
    val category: EventCategory by lazy {
        when (this) {
            is SignedOut -> EventCategory.OTHER
            is SigninWithGoogle -> EventCategory.OTHER
            is SigninWithApple -> EventCategory.OTHER
            is SigninWithEmail -> EventCategory.OTHER
            is SignUp -> EventCategory.OTHER
            is ForgotPassword -> EventCategory.OTHER
            is AccountCreated -> EventCategory.OTHER
            is ViewOrderDetails -> EventCategory.NAVIGATION
            is OrderArchived -> EventCategory.OTHER
            is MarkAsDelivered -> EventCategory.OTHER
            is UnmarkAsDelivered -> EventCategory.OTHER
            is DidSwipeToMapCard -> EventCategory.NAVIGATION
            is OrderDetailTabSelected -> EventCategory.NAVIGATION
            is RouteIDCopied -> EventCategory.OTHER
            is OpenedOrderCellEditShortcuts -> EventCategory.OTHER
            is TrackingCopied -> EventCategory.OTHER
            is InformationCopied -> EventCategory.OTHER
            is AddedTrackingNumber -> EventCategory.OTHER
            is ArmorPiercer -> EventCategory.OTHER
            is OrderCreated -> EventCategory.OTHER
            is AddMerchantToAddOrder -> EventCategory.OTHER
            is OrderMapped -> EventCategory.OTHER
            is OrderLastMile -> EventCategory.OTHER
            is OrderDelivered -> EventCategory.OTHER
            is OrdersTrackedOnMap -> EventCategory.OTHER
            is OrderShareStarted -> EventCategory.OTHER
            is OrderShareSheetAppear -> EventCategory.OTHER
            is OrderShareCompleted -> EventCategory.OTHER
            is PushPermissions -> EventCategory.USER_PREFERENCES
            is EnableNotifications -> EventCategory.NAVIGATION
            is NotificationsEnabled -> EventCategory.USER_PREFERENCES
            is LinkEmailStarted -> EventCategory.USER_PREFERENCES
            is LinkedEmail -> EventCategory.USER_PREFERENCES
            is AdditionalAccountLinked -> EventCategory.USER_CONTENT
            is AccountUnlinked -> EventCategory.USER_CONTENT
            is ParserEnabled -> EventCategory.USER_PREFERENCES
            is ClaimSubmitted -> EventCategory.OTHER
            is ViewMerchantScreen -> EventCategory.NAVIGATION
            is MerchantProfileViewed -> EventCategory.NAVIGATION
            is MerchantWebsiteViewed -> EventCategory.NAVIGATION
            is MerchantContactTapped -> EventCategory.NAVIGATION
            is MerchantVotedToJoinRoute -> EventCategory.OTHER
            is MerchantVotedContactInformation -> EventCategory.OTHER
            is MerchantPromoContentViewed -> EventCategory.NAVIGATION
            is MerchantPromoContentTapped -> EventCategory.NAVIGATION
            is Tapped -> EventCategory.OTHER
            is ViewScreen -> EventCategory.NAVIGATION
            is LaunchMessage -> EventCategory.OTHER
            is LaunchAction -> EventCategory.OTHER
            is RouteCrashEvent -> EventCategory.OTHER
            is AppLaunchEvent -> EventCategory.OTHER
            is ErrorEvent -> EventCategory.OTHER
            is SharedRoute -> EventCategory.OTHER
            is TriggerApptentiveForDev -> EventCategory.OTHER
        }
    }

    /**
     * Everything is an event. This 'params' is used hold any other
     * data that comes along with that event.
     * */
    val params: Map<String, String?>? by lazy {
        // Lazy: the map is built once, on the first read, from the property values at that moment,
        // and then cached for this instance. Later changes to var properties such as state,
        // merchant or lastScreenTracked do not show up in it, and the assignments to
        // lastScreenTracked below also run only that once. For OpenedFrom to hold a caller's
        // value, lastScreenTracked must be set on this same instance before params is first read.
        // Tapped uses action as both key and value,
        // so Tapped("Save") gives {"Save": "Save"}; customParams entries are added after it and
        // win on a shared key. A ClaimSubmitted with a null numberOfOrderItems sends the string
        // "null".
        when (this) {
            is SignedOut -> null
            is SigninWithGoogle -> mapOf(
                "Provider" to EventProvider.GOOGLE.value,
                "state" to state.value,
                "statusCode" to statusCode
            )
            is SigninWithApple ->  mapOf(
                "Provider" to EventProvider.APPLE.value,
                "state" to state?.value
            )
            is SigninWithEmail -> mapOf("Provider" to EventProvider.EMAIL.value, "state" to state.value)
            is SignUp -> mapOf("state" to state.value, "provider" to provider.value, "statusCode" to statusCode)
            is ForgotPassword -> mapOf("state" to state.value)
            is AccountCreated -> mapOf("Provider" to provider.value)
            is ViewOrderDetails -> mapOf("OpenedFrom" to lastScreenTracked, "Merchant" to merchant, "MerchantId" to merchantId)
            is OrderArchived -> null
            is MarkAsDelivered -> null
            is UnmarkAsDelivered -> null
            is DidSwipeToMapCard -> null
            is OrderDetailTabSelected -> mapOf("tab" to tab)
            is RouteIDCopied -> null
            is OpenedOrderCellEditShortcuts -> null
            is TrackingCopied -> null
            is InformationCopied -> null
            is AddedTrackingNumber -> null
            is ArmorPiercer -> null
            is OrderCreated -> null
            is AddMerchantToAddOrder -> mapOf("Merchant" to merchantName)
            is OrderMapped -> null
            is OrderLastMile -> null
            is OrderDelivered -> null
            is OrdersTrackedOnMap -> mapOf(
                "Merchant" to merchant,
                "MerchantId" to merchantId,
                "OrderId" to orderId
            )
            is OrderShareStarted -> mapOf("Merchant" to merchant)
            is OrderShareSheetAppear -> null
            is OrderShareCompleted -> mapOf("Platform" to platform, "Merchant" to merchant)
            is PushPermissions -> mapOf("Push State" to state)
            is EnableNotifications -> mapOf("Push State" to state?.value)
            is NotificationsEnabled -> null
            is LinkEmailStarted -> null
            is LinkedEmail -> null
            is AdditionalAccountLinked -> null
            is AccountUnlinked -> null
            is ParserEnabled -> null
            is ClaimSubmitted -> mapOf(
                "Reason" to reason,
                "Success" to (if (success) "True" else "False"),
                "Merchant" to merchant,
                "OrderValue" to orderValue,
                "NumberOfOrderItems" to numberOfOrderItems.toString(),
                "ClaimValue" to claimValue,
                "NumberOfClaimItems" to numberOfClaimItems.toString()
            )
            is ViewMerchantScreen -> mapOf(
                "screen" to "Merchant",
                "Merchant" to merchant,
                "OpenedFrom" to lastScreenTracked,
                "MerchantId" to merchantId
            ).also { lastScreenTracked = "Merchant" }
            is MerchantProfileViewed -> mapOf(
                "Merchant" to merchant,
                "MerchantId" to merchantId
            )
            is MerchantWebsiteViewed -> mapOf("Merchant" to merchant, "MerchantId" to merchantId)
            is MerchantContactTapped -> mapOf(
                "Merchant" to merchant,
                "MerchantId" to merchantId
            )
            is MerchantVotedToJoinRoute -> mapOf("Merchant" to merchant, "MerchantId" to merchantId)
            is MerchantVotedContactInformation -> mapOf(
                "Merchant" to merchant,
                "MerchantId" to merchantId
            )
            is MerchantPromoContentViewed -> mapOf(
                "Merchant" to merchant,
                "MerchantId" to merchantID
            )
            is MerchantPromoContentTapped -> mapOf(
                "Merchant" to merchant,
                "MerchantId" to merchantID,
                "Type" to type.value
            )
            is Tapped -> mutableMapOf<String, String?>(action to action).also { map ->
                customParams?.let { map.putAll(it) }
            }
            is ViewScreen -> {
                // The map is mutable so customParams can be merged into it. putAll runs after the
                // two fixed entries, so a custom "screen" or "OpenedFrom" key replaces the values
                // set here.
                mutableMapOf<String, String?>(
                    "screen" to screen,
                    "OpenedFrom" to lastScreenTracked
                ).also { map ->
                    customParams?.let { map.putAll(it) }
                    // This runs after the map is built, so OpenedFrom keeps the previous screen
                    // and this instance's lastScreenTracked only becomes the new screen afterward.
                    // For example, with lastScreenTracked "Orders" and screen "Merchant",
                    // OpenedFrom is "Orders" and the field then reads "Merchant".
                    // ViewMerchantScreen does the same with the fixed value "Merchant".
                    lastScreenTracked = screen
                }
            }
            is LaunchMessage -> null
            is LaunchAction -> null
            is RouteCrashEvent -> mapOf(
                "Crash Exception" to crashException,
                "Crash Message" to crashMessage
            )
            is AppLaunchEvent -> null
            is ErrorEvent -> mapOf(
                "errorCode" to errorCode,
                "message" to message,
                "routeErrorMessage" to routeErrorMessage,
                "routeExceptionFileName" to routeExceptionFileName,
                "routeExceptionLine" to routeExceptionLine,
                "routeExceptionFunction" to routeExceptionFunction,
                "isRouteError" to true.toString()
            )
            is SharedRoute -> null
            is TriggerApptentiveForDev -> null
        }
    }
}

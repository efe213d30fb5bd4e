package com.soltezo.app.analytics.events

import com.soltezo.app.BuildConfig

/**
 * Sealed hierarchy representing all trackable analytics events.
 */
sealed class TrackEvent {
    /**
     * The name string is the event key. Its spelling mixes underscores, hyphens and spaces from
     * one event to the next, so each literal must be kept exactly as written.
     */
    abstract val name: String
    /**
     * Every value is a String. Numbers, enums and nulls are converted by each subclass before they
     * go in.
     */
    abstract val params: Map<String, String>
    abstract val category: EventCategory

    // ──────────────── Location Events ────────────────

    data class UserLocationEngaged(
        val orderId: String,
        val orderStatus: OrderStatus,
        val province: String?,
        val screenPixelTop: Int,
        val screenPixelLeft: Int,
        val widthPixelsOnScreen: Int,
        val heightPixelsOnScreen: Int,
        val longitude: String,
        val latitude: String
    ) : TrackEvent() {
        override val name = "user_location_engaged"
        override val category = EventCategory.USER_LOCATION
        /**
         * Built once on first read with Kotlin's default synchronized lazy, then reused. Because
         * the delegate sits in the class body, it is not part of the data class equals, hashCode
         * or copy.
         */
        override val params by lazy {
            // buildMap keeps insertion order, so keys come out in the order they are put.
            buildMap {
                put("order_id", orderId)
                put("order_status", orderStatus.value)
                // The key, not the value, carries the province: "ON" gives "is_province_ON" =
                // "true", and a null province gives "is_province_unknown". Each event therefore
                // has exactly one is_province_* key, and its value is always "true".
                put("is_province_${province ?: "unknown"}", "true")
                // Packs six values into one brace-wrapped, comma-joined string in this fixed
                // order: top, left, width, height, longitude, latitude. For example, 10, 20, 300,
                // 400, "-79.4", "43.6" gives "{10,20,300,400,-79.4,43.6}". A comma inside
                // longitude or latitude would make the fields ambiguous.
                put(
                    "location",
                    """{$screenPixelTop,$screenPixelLeft,$widthPixelsOnScreen,$heightPixelsOnScreen,$longitude,$latitude}"""
                )
            }
        }
    }

    // ──────────────── Order Events ────────────────

    data class OrderDetailViewed(
        val orderStatus: OrderStatus,
        val recipientId: String
    ) : TrackEvent() {
        /**
         * Parameter keys here are camelCase, while UserLocationEngaged uses snake_case keys.
         */
        override val name = "Order-Detail-Viewed"
        override val category = EventCategory.ORDER
        override val params by lazy {
            buildMap {
                put("orderStatus", orderStatus.value)
                put("recipientId", recipientId)
            }
        }
    }

    // ──────────────── Navigation Events ────────────────

    data class PageViewed(
        val screenName: String,
        val screenClass: String
    ) : TrackEvent() {
        override val name = "Page-Viewed"
        override val category = EventCategory.NAVIGATION
        override val params by lazy {
            mapOf("screenName" to screenName, "screenClass" to screenClass)
        }
    }

    // ──────────────── Support Events ────────────────

    data class HelpCenterViewed(
        val screenName: String
    ) : TrackEvent() {
        /**
         * The name contains both a space and hyphens ("Help Center-Viewed"). All Help Center
         * events share the "Help Center-" prefix.
         */
        override val name = "Help Center-Viewed"
        override val category = EventCategory.SUPPORT
        override val params by lazy { mapOf("screenName" to screenName) }
    }

    data class HelpCenterSearched(
        val searchKeyword: String
    ) : TrackEvent() {
        override val name = "Help Center-Searched"
        override val category = EventCategory.SUPPORT
        override val params by lazy { mapOf("searchKeyword" to searchKeyword) }
    }

    data class HelpCenterArticleViewed(
        val articleId: String,
        val articleName: String,
        val sectionId: String,
        val sectionName: String,
        val entryPoint: String
    ) : TrackEvent() {
        override val name = "Help Center-Article-Viewed"
        override val category = EventCategory.SUPPORT
        override val params by lazy {
            buildMap {
                put("articleId", articleId)
                put("articleName", articleName)
                put("sectionId", sectionId)
                put("sectionName", sectionName)
                put("entryPoint", entryPoint)
            }
        }
    }

    /**
     * Carries the same five keys as HelpCenterArticleViewed, plus channel.
     */
    data class HelpCenterArticleShared(
        val articleId: String,
        val articleName: String,
        val sectionId: String,
        val sectionName: String,
        val entryPoint: String,
        val channel: String
    ) : TrackEvent() {
        override val name = "Help Center-Article-Shared"
        override val category = EventCategory.SUPPORT
        override val params by lazy {
            buildMap {
                put("articleId", articleId)
                put("articleName", articleName)
                put("sectionId", sectionId)
                put("sectionName", sectionName)
                put("entryPoint", entryPoint)
                put("channel", channel)
            }
        }
    }

    /**
     * Carries the same five keys as HelpCenterArticleViewed, with a different event name.
     */
    data class HelpCenterArticleExited(
        val articleId: String,
        val articleName: String,
        val sectionId: String,
        val sectionName: String,
        val entryPoint: String
    ) : TrackEvent() {
        override val name = "Help Center-Article-Exited"
        override val category = EventCategory.SUPPORT
        override val params by lazy {
            buildMap {
                put("articleId", articleId)
                put("articleName", articleName)
                put("sectionId", sectionId)
                put("sectionName", sectionName)
                put("entryPoint", entryPoint)
            }
        }
    }

    // ──────────────── Protect Events ────────────────

    data class ProtectInAppProtectProtectPurchaseSheetShown(
        val merchant: String?,
        val merchantId: String?,
        val screenName: String,
        val buttonType: ProtectButtonType,
        val orderData: OrderAnalyticsData
    ) : TrackEvent() {
        override val name = "Protect-InAppProtect-ProtectPurchaseSheet-Shown"
        override val category = EventCategory.PROTECT
        override val params by lazy {
            // Order data is converted before the event's own keys are added.
            val orderParams = orderData.toParams()
            buildMap {
                // Null merchant and merchantId become "", so both keys are always present and
                // every value stays a non-null String.
                put("merchant", merchant ?: "")
                put("merchantId", merchantId ?: "")
                put("screenName", screenName)
                put("buttonType", buttonType.value)
                // putAll runs last, so any key also returned by toParams overwrites the merchant,
                // screenName or buttonType value set above.
                putAll(orderParams)
            }
        }
    }

    /**
     * Event fired when a protect purchase completes successfully.
     *
     * Maps to: "Protect-InAppProtect-ProtectPurchase-Completed"
     *
     * @param merchant Merchant name
     * @param merchantId Merchant ID
     * @param screenName ScreenName.name of the screen where purchase was initiated
     * @param buttonType The button Type
     * @param orderData Order analytics data from OrderAnalyticsData
     * @param revenue Purchase revenue
     * @param currency Currency code
     */
    data class ProtectInAppProtectProtectPurchaseCompleted(
        val merchant: String?,
        val merchantId: String?,
        val screenName: String,
        val buttonType: ProtectButtonType,
        val orderData: OrderAnalyticsData,
        val revenue: Double,
        val currency: String
    ) : TrackEvent() {
        override val name = "Protect-InAppProtect-ProtectPurchase-Completed"
        override val category = EventCategory.PROTECT
        override val params by lazy {
            // Same ordering as the sheet-shown event: order params are added last and win on key
            // clashes.
            val orderParams = orderData.toParams()
            buildMap {
                put("merchant", merchant ?: "")
                put("merchantId", merchantId ?: "")
                put("screenName", screenName)
                put("buttonType", buttonType.value)
                // Double.toString keeps a trailing ".0" and switches to exponent form for large
                // values. For example, 10.0 gives "10.0", 12.5 gives "12.5", and 1.0E7 gives
                // "1.0E7".
                put("revenue", revenue.toString())
                put("currency", currency)
                // Overwrites revenue or currency if toParams returns either key.
                putAll(orderParams)
            }
        }
    }

    // ──────────────── Resolve Events ────────────────

    /**
     * Event fired when Resolve Center screen is viewed.
     */
    object ResolveCenter : TrackEvent() {
        override val name = "Resolve Center"
        override val category = EventCategory.OTHER
        /**
         * Singleton events carry no data, so an eager empty map replaces the lazy one.
         */
        override val params = emptyMap<String, String>()
    }

    /**
     * Event fired when Resolve Claim Summary screen is viewed.
     *
     * @param screenName The screen name for the claim summary screen
     * @param screenType The screen type
     * @param orderId The order identifier associated with the claim
     * @param protectPurchaseChannel The protect purchase channel used
     */
    data class ResolveClaimSummaryViewed(
        val screenName: ResolveClaimSummaryScreenName,
        val screenType: ScreenType,
        val orderId: String,
        val protectPurchaseChannel: ProtectPurchaseChannel
    ) : TrackEvent() {
        override val name = "Resolve-Claim-Summary-Viewed"
        override val category = EventCategory.OTHER
        override val params by lazy {
            buildMap {
                put("screenName", screenName.value)
                put("screenType", screenType.value)
                put("orderId", orderId)
                put("protectPurchaseChannel", protectPurchaseChannel.value)
            }
        }
    }

    /**
     * Event fired when Resolve an Issue button is tapped in the Resolve In-App flow.
     *
     * @param merchant Merchant name
     * @param merchantId Merchant ID
     * @param orderId The order identifier associated with the order
     * @param protectPurchaseChannel The protect purchase channel used
     * @param screenName The screen name where the button was tapped
     * @param screenType The screen type
     */
    data class ResolveInAppResolveResolveAnIssueButtonTapped(
        val merchant: String?,
        val merchantId: String?,
        val orderId: String,
        val protectPurchaseChannel: ProtectPurchaseChannel?,
        val screenName: ResolveAnIssueButtonScreen,
        val screenType: ScreenType
    ) : TrackEvent() {
        /**
         * protectPurchaseChannel is nullable here, unlike in ResolveClaimSummaryViewed.
         */
        override val name = "Resolve-InAppResolve-ResolveAnIssue-Button-Tapped"
        override val category = EventCategory.OTHER
        override val params by lazy {
            buildMap {
                put("merchant", merchant ?: "")
                put("merchantId", merchantId ?: "")
                put("orderId", orderId)
                // A null channel is sent as "", so the key is always present.
                put("protectPurchaseChannel", protectPurchaseChannel?.value ?: "")
                put("screenName", screenName.value)
                put("screenType", screenType.value)
            }
        }
    }

    // ──────────────── Protect Subscription Events ────────────────

    /**
     * Event fired when the Protect In-App subscription upsell screen is viewed.
     *
     * Maps to: "Protect-InAppProtect-SubscriptionUpsell-Screen-Viewed"
     *
     * @param treatment Test treatment for subscription upsell experiment
     * @param testRound Test round for subscription upsell experiment
     * @param subscriptionCommitLength Subscription commitment length
     * @param subscriptionPrice Cost of the subscription
     * @param freeTrialDays Number of days in the free trial period
     */
    data class ProtectInAppProtectSubscriptionUpsellScreenViewed(
        val treatment: String,
        val testRound: String,
        val subscriptionCommitLength: String,
        val subscriptionPrice: Int,
        val freeTrialDays: Int
    ) : TrackEvent() {
        override val name = "Protect-InAppProtect-SubscriptionUpsell-Screen-Viewed"
        override val category = EventCategory.OTHER
        override val params by lazy {
            buildMap {
                put("treatment", treatment)
                put("testRound", testRound)
                put("subscriptionCommitLength", subscriptionCommitLength)
                // Sent as the plain integer text with no decimal point or currency formatting. For
                // example, 499 gives "499".
                put("subscriptionPrice", subscriptionPrice.toString())
                put("freeTrialDays", freeTrialDays.toString())
            }
        }
    }

    /**
     * Event fired when the Protect In-App subscription upsell button is tapped.
     *
     * Maps to: "Protect-InAppProtect-SubscriptionUpsell-Button-Tapped"
     *
     * @param treatment Test treatment for subscription upsell experiment
     * @param testRound Test round for subscription upsell experiment
     * @param subscriptionCommitLength Subscription commitment length
     * @param subscriptionPrice Cost of the subscription
     * @param freeTrialDays Number of days in the free trial period
     * @param buttonLabel The label shown on the upsell button
     */
    data class ProtectInAppProtectSubscriptionUpsellButtonTapped(
        val treatment: String,
        val testRound: String,
        val subscriptionCommitLength: String,
        val subscriptionPrice: Int,
        val freeTrialDays: Int,
        val buttonLabel: String
    ) : TrackEvent() {
        override val name = "Protect-InAppProtect-SubscriptionUpsell-Button-Tapped"
        override val category = EventCategory.OTHER
        override val params by lazy {
            buildMap {
                put("treatment", treatment)
                put("testRound", testRound)
                put("subscriptionCommitLength", subscriptionCommitLength)
                // Same integer-to-text conversion as the upsell screen event.
                put("subscriptionPrice", subscriptionPrice.toString())
                put("freeTrialDays", freeTrialDays.toString())
                put("buttonLabel", buttonLabel)
            }
        }
    }

    /**
     * Event fired when the Protect In-App subscription waitlist screen is viewed.
     *
     * Maps to: "Protect-InAppProtect-SubscriptionWaitlist-Screen-Viewed"
     *
     * @param treatment Test treatment for subscription upsell experiment
     * @param testRound Test round for subscription upsell experiment
     * @param subscriptionCommitLength Subscription commitment length
     * @param subscriptionPrice Cost of the subscription
     * @param freeTrialDays Number of days in the free trial period
     */
    data class ProtectInAppProtectSubscriptionWaitlistScreenViewed(
        val treatment: String,
        val testRound: String,
        val subscriptionCommitLength: String,
        val subscriptionPrice: Int,
        val freeTrialDays: Int
    ) : TrackEvent() {
        override val name = "Protect-InAppProtect-SubscriptionWaitlist-Screen-Viewed"
        override val category = EventCategory.OTHER
        override val params by lazy {
            buildMap {
                put("treatment", treatment)
                put("testRound", testRound)
                put("subscriptionCommitLength", subscriptionCommitLength)
                // Same integer-to-text conversion as the upsell screen event.
                put("subscriptionPrice", subscriptionPrice.toString())
                put("freeTrialDays", freeTrialDays.toString())
            }
        }
    }

    // ──────────────── Support Events ────────────────

    /**
     * Event fired when user taps "Report Incorrect Info".
     */
    object ReportIncorrectInfo : TrackEvent() {
        /**
         * No parameters; the event name alone is recorded.
         */
        override val name = "Report Incorrect Info"
        override val category = EventCategory.OTHER
        override val params = emptyMap<String, String>()
    }

    // ──────────────── Crash Events ────────────────

    /**
     * Crash/exception event for tracking errors.
     * Maps to: "Crash"
     */
    data class RouteCrashEvent(
        val crashException: String,
        val crashMessage: String
    ) : TrackEvent() {
        override val name = "Crash"
        override val category = EventCategory.OTHER
        override val params by lazy {
            // Version values are compile-time BuildConfig constants from the installed build, not
            // from the crash source. VERSION_CODE is an Int and is converted here because params
            // holds only strings.
            mapOf(
                "appVersionString" to BuildConfig.VERSION_NAME,
                "appVersionCode" to BuildConfig.VERSION_CODE.toString(),
                "crashException" to crashException,
                "crashMessage" to crashMessage,
            )
        }
    }

}

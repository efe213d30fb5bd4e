/*
 * Defines the closed set of analytics events the app can report, each as a subtype of one sealed
 * base that carries an event name, a category and an optional map of text parameters. Callers
 * build an event value and read name, category and params from it. In almost every subtype that
 * supplies params, the map is built lazily on first read, either inline or through the private
 * helpers at the end of the file, and every value is turned into a string there. Depending on the
 * event, a null field is dropped, sent as an empty string or sent as the text "null". Several
 * subtypes are plain classes, or data classes with hand-written hashCode and toString, so their
 * equality rules are explained at each one.
 */
package com.soltezo.app.analytics.events

import com.soltezo.app.BuildConfig

/**
 * Sealed base for every event, so a when expression over it can be exhaustive without an else
 * branch. Names are not unique across subtypes: "Tapped", "Screen Viewed" and "Sign In" are each
 * used by more than one subtype, and the categories match too, so only the params tell those
 * events apart once they are sent.
 */
sealed class TrackEvent {
    /**
     * The event name as sent; every subtype fixes it to a literal except Custom, which takes it
     * from the caller.
     */
    abstract val name: String

    /**
     * The category; like name, it is fixed per subtype except in Custom, where the caller chooses
     * it.
     */
    abstract val category: EventCategory

    /**
     * Returns null unless a subtype overrides it. Events that never override it, such as the
     * launch, sign-out and copy objects, therefore report null, which is different from the
     * subtypes that return an empty map. Code reading params has to accept both.
     */
    open val params: Map<String, String>?
        get() = null

    /**
     * Singleton with no params override, so params stays null from the base.
     */
    object AppLaunchEvent: TrackEvent() {
        override val name: String
            get() = "App Launch"

        override val category: EventCategory
            get() = EventCategory.OTHER
    }

    /**
     * Sends one key, merchantName, holding the name exactly as passed.
     */
    data class AddMerchantToAddOrder(
        val merchantName: String
    ): TrackEvent() {
        override val name: String
            get() = "Add Merchant to Manually Add Order"

        override val category: EventCategory
            get() = EventCategory.OTHER

        /**
         * Lazy holder declared in the class body, so it takes no part in the generated equals,
         * hashCode, toString or copy. A copy runs the body again and gets its own holder, which
         * rebuilds the map on its first read.
         */
        private val paramsLazy : Lazy<Map<String, String>?> = lazy {
            mapOf("merchantName" to merchantName)
        }

        /**
         * Reads through the holder, so the map is built once per instance and later reads return
         * that same map object.
         */
        override val params: Map<String, String>?
            get() {
                return paramsLazy.value
            }
    }

    /**
     * Singleton without params, so params is null.
     */
    object AddedTrackingNumber: TrackEvent() {
        override val name: String
            get() = "Added A Tracking Number To An Order"

        override val category: EventCategory
            get() = EventCategory.OTHER
    }

    /**
     * Data class for connection state. Only isConnected is always sent; each nullable field
     * becomes a key only when it is non-null.
     */
    data class AmazonAuthState(
        val isConnected: Boolean,
        val operation: ArmorPiercerOperation?,
        val source: ArmorPiercerOperationSource?,
        val reason: ArmorPiercerFailReason?,
        val details: String?,
        val minutesConnected: Int?,
    ): TrackEvent() {
        override val name: String
            get() = "Amazon Auth State"

        override val category: EventCategory
            get() = EventCategory.OTHER

        /**
         * buildMap keeps insertion order, so keys appear in the order of the put calls. Typed
         * fields are written through toString. Example: isConnected false, minutesConnected 12 and
         * every other field null gives exactly two keys, isConnected=false and
         * minutesConnected=12.
         */
        private val paramsLazy : Lazy<Map<String, String>?> = lazy {
            buildMap {
                put("isConnected", isConnected.toString())
                operation?.let { put("operation", it.toString()) }
                source?.let { put("source", it.toString()) }
                reason?.let { put("reason", it.toString()) }
                details?.let { put("details", it) }
                // The Int is turned into its decimal text, so 0 is sent as "0" rather than being
                // dropped; only null is left out.
                minutesConnected?.let { put("minutesConnected", it.toString()) }
            }
        }

        /**
         * Same once-per-instance read through the lazy holder as the other events in this group.
         */
        override val params: Map<String, String>?
            get() {
                return paramsLazy.value
            }
    }

    /**
     * The location value is written with toString, not with a value or name property as many later
     * events do.
     */
    data class AmazonSignInCTA(
        val location: AmazonSignInCTATappedLocationValues
    ): TrackEvent() {
        override val name: String
            get() = "Amazon Sign In CTA"

        override val category: EventCategory
            get() = EventCategory.OTHER

        private val paramsLazy : Lazy<Map<String, String>?> = lazy {
            mapOf("location" to location.toString())
        }

        override val params: Map<String, String>?
            get() {
                return paramsLazy.value
            }
    }

    /**
     * The name is a literal beginning with a dollar sign, escaped so Kotlin does not read it as a
     * string template. Keys here use snake case, unlike the camel-case keys of the events around
     * it.
     */
    data class AmplitudeFlagExposure(
        val flagKey: String,
        val variant: String?,
        val experimentKey: String?,
    ): TrackEvent() {
        override val name: String
            get() = "\$exposure"

        override val category: EventCategory
            get() = EventCategory.OTHER

        /**
         * flag_key is always present. variant and experiment_key are added only when non-null, so
         * an exposure with neither sends the single key flag_key.
         */
        private val paramsLazy : Lazy<Map<String, String>?> = lazy {
            buildMap {
                put("flag_key", flagKey)
                variant?.let { put("variant", it) }
                experimentKey?.let { put("experiment_key", it) }
            }
        }

        override val params: Map<String, String>?
            get() {
                return paramsLazy.value
            }
    }

    /**
     * isFromMagicLink is nullable; a null value leaves the key out instead of sending false.
     */
    data class AccountCreated(
        val provider: EventProvider,
        val isFromMagicLink: Boolean?,
    ): TrackEvent() {
        override val name: String
            get() = "Account Created"

        override val category: EventCategory
            get() = EventCategory.OTHER

        /**
         * provider is written with toString here, while later events read the value or the name
         * property of the same type. The text sent for one provider can therefore differ between
         * events.
         */
        private val paramsLazy : Lazy<Map<String, String>?> = lazy {
            buildMap {
                put("provider", provider.toString())
                // A Boolean becomes "true" or "false"; the key is absent only when the field is
                // null.
                isFromMagicLink?.let { put("isFromMagicLink", it.toString()) }
            }
        }

        override val params: Map<String, String>?
            get() {
                return paramsLazy.value
            }
    }

    /**
     * Singleton without params.
     */
    object AccountDeletionRequestReceived: TrackEvent() {
        override val name: String
            get() = "Account Deletion Request Received"

        override val category: EventCategory
            get() = EventCategory.OTHER
    }

    /**
     * The only subtype in the user-content category; it sends no params.
     */
    object AccountUnlinked: TrackEvent() {
        override val name: String
            get() = "Account Unlinked"

        override val category: EventCategory
            get() = EventCategory.USER_CONTENT
    }

    /**
     * Sends the bucket text unchanged under the key bucket.
     */
    data class AppStandbyBucket(
        val bucket: String
    ): TrackEvent() {
        override val name: String
            get() = "App Standby Bucket"

        override val category: EventCategory
            get() = EventCategory.OTHER

        private val paramsLazy : Lazy<Map<String, String>?> = lazy {
            mapOf("bucket" to bucket)
        }

        override val params: Map<String, String>?
            get() {
                return paramsLazy.value
            }
    }

    /**
     * The name carries no outcome word. source is optional: with a null source the built map is
     * empty, so params is an empty map rather than null.
     */
    data class ArmorPiercerDidSignIn(
        val source: String?
    ): TrackEvent() {
        override val name: String
            get() = "Armor Piercer"

        override val category: EventCategory
            get() = EventCategory.OTHER

        /**
         * Built with buildMap, so even when nothing is added the result is a map and not null.
         */
        private val paramsLazy : Lazy<Map<String, String>?> = lazy {
            buildMap {
                source?.let { put("source", it) }
            }
        }

        override val params: Map<String, String>?
            get() {
                return paramsLazy.value
            }
    }

    /**
     * Singleton without params.
     */
    object CarbonNeutralShippingMapCardClosed: TrackEvent() {
        override val name: String
            get() = "Carbon Neutral Shipping Map Card Closed - Tapped"

        override val category: EventCategory
            get() = EventCategory.OTHER
    }

    /**
     * Singleton without params; its name differs from the card-closed event only in the words
     * before the dash.
     */
    object CarbonNeutralShippingMapCardTapped: TrackEvent() {
        override val name: String
            get() = "Carbon Neutral Shipping Map Card - Tapped"

        override val category: EventCategory
            get() = EventCategory.OTHER
    }

    /**
     * Sends the user's feedback text unchanged under the key feedback.
     */
    data class CoreLoveDialogFeedbackDialogSubmitButtonTapped(
        val feedback: String
    ): TrackEvent() {
        override val name: String
            get() = "Core-LoveDialog-FeedbackDialog-SubmitButton-Tapped"

        override val category: EventCategory
            get() = EventCategory.OTHER

        /**
         * A single-entry map built once per instance on first read.
         */
        private val paramsLazy : Lazy<Map<String, String>?> = lazy {
            mapOf("feedback" to feedback)
        }

        override val params: Map<String, String>?
            get() {
                return paramsLazy.value
            }
    }

    /**
     * Overrides params with an empty map rather than leaving the base null, so this event reports
     * a non-null map with no keys.
     */
    object CoreLoveDialogLoveDialogDialogViewed: TrackEvent() {
        override val name: String
            get() = "Core-LoveDialog-LoveDialog-Dialog-Viewed"

        override val category: EventCategory
            get() = EventCategory.OTHER

        /**
         * Because the holder belongs to a singleton, this block runs at most once for the life of
         * the process.
         */
        private val paramsLazy : Lazy<Map<String, String>?> = lazy {
            emptyMap<String, String>()
        }

        override val params: Map<String, String>?
            get() {
                return paramsLazy.value
            }
    }

    /**
     * Same empty-map pattern as the dialog-viewed object above.
     */
    object CoreLoveDialogLoveDialogFeatureFlagEnabled: TrackEvent() {
        override val name: String
            get() = "Core-LoveDialog-LoveDialog-FeatureFlag-Enabled"

        override val category: EventCategory
            get() = EventCategory.OTHER

        private val paramsLazy : Lazy<Map<String, String>?> = lazy {
            emptyMap<String, String>()
        }

        override val params: Map<String, String>?
            get() {
                return paramsLazy.value
            }
    }

    /**
     * Same empty-map pattern; no keys are sent when the negative button is tapped.
     */
    object CoreLoveDialogLoveDialogNegativeButtonTapped: TrackEvent() {
        override val name: String
            get() = "Core-LoveDialog-LoveDialog-NegativeButton-Tapped"

        override val category: EventCategory
            get() = EventCategory.OTHER

        private val paramsLazy : Lazy<Map<String, String>?> = lazy {
            emptyMap<String, String>()
        }

        override val params: Map<String, String>?
            get() {
                return paramsLazy.value
            }
    }

    // Deep Link Tracking
    data class DeepLink(
        val type: DeepLinkType,
        val isOneLink: Boolean,
        val isAuthenticated: Boolean,
        val url: String,
    ) : TrackEvent() {
        /**
         * Name and category use property initializers with inferred String and EventCategory
         * types, evaluated when the instance is created.
         */
        override val name =
            "Deep Link"
        /**
         * The only shown subtype in this part of the file that uses the navigation category for a
         * link event; the four constructor fields also drive equality.
         */
        override val category = EventCategory.NAVIGATION
        /**
         * Params come from invoking the callable that DeepLinkAction returns for this event.
         * stringParams casts the result to a map and turns every value into text with toString, so
         * a null value arrives as "null". The map is built once, on first read.
         */
        override val params by lazy { DeepLinkAction(this).stringParams() }
    }

    /**
     * Singleton whose params come from the private helper at the end of the file.
     */
    object CoreLoveDialogLoveDialogPositiveButtonTapped : TrackEvent() {
        override val name =
            "Core-LoveDialog-LoveDialog-PositiveButton-Tapped"
        override val category = EventCategory.OTHER
        /**
         * The helper returns an empty map, so this object sends a non-null map with no keys.
         */
        override val params by lazy { buildCoreLoveDialogParams() }
    }

    /**
     * Name is snake case, unlike most names in this file; no params.
     */
    object DACPurchaseRegistered : TrackEvent() {
        override val name =
            "registered_user_purchase"
        override val category = EventCategory.OTHER
    }

    // Custom Event Support
    data class Custom(
        override val name: String,
        override val category: EventCategory,
        override val params: Map<String, String>?,
    ) : TrackEvent()

    // Discover Events
    data class DiscoverTapped(
        val action: String,
        val customParams: Map<String, String>? = null,
    ) : TrackEvent() {
        /**
         * Shares the name "Tapped" and the category with the Tapped subtype further down, so only
         * the params tell the two apart.
         */
        override val name = "Tapped"
        override val category = EventCategory.OTHER
        /**
         * Built through DiscoverTappedProperties and stringParams on first read, with nulls
         * becoming the text "null".
         */
        override val params by lazy { DiscoverTappedProperties(this).stringParams() }
    }

    /**
     * Plain class. The ArrayList arguments are exposed as List properties, and equals, hashCode
     * and toString are written by hand over all eight fields.
     */
    class DiscoverSearchResult(
        val searchQuery: String,
        val page: String,
        selectedId: String,
        val selectedRow: String,
        val selectedType: String,
        productIds: ArrayList<String>,
        merchantIds: ArrayList<String>,
        selectedItemName: String

    ) : TrackEvent() {
        /**
         * Uses the search category; the name is a fixed literal.
         */
        override val name = "Discover Search Result"
        override val category = EventCategory.SEARCH


        /**
         * Assigns the caller's list reference, not a copy. Later changes to that ArrayList change
         * this event's equality and hash, and they also reach params if params has not been read
         * yet.
         */
        val productIds: List<String> = productIds
        /**
         * Plain property copied from the constructor argument; a String cannot change afterwards.
         */
        val selectedId: String = selectedId
        /**
         * Same reference sharing as productIds.
         */
        val merchantIds: List<String> = merchantIds
        val selectedItemName: String = selectedItemName

        /**
         * Built once on first read through DiscoverSearchResultAction and stringParams.
         */
        override val params by lazy { DiscoverSearchResultAction(this).stringParams() }

        /**
         * Compares every field. Lists compare element by element in order, so the same ids in a
         * different order make two events unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DiscoverSearchResult) return false
            if (searchQuery != other.searchQuery) return false
            if (page != other.page) return false
            if (productIds != other.productIds) return false
            if (selectedId != other.selectedId) return false
            if (merchantIds != other.merchantIds) return false
            if (selectedRow != other.selectedRow) return false
            if (selectedType != other.selectedType) return false
            if (selectedItemName != other.selectedItemName) return false
            return true
        }

        /**
         * Folds the fields with the usual multiplier of 31, in the same order as equals. Every
         * field compared there is hashed here, so a new field has to be added to both to keep
         * equal events hashing alike.
         */
        override fun hashCode(): Int {
            var result = searchQuery.hashCode()
            result = 31 * result + page.hashCode()
            result = 31 * result + productIds.hashCode()
            result = 31 * result + selectedId.hashCode()
            result = 31 * result + merchantIds.hashCode()
            result = 31 * result + selectedRow.hashCode()
            result = 31 * result + selectedType.hashCode()
            result = 31 * result + selectedItemName.hashCode()
            return result
        }

        /**
         * Prints productIds before selectedId, which differs from the constructor order; keep it
         * in step with the other two members when fields change.
         */
        override fun toString(): String =
            "DiscoverSearchResult(searchQuery=$searchQuery, page=$page, productIds=$productIds, " +
                "selectedId=$selectedId, merchantIds=$merchantIds, selectedRow=$selectedRow, " +
                "selectedType=$selectedType, selectedItemName=$selectedItemName)"
    }

    /**
     * Data class with two string fields.
     */
    data class DiscoverMerchantURLTapped(
        val merchantName: String,
        val merchantId: String,
    ) : TrackEvent() {
        override val name = "Discover Merchant URL Tapped"
        override val category = EventCategory.OTHER
        /**
         * Built by a private helper at the end of the file that sends both fields under camel-case
         * keys.
         */
        override val params by lazy { buildDiscoverMerchantURLTappedParams(this) }
    }

    /**
     * Sends the saved product and collection ids.
     */
    data class DiscoverProductSaved(
        val productId: String,
        val collectionId: String
    ) : TrackEvent() {
        override val name = "Product Saved"
        override val category = EventCategory.OTHER
        /**
         * Built once on first read through DiscoverProductSavedAction and stringParams.
         */
        override val params by lazy { DiscoverProductSavedAction(this).stringParams() }
    }

    /**
     * Plain class whose productId is a body property fixed at null, with no way to set it.
     */
    class DiscoverCollectionCreated(
        val collectionId: String
    ) : TrackEvent() {
        override val name = "Collection Created"
        override val category = EventCategory.OTHER
        /**
         * Always null, so params always carries productId with the text "null", which toString
         * gives for a null value.
         */
        val productId: String? = null
        /**
         * Built by the private helper at the end of the file from collectionId and productId.
         */
        override val params by lazy { buildDiscoverCollectionCreatedParams(this) }

        /**
         * Because productId is always null on both sides, two events are equal exactly when their
         * collection ids match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DiscoverCollectionCreated) return false
            if (collectionId != other.collectionId) return false
            if (productId != other.productId) return false
            return true
        }

        /**
         * productId contributes 0, so the hash is 31 times the collection id's hash. Example: an
         * id whose hashCode is 2 gives 62.
         */
        override fun hashCode(): Int {
            var result = collectionId.hashCode()
            result = 31 * result + (productId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "DiscoverCollectionCreated(collectionId=$collectionId, productId=$productId)"
    }

    /**
     * Same pattern as the collection event. url is a body property fixed at null, so only location
     * and platform can make two events differ.
     */
    class DiscoverShareCompleted(
        val location: String,
        val platform: String
    ) : TrackEvent() {
        override val name = "Discover Share Completed"
        override val category = EventCategory.OTHER
        val url: String? = null
        /**
         * Built once through DiscoverShareCompletedAction and stringParams.
         */
        override val params by lazy { DiscoverShareCompletedAction(this).stringParams() }

        /**
         * Compares url too, but since it is null on every instance that check always passes.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DiscoverShareCompleted) return false
            if (location != other.location) return false
            if (platform != other.platform) return false
            if (url != other.url) return false
            return true
        }

        /**
         * The null url adds 0 after the last multiply. Example: location hash 1 and platform hash
         * 2 give 31 × 1 + 2 = 33, then 31 × 33 + 0 = 1023.
         */
        override fun hashCode(): Int {
            var result = location.hashCode()
            result = 31 * result + platform.hashCode()
            result = 31 * result + (url?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "DiscoverShareCompleted(location=$location, platform=$platform, url=$url)"
    }

    /**
     * Single-field data class for the start of a share.
     */
    data class DiscoverShareStarted(
        val location: String
    ) : TrackEvent() {
        override val name = "Discover Share Started"
        override val category = EventCategory.OTHER
        /**
         * Built once through DiscoverShareStartedProperties and stringParams.
         */
        override val params by lazy { DiscoverShareStartedProperties(this).stringParams() }
    }

    /**
     * Data class whose primary constructor is private. Outside code builds it only through the
     * secondary constructor, whose first argument is readyToPlayTime and not the URL.
     */
    data class DiscoverVideoLoad private constructor(
        val originalurl: String?,
        val streamingUrl: String?,
        val isCached: Boolean,
        val readyToPlayTime: Int,
        val networkRating: String?,
    ) : TrackEvent() {
        // The network rating is always left unset by this constructor.
        constructor(
            readyToPlayTime: Int,
            originalurl: String?,
            streamingUrl: String?,
            isCached: Boolean,
        ) : this(originalurl, streamingUrl, isCached, readyToPlayTime, null)

        /**
         * Fixed name; the dotted parameter keys below differ in style from every other event.
         */
        override val name = "Discover Video Load"
        override val category = EventCategory.OTHER

        /**
         * sessions.successful.count is always "1" and preload.enabled.discover is always "false".
         * Null URLs and the network rating become empty strings through orEmpty. Example:
         * readyToPlayTime 850, isCached false and a null streaming URL send
         * ready.to.play.time=850, cached.discover=false and an empty streaming.url.discover.
         */
        override val params by lazy {
            mapOf(
                "originalurl.discover" to originalurl.orEmpty(),
                "streaming.url.discover" to streamingUrl.orEmpty(),
                "cached.discover" to isCached.toString(),
                "sessions.successful.count" to "1",
                "network.rating" to networkRating.orEmpty(),
                "preload.enabled.discover" to "false",
                "ready.to.play.time" to readyToPlayTime.toString(),
            )
        }
    }

    /**
     * Tracking when a discover screen is viewed.
     * @param screen Name of the screen being viewed
     * @param customParams Any customParams passed into the analytics call will automatically included in the event.
     */
    data class DiscoverViewScreen(
        val screen: String,
        val customParams: Map<String, String>? = null,
    ) : TrackEvent() {
        /**
         * Shares the name "Screen Viewed" with two other subtypes, all in the navigation category.
         */
        override val name = "Screen Viewed"
        override val category = EventCategory.NAVIGATION
        /**
         * plus places customParams after screen, so a custom entry with the key screen replaces
         * the screen value. Example: screen "Home" with customParams {screen=Feed, tab=1} sends
         * screen=Feed and tab=1. A null customParams adds nothing.
         */
        override val params by lazy {
            mapOf(
                "screen" to screen,
            ).plus(customParams.orEmpty())
        }
    }

    /**
     * Navigation event without params.
     */
    object EmailProviderSelectionViewed : TrackEvent() {
        override val name = "Email Provider Selection Viewed"
        override val category = EventCategory.NAVIGATION
    }

    /**
     * Sends one key, provider, with the text as given.
     */
    data class EmailProviderSelectionTapped(val provider: String) : TrackEvent() {
        override val name = "Email Provider Selection Tapped"
        override val category = EventCategory.NAVIGATION

        /**
         * A single-entry map built once per instance.
         */
        override val params by lazy {
            mapOf(
                "provider" to provider,
            )
        }
    }

    /**
     * Sends provider and source; both are non-null here, unlike the connection-requested event.
     */
    data class EmailProviderLandingViewed(val provider: String, val source: String) : TrackEvent() {
        override val name = "Email Provider Landing Viewed"
        override val category = EventCategory.NAVIGATION

        override val params by lazy {
            mapOf(
                "provider" to provider,
                "source" to source,
            )
        }
    }

    /**
     * One key, provider.
     */
    data class EmailProviderLandingConnectTapped(val provider: String) : TrackEvent() {
        override val name = "Email Provider Landing - Connect Tapped"
        override val category = EventCategory.NAVIGATION

        override val params by lazy {
            mapOf(
                "provider" to provider,
            )
        }
    }

    /**
     * One key, provider.
     */
    data class EmailProviderConnectionSetupViewed(val provider: String) : TrackEvent() {
        override val name = "Email Provider Connection Setup Viewed"
        override val category = EventCategory.NAVIGATION

        override val params by lazy {
            mapOf(
                "provider" to provider,
            )
        }
    }

    /**
     * One key, provider.
     */
    data class EmailProviderConnectionSetupContinueTapped(val provider: String) : TrackEvent() {
        override val name = "Email Provider Connection Setup - Continue Tapped"
        override val category = EventCategory.NAVIGATION

        override val params by lazy {
            mapOf(
                "provider" to provider,
            )
        }
    }

    /**
     * One key, provider.
     */
    data class EmailConnectionFinalStepViewed(val provider: String) : TrackEvent() {
        override val name = "Email Connection Final Step Viewed"
        override val category = EventCategory.NAVIGATION

        override val params by lazy {
            mapOf(
                "provider" to provider,
            )
        }
    }

    /**
     * One key, provider.
     */
    data class EmailConnectionFinalStepLogInTapped(val provider: String) : TrackEvent() {
        override val name = "Email Connection Final Step - Log In Tapped"
        override val category = EventCategory.NAVIGATION

        override val params by lazy {
            mapOf(
                "provider" to provider,
            )
        }
    }

    /**
     * Filed under user preferences, unlike the navigation-category email events above.
     */
    data class EmailConnectionRequested(val provider: String, val source: String?) : TrackEvent() {
        override val name = "Email Connection Requested"
        override val category = EventCategory.USER_PREFERENCES

        /**
         * provider is always present; source is added only when non-null.
         */
        override val params by lazy {
            buildMap {
                put("provider", provider)
                source?.let { put("source", it) }
            }
        }
    }

    /**
     * The sent name says "Unavailable" while the class name says Unknown, so searches of sent data
     * should use the name string.
     */
    data class EmailProviderUnknown(val providerAttempted: String) : TrackEvent() {
        override val name = "Email Provider Unavailable"
        override val category = EventCategory.OTHER

        /**
         * The attempted provider text goes under providerAttempted.
         */
        override val params by lazy {
            mapOf("providerAttempted" to providerAttempted)
        }
    }

    /**
     * Singleton without params.
     */
    object EmailVerificationDismissed : TrackEvent() {
        override val name = "Email Verification Dismissed"
        override val category = EventCategory.OTHER
    }

    // region User Preferences
    object EmailsDisabled : TrackEvent() {
        /**
         * User-preferences event without params.
         */
        override val name = "Emails Disabled"
        override val category = EventCategory.USER_PREFERENCES
    }

    // endregion

    // region Errors
    data class ErrorEvent(
        val customParams: LinkedHashMap<String, String>,
    ) : TrackEvent() {
        /**
         * Every error shares the name "Error"; only the caller's map tells errors apart.
         */
        override val name = "Error"
        override val category = EventCategory.OTHER
        /**
         * Returns the caller's LinkedHashMap itself, not a copy. Keys keep the order in which the
         * caller inserted them, and any later change the caller makes to that map shows in params.
         */
        override val params by lazy { customParams }
    }

    // endregion

    // region Experimentation Onboarding
    data class ExperimentationOnboardingScreen(
        val screen: ScreenViewed,
    ) : TrackEvent() {
        /**
         * Another "Screen Viewed" event, told apart from the others only by its params.
         */
        override val name = "Screen Viewed"
        override val category = EventCategory.NAVIGATION
        /**
         * Sends screen.value under screen. The value property is read here, while ViewScreen
         * builds its map through a separate builder.
         */
        override val params by lazy {
            buildMap {
                put("screen", screen.value)
            }
        }
    }

    // endregion

    // region Experimentation Profile
    object ExperimentationProfileAddEmailButtonTapped : TrackEvent() {
        /**
         * No keys are sent, but the declared non-null type means params is an empty map, not null.
         */
        override val name = "Experimentation-Profile-AddEmail-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * Lazy around a constant empty map; on a singleton this runs once.
         */
        override val params: Map<String, String> by lazy { emptyMap() }
    }

    /**
     * Same empty-map pattern.
     */
    object ExperimentationProfileDeleteButtonTapped : TrackEvent() {
        override val name = "Experimentation-Profile-Delete-Button-Tapped"
        override val category = EventCategory.OTHER
        override val params: Map<String, String> by lazy { emptyMap() }
    }

    /**
     * Same empty-map pattern.
     */
    object ExperimentationProfileEditButtonTapped : TrackEvent() {
        override val name = "Experimentation-Profile-Edit-Button-Tapped"
        override val category = EventCategory.OTHER
        override val params: Map<String, String> by lazy { emptyMap() }
    }

    /**
     * Same empty-map pattern.
     */
    object ExperimentationProfileRemoveEmailPopupViewed : TrackEvent() {
        override val name = "Experimentation-Profile-RemoveEmail-Popup-Viewed"
        override val category = EventCategory.OTHER
        override val params: Map<String, String> by lazy { emptyMap() }
    }

    // endregion

    // region Experimentation RateDelivery ThumbsDown
    data class ExperimentationRateDeliveryThumbsDownCompleted(
        val merchantName: String,
        val orderId: String,
        val customerId: String,
        val submitFeedback: ThumbsDownFeedbackType,
    ) : TrackEvent() {
        /**
         * The thumbs-down events share the three ids and use camel-case keys.
         */
        override val name = "Experimentation-RateDelivery-ThumbsDown-Completed"
        override val category = EventCategory.OTHER
        /**
         * All four keys are always present, in this order; submitFeedback is written through its
         * value property.
         */
        override val params by lazy {
            buildMap {
                put("merchantName", merchantName)
                put("orderId", orderId)
                put("customerId", customerId)
                put("submitFeedback", submitFeedback.value)
            }
        }
    }

    data class ExperimentationRateDeliveryThumbsDownContactSupportTapped(
        val merchantName: String,
        val orderId: String,
        val customerId: String,
    ) : TrackEvent() {
        /**
         * Three id keys, always present.
         */
        override val name = "Experimentation-RateDelivery-ThumbsDown-ContactSupport-Tapped"
        override val category = EventCategory.OTHER
        override val params by lazy {
            buildMap {
                put("merchantName", merchantName)
                put("orderId", orderId)
                put("customerId", customerId)
            }
        }
    }

    data class ExperimentationRateDeliveryThumbsDownOtherCompleted(
        val merchantName: String,
        val orderId: String,
        val customerId: String,
        val reason: String,
    ) : TrackEvent() {
        /**
         * Adds the free-text reason to the three id keys.
         */
        override val name = "Experimentation-RateDelivery-ThumbsDown-Other-Completed"
        override val category = EventCategory.OTHER
        override val params by lazy {
            buildMap {
                put("merchantName", merchantName)
                put("orderId", orderId)
                put("customerId", customerId)
                put("reason", reason)
            }
        }
    }

    data class ExperimentationRateDeliveryThumbsDownSkipTapped(
        val screenName: ThumbsDownPopupScreenType,
    ) : TrackEvent() {
        /**
         * Only the popup screen is sent, through its value property.
         */
        override val name = "Experimentation-RateDelivery-ThumbsDown-Skip-Tapped"
        override val category = EventCategory.OTHER
        override val params by lazy {
            buildMap {
                put("screenName", screenName.value)
            }
        }
    }

    data class ExperimentationRateDeliveryThumbsDownStarted(
        val merchantName: String,
        val orderId: String,
        val customerId: String,
    ) : TrackEvent() {
        /**
         * Three id keys, always present.
         */
        override val name = "Experimentation-RateDelivery-ThumbsDown-Started"
        override val category = EventCategory.OTHER
        override val params by lazy {
            buildMap {
                put("merchantName", merchantName)
                put("orderId", orderId)
                put("customerId", customerId)
            }
        }
    }

    // endregion

    data class ExperimentationRateDeliveryThumbsUpCompleted(
        val merchantName: String,
        val orderId: String,
        val customerId: String
    ) : TrackEvent() {
        /**
         * Declared type given explicitly here, where neighbouring events let it be inferred.
         */
        override val name: String = "Experimentation-RateDelivery-ThumbsUp-Completed"
        /**
         * Keys are snake case, while the thumbs-down events use camel case for the same fields, so
         * a query across both must match merchant_name with merchantName.
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "merchant_name" to merchantName,
                "order_id" to orderId,
                "customer_id" to customerId
            )
        }

        override val category = EventCategory.OTHER
    }

    data class FlagCheckedPocProtectSubscription(
        val treatment: String,
        val testRound: String
    ) : TrackEvent() {
        /**
         * Both fields are sent as given, under snake-case keys.
         */
        override val name: String = "Flag-Checked-POC-Protect-Subscription"
        override val params: Map<String, String> by lazy {
            mapOf(
                "treatment" to treatment,
                "test_round" to testRound
            )
        }

        override val category = EventCategory.OTHER
    }

    data class FollowedMerchant(
        val merchantName: String,
        val merchantId: String
    ) : TrackEvent() {
        /**
         * Merchant name and id under snake-case keys.
         */
        override val name: String = "Followed Merchant"
        override val params: Map<String, String> by lazy {
            mapOf(
                "merchant_name" to merchantName,
                "merchant_id" to merchantId
            )
        }

        override val category = EventCategory.OTHER
    }

    data class ForgotPassword(val state: EventState) : TrackEvent() {
        /**
         * No category literal up front; it is declared below params, which is fine because both
         * are plain initializers that run in order at construction.
         */
        override val name: String = "Forgot Password"
        /**
         * The key comes from Params.STATE.paramName, and the value from state.value.
         */
        override val params: Map<String, String> by lazy {
            mapOf(Params.STATE.paramName to state.value)
        }

        override val category = EventCategory.OTHER
    }

    data class GrowthNotificationsPushNotificationTapped(
        val type: DeepLinkType,
        val isUserAuthenticated: Boolean,
        val url: String
    ) : TrackEvent() {
        /**
         * Uses the navigation category, like the deep-link event, which also takes a DeepLinkType.
         */
        override val name: String = "Growth-Notifications-PushNotification-Tapped"
        /**
         * Keys come from Params constants. The Boolean is sent as "true" or "false", and the url
         * as given.
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                Params.TYPE.paramName to type.value,
                Params.IS_USER_AUTHENTICATED.paramName to isUserAuthenticated.toString(),
                Params.URL.paramName to url
            )
        }

        override val category = EventCategory.NAVIGATION
    }

    object GrowthOnboardingEmailEducationAutomaticTrackOptionTapped : TrackEvent() {
        /**
         * Sends three keys, all with empty values, whatever the state of any experiment.
         */
        override val name: String = "Growth-Onboarding-EmailEducation-AutomaticTrackOption-Tapped"
        override val params: Map<String, String> by lazy {
            mapOf(
                "feature_flag_name" to "",
                "treatment" to "",
                "cohort_name" to ""
            )
        }

        override val category = EventCategory.OTHER
    }

    /**
     * Data class whose email domain is optional.
     */
    data class GrowthOnboardingEmailEducationContinueWithProviderButtonTapped(
        val provider: EventProvider,
        val emailDomain: String?
    ) : TrackEvent() {
        override val name: String = "Growth-Onboarding-EmailEducation-ContinueWithProviderButton-Tapped"
        /**
         * provider goes through value. The three experiment keys are fixed empty. email_domain is
         * added only when non-null, so with a null domain four keys are sent.
         */
        override val params: Map<String, String> by lazy {
            buildMap {
                put("provider", provider.value)
                put("feature_flag_name", "")
                put("treatment", "")
                put("cohort_name", "")
                emailDomain?.let { put("email_domain", it) }
            }
        }

        override val category = EventCategory.OTHER
    }

    /**
     * Data class whose toString is hand-written; equality and hashCode are still generated from
     * the three constructor fields.
     */
    data class GrowthOnboardingEmailEducationEmailConnectionPromptViewed(
        val treatment: String,
        val cohortName: EmailEducationCohort,
        val provider: EventProvider
    ) : TrackEvent() {
        override val name: String = "Growth-Onboarding-EmailEducation-EmailConnectionPrompt-Viewed"
        override val params: Map<String, String> by lazy {
            // Reads featureFlagName, which is declared lower in the body. This works because the
            // lazy block runs only after construction, by which time that initializer has already
            // set the field.
            mapOf(
                Params.FEATURE_FLAG_NAME.paramName to featureFlagName,
                Params.TREATMENT.paramName to treatment,
                Params.COHORT_NAME.paramName to cohortName.value,
                "provider" to provider.value
            )
        }

        override val category = EventCategory.OTHER
        /**
         * Fixed empty string in the body. It is not a constructor property, so the generated
         * equals and hashCode ignore it, but the hand-written toString prints it.
         */
        val featureFlagName = ""

        /**
         * Prints featureFlagName first, before the constructor fields.
         */
        override fun toString(): String =
            "GrowthOnboardingEmailEducationEmailConnectionPromptViewed(featureFlagName=$featureFlagName, " +
                "treatment=$treatment, cohortName=$cohortName, provider=$provider)"
    }

    object GrowthOnboardingEmailEducationManualTrackOptionTapped : TrackEvent() {
        /**
         * Same three empty experiment keys as the automatic-track option.
         */
        override val name: String = "Growth-Onboarding-EmailEducation-ManualTrackOption-Tapped"
        override val params: Map<String, String> by lazy {
            mapOf(
                "feature_flag_name" to "",
                "treatment" to "",
                "cohort_name" to ""
            )
        }

        override val category = EventCategory.OTHER
    }

    /**
     * Equality is still generated over both fields, while hashCode is hand-written. A null domain
     * contributes 0, so the hash is just the provider's hash. A domain hashing to 5 with a
     * provider hashing to 2 gives 5 × 31 + 2 = 157.
     */
    data class GrowthOnboardingEmailEducationScreenViewed(
        val provider: EventProvider,
        val email_domain: String?
    ) : TrackEvent() {
        override val name: String = "Growth-Onboarding-EmailEducation-Screen-Viewed"
        override val params: Map<String, String> by lazy {
            // Same layout as the continue-with-provider event: provider value, three empty
            // experiment keys, then email_domain only when non-null.
            buildMap {
                put("provider", provider.value)
                put("feature_flag_name", "")
                put("treatment", "")
                put("cohort_name", "")
                email_domain?.let { put("email_domain", it) }
            }
        }

        override val category = EventCategory.OTHER

        // email_domain comes first in the hash and the string form
        override fun hashCode(): Int = (email_domain?.hashCode() ?: 0) * 31 + provider.hashCode()

        override fun toString(): String =
            "GrowthOnboardingEmailEducationScreenViewed(email_domain=$email_domain, provider=$provider)"
    }

    data class GrowthOnboardingEmailEducationSkipPopupSkipCancelled(
        val provider: EventProvider
    ) : TrackEvent() {
        /**
         * provider goes through value here, while the skip-popup viewed and confirmed events below
         * read name.
         */
        override val name: String = "Growth-Onboarding-EmailEducation-SkipPopup-SkipCancelled"
        override val params: Map<String, String> by lazy {
            mapOf(
                "feature_flag_name" to "",
                "treatment" to "",
                "cohort_name" to "",
                "provider" to provider.value
            )
        }

        override val category = EventCategory.OTHER
    }

    // SignIn/SignUp Button Tapped
    data class GrowthOnboardingSignInSignUpButtonTapped(
        val screen_name: OnboardingScreenName,
        val provider: EventProvider,
        val available_providers: String,
        val carousel_index: Int? = null,
        val carousel_page: WelcomeCarouselScreenName? = null
    ) : TrackEvent() {
        /**
         * Name and category are inferred from their literals.
         */
        override val name = "Growth-Onboarding-SignInSignUp-Button-Tapped"
        override val category = EventCategory.OTHER

        /**
         * The typed fields are written through their name property. carousel_index and
         * carousel_page are added only when non-null. Example: index 2 with a null page sends
         * carousel_index=2 and no carousel_page.
         */
        override val params: Map<String, String> by lazy {
            buildMap {
                put("screen_name", screen_name.name)
                put("provider", provider.name)
                put("available_providers", available_providers)
                carousel_index?.let { put("carousel_index", it.toString()) }
                carousel_page?.let { put("carousel_page", it.name) }
            }
        }
    }

    // SignIn/SignUp Completed
    data class GrowthOnboardingSignInSignUpCompleted(
        val screen_name: OnboardingScreenName,
        val provider: EventProvider,
        val status: EventState,
        val error_status_code: String? = null,
        val was_account_created: Boolean? = null
    ) : TrackEvent() {
        override val name = "Growth-Onboarding-SignInSignUp-Completed"
        override val category = EventCategory.OTHER
        /**
         * Three keys are always present. error_status_code and was_account_created are added only
         * when non-null.
         */
        override val params: Map<String, String> by lazy {
            buildMap {
                put("screen_name", screen_name.name)
                put("provider", provider.name)
                put("status", status.name)
                error_status_code?.let { put("error_status_code", it) }
                // Uses the private toStringTrueFalse helper, which gives the same text as Boolean
                // toString.
                was_account_created?.let { put("was_account_created", it.toStringTrueFalse()) }
            }
        }
    }

    // SignIn/SignUp Details Screen Viewed
    data class GrowthOnboardingSignInSignUpDetailsScreenViewed(
        val treatment: String,
        val provider: EventProvider,
        val merchant_id: String,
        val merchant_name: String,
        val shipment_status: String,
        val number_of_item_images: Int = 0
    ) : TrackEvent() {
        override val name = "Growth-Onboarding-SignInSignUpDetails-Screen-Viewed"
        override val category = EventCategory.OTHER

        /**
         * number_of_item_images defaults to 0 in the constructor, so it is always sent, as "0"
         * when the caller leaves it out. provider is written through name.
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "treatment" to treatment,
                "provider" to provider.name,
                "merchant_id" to merchant_id,
                "merchant_name" to merchant_name,
                "number_of_item_images" to number_of_item_images.toString(),
                "shipment_status" to shipment_status
            )
        }
    }

    // SignIn/SignUp Screens Cancel Button Tapped
    data class GrowthOnboardingSignInSignUpScreensCancelButtonTapped(
        val screen_name: OnboardingScreenName,
        val available_providers: String
    ) : TrackEvent() {
        override val name = "Growth-Onboarding-SignInSignUpScreens-Cancel-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * Screen and available providers, both always present.
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "screen_name" to screen_name.name,
                "available_providers" to available_providers
            )
        }
    }

    // SignUp Email Connection Result
    data class GrowthOnboardingSignUpEmailConnectionResult(
        val status: EmailConnectionStatus,
        val provider: EventProvider
    ) : TrackEvent() {
        override val name = "Growth-Onboarding-SignUp-EmailConnection-Result"
        override val category = EventCategory.OTHER
        /**
         * Both typed fields are written through name.
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "status" to status.name,
                "provider" to provider.name
            )
        }
    }

    // Google Readonly Scope Permission Not Given
    object GrowthOnboardingGoogleReadonlyScopePermissionNotGiven : TrackEvent() {
        /**
         * Singleton without params.
         */
        override val name = "Growth-Onboarding-GoogleReadonlyScope-PermissionNotGiven"
        override val category = EventCategory.OTHER
    }

    // Email Education Skip Popup Viewed
    data class GrowthOnboardingEmailEducationSkipPopupViewed(
        val provider: EventProvider
    ) : TrackEvent() {
        override val name = "Growth-Onboarding-EmailEducation-SkipPopup-Viewed"
        override val category = EventCategory.OTHER
        /**
         * provider goes through name, unlike the skip-cancelled event, which reads value.
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "provider" to provider.name
            )
        }
    }

    // Email Education Skip Popup Skip Confirmed
    data class GrowthOnboardingEmailEducationSkipPopupSkipConfirmed(
        val provider: EventProvider
    ) : TrackEvent() {
        override val name = "Growth-Onboarding-EmailEducation-SkipPopup-SkipConfirmed"
        override val category = EventCategory.OTHER
        /**
         * Same single key as the skip-popup viewed event.
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "provider" to provider.name
            )
        }
    }


    // Link Email Started
    object LinkEmailStarted : TrackEvent() {
        /**
         * User-preferences event without params.
         */
        override val name = "Link Email Started"
        override val category = EventCategory.USER_PREFERENCES
    }
    
    // Linked Email
    data class LinkedEmail(
        val isFromMagicLink: Boolean,
        val source: String? = null
    ) : TrackEvent() {
        /**
         * User-preferences category, like the other email-linking events.
         */
        override val name = "Linked Email"
        override val category = EventCategory.USER_PREFERENCES
        /**
         * is_from_magic_link is always present because the field is non-null. source is added only
         * when non-null.
         */
        override val params: Map<String, String> by lazy {
            buildMap {
                put("is_from_magic_link", isFromMagicLink.toStringTrueFalse())
                source?.let { put("source", it) }
            }
        }
    }

  data class MarkAsDelivered(
    val orderId: String,
    val shipmentId: String?,
    val merchantName: String?,
    val isMarkingMultipleShipments: Boolean = false,
    val baseShippingStatus: String?,
  ) : TrackEvent() {
    /**
     * Uses an explicit type and a private lazy delegate with a getter, the same pattern as the
     * merchant events that follow.
     */
    override val name: String = "Mark as Delivered"

    override val category: EventCategory = EventCategory.OTHER

    // Null values are left out of the params.
    private val paramsDelegate = lazy {
      // order_id and is_marking_multiple_shipments are always present; the other three keys appear
      // only when their values are non-null. The multiple-shipments flag defaults to false, so it
      // is sent as "false" when the caller omits it.
      buildMap<String, String> {
        put("order_id", orderId)
        shipmentId?.let { put("shipment_id", it) }
        merchantName?.let { put("merchant_name", it) }
        put("is_marking_multiple_shipments", isMarkingMultipleShipments.toString())
        baseShippingStatus?.let { put("base_shipping_status", it) }
      }
    }

    /**
     * Narrows the base's nullable type to a non-null Map and reads the delegate, so the map is
     * built once per instance.
     */
    override val params: Map<String, String>
      get() = paramsDelegate.value
  }

  data class MerchantProfileViewed(
    val merchant: String,
    val merchantId: String,
  ) : TrackEvent() {
    /**
     * Navigation-category merchant event.
     */
    override val name: String = "Merchant Profile Viewed"

    override val category: EventCategory = EventCategory.NAVIGATION

    /**
     * Body property, so it stays out of equals, hashCode and copy.
     */
    private val paramsDelegate = lazy {
      mapOf(
        "merchant" to merchant,
        "merchant_id" to merchantId,
      )
    }

    /**
     * Getter over the lazy delegate; the same map object is returned on every read.
     */
    override val params: Map<String, String>
      get() = paramsDelegate.value
  }

  data class MerchantPromoContentTapped(
    val merchant: String,
    val merchantID: String,
    val type: MerchantPromoContentType,
  ) : TrackEvent() {
    /**
     * Navigation category.
     */
    override val name: String = "Merchant Promo Content Tapped"

    override val category: EventCategory = EventCategory.NAVIGATION

    private val paramsDelegate = lazy {
      // type is written through name. The merchantID field is sent under merchant_id.
      mapOf(
        "merchant" to merchant,
        "merchant_id" to merchantID,
        "type" to type.name,
      )
    }

    override val params: Map<String, String>
      get() = paramsDelegate.value
  }

  data class MerchantPromoContentViewed(
    val merchant: String,
    val merchantID: String,
  ) : TrackEvent() {
    /**
     * Navigation category.
     */
    override val name: String = "Merchant Promo Content Viewed"

    override val category: EventCategory = EventCategory.NAVIGATION

    private val paramsDelegate = lazy {
      // Two keys, always present.
      mapOf(
        "merchant" to merchant,
        "merchant_id" to merchantID,
      )
    }

    override val params: Map<String, String>
      get() = paramsDelegate.value
  }

  data class MerchantTagViewed(
    val tagName: String,
    val viewedFrom: MerchantTagViewedFromValues,
  ) : TrackEvent() {
    /**
     * Uses the other category, although the shape matches the merchant view events.
     */
    override val name: String = "Merchant Tag Viewed"

    override val category: EventCategory = EventCategory.OTHER

    private val paramsDelegate = lazy {
      // viewed_from is written through name.
      mapOf(
        "tag_name" to tagName,
        "viewed_from" to viewedFrom.name,
      )
    }

    override val params: Map<String, String>
      get() = paramsDelegate.value
  }

  data class MerchantWebsiteViewed(
    val merchant: String,
    val merchantId: String,
  ) : TrackEvent() {
    /**
     * Navigation category.
     */
    override val name: String = "Merchant Website Viewed"

    override val category: EventCategory = EventCategory.NAVIGATION

    private val paramsDelegate = lazy {
      // Two keys, always present.
      mapOf(
        "merchant" to merchant,
        "merchant_id" to merchantId,
      )
    }

    override val params: Map<String, String>
      get() = paramsDelegate.value
  }

  object NotificationsDisabled : TrackEvent() {
    /**
     * User-preferences event without params.
     */
    override val name: String = "Notifications Disabled"

    override val category: EventCategory = EventCategory.USER_PREFERENCES
  }

  data class NotificationsEnabled(
    val channel: Map<String, String>,
  ) : TrackEvent() {
    /**
     * User-preferences category.
     */
    override val name: String = "Notifications Enabled"

    override val category: EventCategory = EventCategory.USER_PREFERENCES

    /**
     * Params are the channel map itself, not a copy, so the keys are whatever the caller put in.
     * The same map is also a constructor property and so takes part in equality.
     */
    private val paramsDelegate = lazy { channel }

    override val params: Map<String, String>
      get() = paramsDelegate.value
  }

  data class OAuthConnectEmailFailed(
    val provider: EventProvider,
    val statusCode: String,
  ) : TrackEvent() {
    /**
     * Fixed name for a failed connection.
     */
    override val name: String = "OAuth Connect Email Failed"

    override val category: EventCategory = EventCategory.OTHER

    private val paramsDelegate = lazy {
      // result is always the literal "Failure". provider goes through value, and the status code
      // is passed as given.
      mapOf(
        "provider" to provider.value,
        "result" to "Failure",
        "status_code" to statusCode,
      )
    }

    override val params: Map<String, String>
      get() = paramsDelegate.value
  }

  data class OrderHistoryScroll(
    val ordersViewed: Int,
    val ordersInHistory: Int,
    val oldestOrderDate: String,
  ) : TrackEvent() {
    /**
     * Fixed name.
     */
    override val name: String = "Order History Scroll"

    override val category: EventCategory = EventCategory.OTHER

    private val paramsDelegate = lazy {
      // The counts are sent as decimal text, and the date string as given.
      mapOf(
        "orders_viewed" to ordersViewed.toString(),
        "orders_in_history" to ordersInHistory.toString(),
        "oldest_order_date" to oldestOrderDate,
      )
    }

    override val params: Map<String, String>
      get() = paramsDelegate.value
  }

  object OrderNumberCopied : TrackEvent() {
    /**
     * Singleton without params.
     */
    override val name: String = "Order Number Copied"

    override val category: EventCategory = EventCategory.OTHER
  }

    /**
     * Plain class with equals, hashCode and toString written by hand over its three fields.
     */
    class OrderShareCompleted(
        val platform: String,
        val merchant: String,
        val sharedFrom: String,
    ) : TrackEvent() {
        override val name = "Order Share Completed"
        override val category = EventCategory.OTHER
        /**
         * Built once through OrderShareCompletedLambda and stringParams.
         */
        override val params by lazy { OrderShareCompletedLambda(this).stringParams() }

        /**
         * All three strings must match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrderShareCompleted) return false
            if (platform != other.platform) return false
            if (merchant != other.merchant) return false
            if (sharedFrom != other.sharedFrom) return false
            return true
        }

        /**
         * Example: field hashes 1, 2 and 3 give 31 × 1 + 2 = 33, then 31 × 33 + 3 = 1026.
         */
        override fun hashCode(): Int {
            var result = platform.hashCode()
            result = 31 * result + merchant.hashCode()
            result = 31 * result + sharedFrom.hashCode()
            return result
        }

        override fun toString(): String =
            "OrderShareCompleted(platform=$platform, merchant=$merchant, sharedFrom=$sharedFrom)"
    }

    /**
     * Plain class with a single field.
     */
    class OrderShareSheetAppear(
        val merchant: String,
    ) : TrackEvent() {
        override val name = "Order Share Sheet Appear"
        override val category = EventCategory.OTHER
        /**
         * The private helper sends the merchant under the capitalised key Merchant.
         */
        override val params by lazy { orderShareSheetAppearParams(this) }

        /**
         * Equal exactly when the merchant strings match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrderShareSheetAppear) return false
            if (merchant != other.merchant) return false
            return true
        }

        override fun hashCode(): Int {
            // The hash is just the merchant's hash, which is consistent with equals comparing only
            // that field.
            return merchant.hashCode()
        }

        override fun toString(): String =
            "OrderShareSheetAppear(merchant=$merchant)"
    }

    /**
     * Plain class over merchant and location.
     */
    class OrderShareStarted(
        val merchant: String,
        val location: OrderShareLocation,
    ) : TrackEvent() {
        override val name = "Order Share Started"
        override val category = EventCategory.OTHER
        /**
         * Built once through OrderShareStartedLambda and stringParams.
         */
        override val params by lazy { OrderShareStartedLambda(this).stringParams() }

        /**
         * Compares both fields; location uses the equals of its own type.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrderShareStarted) return false
            if (merchant != other.merchant) return false
            if (location != other.location) return false
            return true
        }

        /**
         * Merchant hash times 31 plus the location hash.
         */
        override fun hashCode(): Int {
            var result = merchant.hashCode()
            result = 31 * result + location.hashCode()
            return result
        }

        override fun toString(): String =
            "OrderShareStarted(merchant=$merchant, location=$location)"
    }

    /**
     * Plain class. The two ArrayList arguments are exposed as List properties, and every member
     * method is written by hand over ten fields.
     */
    class OrdersTrackedOnMap(
        val merchant: String,
        val merchantId: String,
        val orderId: String,
        val hiddenBehindAmazonLoginWall: Boolean,
        val numberOfShipments: Int,
        shipmentIdList: ArrayList<String>,
        shipmentStatusList: ArrayList<String>,
        val orderType: DeliveryMethod?,
        val fallbackState: OrderFallbackState?,
    ) : TrackEvent() {
        /**
         * Body property fixed at false, so it appears as "false" in params and toString, and never
         * makes two events differ.
         */
        val hiddenByInactiveOrderCleanup: Boolean = false
        /**
         * Keeps the caller's list reference, so later changes to the ArrayList change equality and
         * hash. They also reach params if params has not been read yet.
         */
        val shipmentIdList: List<String> = shipmentIdList
        /**
         * Same reference sharing as the id list.
         */
        val shipmentStatusList: List<String> = shipmentStatusList
        override val name = "Orders Tracked on Map"
        override val category = EventCategory.OTHER
        /**
         * The private helper sends capitalised keys and joins each list with a comma and a space.
         */
        override val params by lazy { ordersTrackedOnMapParams(this) }

        /**
         * Lists compare element by element in order. The nullable typed fields compare with ==, so
         * two nulls are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrdersTrackedOnMap) return false
            if (merchant != other.merchant) return false
            if (merchantId != other.merchantId) return false
            if (orderId != other.orderId) return false
            if (hiddenBehindAmazonLoginWall != other.hiddenBehindAmazonLoginWall) return false
            if (hiddenByInactiveOrderCleanup != other.hiddenByInactiveOrderCleanup) return false
            if (numberOfShipments != other.numberOfShipments) return false
            if (shipmentIdList != other.shipmentIdList) return false
            if (shipmentStatusList != other.shipmentStatusList) return false
            if (orderType != other.orderType) return false
            if (fallbackState != other.fallbackState) return false
            return true
        }

        /**
         * The Int count is added directly, which equals its own hashCode. Null orderType and
         * fallbackState each add 0.
         */
        override fun hashCode(): Int {
            var result = merchant.hashCode()
            result = 31 * result + merchantId.hashCode()
            result = 31 * result + orderId.hashCode()
            result = 31 * result + hiddenBehindAmazonLoginWall.hashCode()
            result = 31 * result + hiddenByInactiveOrderCleanup.hashCode()
            // Adding the Int directly matches what hashCode on it would return.
            result = 31 * result + numberOfShipments
            result = 31 * result + shipmentIdList.hashCode()
            result = 31 * result + shipmentStatusList.hashCode()
            result = 31 * result + (orderType?.hashCode() ?: 0)
            result = 31 * result + (fallbackState?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints all ten fields in the same order as equals.
         */
        override fun toString(): String =
            "OrdersTrackedOnMap(merchant=$merchant, merchantId=$merchantId, orderId=$orderId, hiddenBehindAmazonLoginWall=$hiddenBehindAmazonLoginWall, hiddenByInactiveOrderCleanup=$hiddenByInactiveOrderCleanup, numberOfShipments=$numberOfShipments, shipmentIdList=$shipmentIdList, shipmentStatusList=$shipmentStatusList, orderType=$orderType, fallbackState=$fallbackState)"
    }

    /**
     * Plain class over four counts.
     */
    class PackagesCurrentlyTracked(
        val mapPackageCount: Int,
        val drawerPackageCount: Int,
        val engageDrawerPackageCount: Int,
        val hiddenOrdersCount: Int,
    ) : TrackEvent() {
        override val name = "Packages Currently Tracked"
        override val category = EventCategory.OTHER
        /**
         * Built once through PackagesCurrentlyTrackedLambda and stringParams.
         */
        override val params by lazy { PackagesCurrentlyTrackedLambda(this).stringParams() }

        /**
         * Equal only when all four counts match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PackagesCurrentlyTracked) return false
            if (mapPackageCount != other.mapPackageCount) return false
            if (drawerPackageCount != other.drawerPackageCount) return false
            if (engageDrawerPackageCount != other.engageDrawerPackageCount) return false
            if (hiddenOrdersCount != other.hiddenOrdersCount) return false
            return true
        }

        /**
         * An Int's hash is its own value. Example: counts 1, 2, 3 and 4 give 1, then 31 + 2 = 33,
         * then 1023 + 3 = 1026, then 31806 + 4 = 31810.
         */
        override fun hashCode(): Int {
            var result = mapPackageCount.hashCode()
            result = 31 * result + drawerPackageCount
            result = 31 * result + engageDrawerPackageCount
            result = 31 * result + hiddenOrdersCount.hashCode()
            return result
        }

        /**
         * Prints the four counts in constructor order.
         */
        override fun toString(): String =
            "PackagesCurrentlyTracked(mapPackageCount=$mapPackageCount, drawerPackageCount=$drawerPackageCount, engageDrawerPackageCount=$engageDrawerPackageCount, hiddenOrdersCount=$hiddenOrdersCount)"
    }

    object ProfilePicAdded : TrackEvent() {
        /**
         * User-preferences event without params.
         */
        override val name = "Profile Pic Added"
        override val category = EventCategory.USER_PREFERENCES
    }

    /**
     * Plain class over eleven fields, including two lists held as given.
     */
    class ProtectInAppProtectInformationExplanationButtonClicked(
        val orderId: String,
        val merchantId: String,
        val merchantName: String,
        val hourRemainingToPurchase: Int,
        val orderValue: String,
        val protectionOptionUsd: List<String>,
        val premiumFeeOptionUsd: List<String>,
        val selectedProtectionOptionUsd: String,
        val selectedPremiumFeeUsd: String,
        val buttonLabel: String,
        val ctaType: ProtectCTAType,
    ) : TrackEvent() {
        override val name = "Protect-InAppProtect-InformationExplanation-Button-Clicked"
        override val category = EventCategory.OTHER
        /**
         * The private helper joins both option lists with a comma and a space, while the
         * amount-selection event joins with a bare comma.
         */
        override val params by lazy { protectInformationParams(this) }

        /**
         * Lists compare element by element in order. ctaType uses the equals of its own type.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProtectInAppProtectInformationExplanationButtonClicked) return false
            if (orderId != other.orderId) return false
            if (merchantId != other.merchantId) return false
            if (merchantName != other.merchantName) return false
            if (hourRemainingToPurchase != other.hourRemainingToPurchase) return false
            if (orderValue != other.orderValue) return false
            if (protectionOptionUsd != other.protectionOptionUsd) return false
            if (premiumFeeOptionUsd != other.premiumFeeOptionUsd) return false
            if (selectedProtectionOptionUsd != other.selectedProtectionOptionUsd) return false
            if (selectedPremiumFeeUsd != other.selectedPremiumFeeUsd) return false
            if (buttonLabel != other.buttonLabel) return false
            if (ctaType != other.ctaType) return false
            return true
        }

        /**
         * The Int field is added directly. The rest follow the fold order of equals.
         */
        override fun hashCode(): Int {
            var result = orderId.hashCode()
            result = 31 * result + merchantId.hashCode()
            result = 31 * result + merchantName.hashCode()
            result = 31 * result + hourRemainingToPurchase
            result = 31 * result + orderValue.hashCode()
            result = 31 * result + protectionOptionUsd.hashCode()
            result = 31 * result + premiumFeeOptionUsd.hashCode()
            result = 31 * result + selectedProtectionOptionUsd.hashCode()
            result = 31 * result + selectedPremiumFeeUsd.hashCode()
            result = 31 * result + buttonLabel.hashCode()
            result = 31 * result + ctaType.hashCode()
            return result
        }

        override fun toString(): String =
            "ProtectInAppProtectInformationExplanationButtonClicked(orderId=$orderId, merchantId=$merchantId, merchantName=$merchantName, hourRemainingToPurchase=$hourRemainingToPurchase, orderValue=$orderValue, protectionOptionUsd=$protectionOptionUsd, premiumFeeOptionUsd=$premiumFeeOptionUsd, selectedProtectionOptionUsd=$selectedProtectionOptionUsd, selectedPremiumFeeUsd=$selectedPremiumFeeUsd, buttonLabel=$buttonLabel, ctaType=$ctaType)"
    }

    // Protect-InAppProtect events
    data class ProtectInAppProtectProtectionEligibilityBannerViewed(
        val screenName: ProtectOrderScreenName,
        val screenType: ScreenType,
        val orderId: String,
        val merchantId: String,
        val merchantName: String
    ) : TrackEvent() {

        /**
         * Keys come from ParamKey constants, and screen fields go through their value property.
         */
        override val name = "Protect-InAppProtect-ProtectionEligibility-Banner-Viewed"
        override val category = EventCategory.OTHER
        /**
         * Five keys, all always present.
         */
        override val params by lazy {
            mapOf(
                ParamKey.TRANSACTION_SCREEN to screenName.value,
                ParamKey.TRANSACTION_SCREEN_TYPE to screenType.value,
                ParamKey.INTERNAL_CUSTOMER_ORDER_ID to orderId,
                ParamKey.MERCHANT_ID to merchantId,
                ParamKey.MERCHANT_NAME to merchantName,
            )
        }
    }

    data class ProtectInAppProtectProtectionEligibilityBannerClicked(
        val screenName: ProtectOrderScreenName,
        val screenType: ScreenType,
        val orderId: String,
        val merchantId: String,
        val merchantName: String
    ) : TrackEvent() {

        /**
         * Same five keys as the banner-viewed event.
         */
        override val name = "Protect-InAppProtect-ProtectionEligibility-Banner-Clicked"
        override val category = EventCategory.OTHER
        /**
         * Same layout as the viewed event; only the name differs.
         */
        override val params by lazy {
            mapOf(
                ParamKey.TRANSACTION_SCREEN to screenName.value,
                ParamKey.TRANSACTION_SCREEN_TYPE to screenType.value,
                ParamKey.INTERNAL_CUSTOMER_ORDER_ID to orderId,
                ParamKey.MERCHANT_ID to merchantId,
                ParamKey.MERCHANT_NAME to merchantName,
            )
        }
    }

    data class ProtectInAppProtectProtectionEligibilityButtonClicked(
        val orderId: String,
        val merchantId: String,
        val merchantName: String,
        val buttonLabel: String,
        val ctaAction: ProtectCTAAction
    ) : TrackEvent() {

        /**
         * ctaAction goes through value here, while the purchase-details button event reads name.
         */
        override val name = "Protect-InAppProtect-ProtectionEligibility-Button-Clicked"
        override val category = EventCategory.OTHER
        /**
         * Five keys, all always present.
         */
        override val params by lazy {
            mapOf(
                ParamKey.INTERNAL_CUSTOMER_ORDER_ID to orderId,
                ParamKey.MERCHANT_ID to merchantId,
                ParamKey.MERCHANT_NAME to merchantName,
                ParamKey.BUTTON_LABEL to buttonLabel,
                ParamKey.CTA_ACTION to ctaAction.value,
            )
        }
    }

    data class ProtectInAppProtectProtectedOrderIconViewed(
        val screenName: ProtectOrderScreenName,
        val protectPurchaseChannel: ProtectPurchaseChannel,
        val orderId: String,
        val merchantId: String,
        val merchantName: String
    ) : TrackEvent() {

        /**
         * The purchase channel goes through value.
         */
        override val name = "Protect-InAppProtect-ProtectedOrder-Icon-Viewed"
        override val category = EventCategory.OTHER
        /**
         * Keys come from ParamKey constants; every field is required.
         */
        override val params by lazy {
            mapOf(
                ParamKey.TRANSACTION_SCREEN to screenName.value,
                ParamKey.PROTECT_PURCHASE_CHANNEL to protectPurchaseChannel.value,
                ParamKey.INTERNAL_CUSTOMER_ORDER_ID to orderId,
                ParamKey.MERCHANT_ID to merchantId,
                ParamKey.MERCHANT_NAME to merchantName,
            )
        }

        // Hash and text list the purchase channel last, unlike the constructor order
        override fun hashCode(): Int {
            // Order is screen, the three ids, then the channel. Equality is still the generated
            // one over all five fields, so equal events still hash alike.
            var result = screenName.hashCode()
            result = 31 * result + orderId.hashCode()
            result = 31 * result + merchantId.hashCode()
            result = 31 * result + merchantName.hashCode()
            result = 31 * result + protectPurchaseChannel.hashCode()
            return result
        }

        /**
         * Prints the channel last, matching the hash order.
         */
        override fun toString(): String =
            "ProtectInAppProtectProtectedOrderIconViewed(screenName=$screenName, orderId=$orderId, " +
                "merchantId=$merchantId, merchantName=$merchantName, protectPurchaseChannel=$protectPurchaseChannel)"
    }

    data class ProtectInAppProtectProtectAmountSelectionButtonClicked(
        val orderId: String,
        val merchantId: String,
        val merchantName: String,
        val orderValue: String,
        val hourRemainingToPurchase: Int,
        val protectionOptionUsd: List<String>,
        val premiumFeeOptionUsd: List<String>,
        val selectedProtectionOptionUsd: String,
        val selectedPremiumFeeUsd: String
    ) : TrackEvent() {

        /**
         * Data class whose hashCode and toString are hand-written; equals stays generated.
         */
        override val name = "Protect-InAppProtect-ProtectAmountSelection-Button-Clicked"
        override val category = EventCategory.OTHER
        /**
         * Option lists are joined with a bare comma. Example: ["5","10"] becomes "5,10", and an
         * empty list becomes an empty string. Hours are sent as decimal text.
         */
        override val params by lazy {
            mapOf(
                ParamKey.INTERNAL_CUSTOMER_ORDER_ID to orderId,
                ParamKey.MERCHANT_ID to merchantId,
                ParamKey.MERCHANT_NAME to merchantName,
                ParamKey.ORDER_VALUE to orderValue,
                ParamKey.HOUR_TO_PURCHASE to hourRemainingToPurchase.toString(),
                ParamKey.PROTECTION_OPTION_USD to protectionOptionUsd.joinToString(","),
                ParamKey.PREMIUM_FEE_OPTION_USD to premiumFeeOptionUsd.joinToString(","),
                ParamKey.SELECTED_PROTECTION_OPTION_USD to selectedProtectionOptionUsd,
                ParamKey.SELECTED_PREMIUM_FEE_USD to selectedPremiumFeeUsd
            )
        }

        // Hash and text list the remaining hours before the order value, unlike the constructor order
        override fun hashCode(): Int {
            var result = orderId.hashCode()
            result = 31 * result + merchantId.hashCode()
            result = 31 * result + merchantName.hashCode()
            // Uses hashCode on the Int, which equals the value itself.
            result = 31 * result + hourRemainingToPurchase.hashCode()
            result = 31 * result + orderValue.hashCode()
            result = 31 * result + protectionOptionUsd.hashCode()
            result = 31 * result + premiumFeeOptionUsd.hashCode()
            result = 31 * result + selectedProtectionOptionUsd.hashCode()
            result = 31 * result + selectedPremiumFeeUsd.hashCode()
            return result
        }

        /**
         * Prints hourRemainingToPurchase before orderValue, matching the hash.
         */
        override fun toString(): String =
            "ProtectInAppProtectProtectAmountSelectionButtonClicked(orderId=$orderId, merchantId=$merchantId, " +
                "merchantName=$merchantName, hourRemainingToPurchase=$hourRemainingToPurchase, " +
                "orderValue=$orderValue, protectionOptionUsd=$protectionOptionUsd, " +
                "premiumFeeOptionUsd=$premiumFeeOptionUsd, selectedProtectionOptionUsd=$selectedProtectionOptionUsd, " +
                "selectedPremiumFeeUsd=$selectedPremiumFeeUsd)"
    }

    /**
     * Event name: "Protect-InAppProtect-ProtectionEligibility-Popup-Viewed".
     */
    data class ProtectInAppProtectProtectionEligibilityPopupViewed(
        val orderId: String,
        val merchantId: String,
        val merchantName: String,
        val buttonLabel: String,
    ) : TrackEvent() {
        /**
         * Snake-case literal keys, not ParamKey constants.
         */
        override val name: String = "Protect-InAppProtect-ProtectionEligibility-Popup-Viewed"
        override val category: EventCategory = EventCategory.OTHER
        /**
         * Four keys, all always present.
         */
        override val params: Map<String, String> by lazy {
                    mapOf(
                        "order_id" to orderId,
                        "merchant_id" to merchantId,
                        "merchant_name" to merchantName,
                        "button_label" to buttonLabel,
                    )
                }
    }

    /**
     * Event name: "Protect-InAppProtect-ProtectionPayment-Screen-Viewed".
     */
    data class ProtectInAppProtectProtectionPaymentScreenViewed(
        val orderId: String,
        val merchantId: String,
        val merchantName: String,
        val selectedPremiumFeeUsd: String,
    ) : TrackEvent() {
        /**
         * Fixed name for the payment screen.
         */
        override val name: String = "Protect-InAppProtect-ProtectionPayment-Screen-Viewed"
        override val category: EventCategory = EventCategory.OTHER
        /**
         * The selected fee field is sent under selected_premium_price_usd.
         */
        override val params: Map<String, String> by lazy {
                    mapOf(
                        "order_id" to orderId,
                        "merchant_id" to merchantId,
                        "merchant_name" to merchantName,
                        "selected_premium_price_usd" to selectedPremiumFeeUsd,
                    )
                }
    }

    /**
     * Event name: "Protect-InAppProtect-ProtectionPurchaseConfirmation-Popup-Viewed".
     */
    data class ProtectInAppProtectProtectionPurchaseConfirmationPopupViewed(
        val orderId: String,
        val merchantId: String,
        val merchantName: String,
        val selectedPremiumFeeUsd: String,
        val stripeCheckoutSessionId: String,
        val claimUrl: String,
        val orderNumber: String,
    ) : TrackEvent() {
        /**
         * Fixed name for the confirmation popup.
         */
        override val name: String = "Protect-InAppProtect-ProtectionPurchaseConfirmation-Popup-Viewed"
        override val category: EventCategory = EventCategory.OTHER
        /**
         * Seven keys, all always present, including the checkout session id and claim URL as
         * given.
         */
        override val params: Map<String, String> by lazy {
                    mapOf(
                        "order_id" to orderId,
                        "merchant_id" to merchantId,
                        "merchant_name" to merchantName,
                        "selected_premium_price_usd" to selectedPremiumFeeUsd,
                        "stripe_checkout_session_id" to stripeCheckoutSessionId,
                        "claim_url" to claimUrl,
                        "order_number" to orderNumber,
                    )
                }
    }

    /**
     * Event name: "Protect-InAppProtect-ProtectionPurchaseDetails-Button-Clicked".
     */
    data class ProtectInAppProtectProtectionPurchaseDetailsButtonClicked(
        val orderId: String,
        val merchantId: String,
        val merchantName: String,
        val hourRemainingToPurchase: Int,
        val orderValue: String,
        val protectionOptionUsd: List<String>,
        val premiumFeeOptionUsd: List<String>,
        val selectedProtectionOptionUsd: String,
        val selectedPremiumFeeUsd: String,
        val ctaAction: ProtectCTAAction,
        val buttonLabel: String,
    ) : TrackEvent() {
        /**
         * Fixed name for the purchase-details button.
         */
        override val name: String = "Protect-InAppProtect-ProtectionPurchaseDetails-Button-Clicked"
        override val category: EventCategory = EventCategory.OTHER
        /**
         * ctaAction goes through name here, not value. Lists join with a bare comma, and the
         * selected amount goes under selected_protection_amount_usd.
         */
        override val params: Map<String, String> by lazy {
                    mapOf(
                        "order_id" to orderId,
                        "merchant_id" to merchantId,
                        "merchant_name" to merchantName,
                        "hour_remaining_to_purchase" to hourRemainingToPurchase.toString(),
                        "order_value" to orderValue,
                        "protection_options_usd" to protectionOptionUsd.joinToString(","),
                        "premium_price_options_usd" to premiumFeeOptionUsd.joinToString(","),
                        "selected_protection_amount_usd" to selectedProtectionOptionUsd,
                        "selected_premium_price_usd" to selectedPremiumFeeUsd,
                        "cta_action" to ctaAction.name,
                        "button_label" to buttonLabel,
                    )
                }
    }

    // ============================================
    // IN APP PROTECT - DRAWER
    // ============================================

    /**
     * When user views protection purchase details drawer
     * Properties: orderId, merchantId, merchantName, hourRemainingToPurchase,
     *             orderValue, protectionOptionUsd, premiumFeeOptionUsd, preSelectedProtectionOptionUsd
     */
    data class ProtectInAppProtectProtectionPurchaseDetailsDrawerViewed(
        val orderId: String,
        val merchantId: String,
        val merchantName: String,
        val hourRemainingToPurchase: Int,
        val orderValue: String,
        val protectionOptionUsd: List<String>,
        val premiumFeeOptionUsd: List<String>,
        val preSelectedProtectionOptionUsd: String,
    ) : TrackEvent() {
        /**
         * Fixed name for the drawer view.
         */
        override val name = "Protect-InAppProtect-ProtectionPurchaseDetails-Drawer-Viewed"
        override val category = EventCategory.OTHER
        /**
         * The option lists use shorter keys than the button events, protection_option and
         * premium_fee_option, joined with a bare comma.
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "order_id" to orderId,
                "merchant_id" to merchantId,
                "merchant_name" to merchantName,
                "hour_remaining_to_purchase" to hourRemainingToPurchase.toString(),
                "order_value" to orderValue,
                "protection_option" to protectionOptionUsd.joinToString(","),
                "premium_fee_option" to premiumFeeOptionUsd.joinToString(","),
                "pre_selected_protection_option" to preSelectedProtectionOptionUsd,
            )
        }
    }

    // ============================================
    // IN APP PROTECT - BUTTON
    // ============================================

    /**
     * When user taps pay now in subscription payment modal
     * Properties: treatment, testRound, subscriptionCommitLength, subscriptionPrice,
     *             freeTrialDays, buttonLabel
     */
    data class ProtectInAppProtectSubscriptionPaymentButtonTapped(
        val treatment: String,
        val testRound: String,
        val subscriptionCommitLength: String,
        val subscriptionPrice: Int,
        val freeTrialDays: Int,
        val buttonLabel: String = "Pay now",
    ) : TrackEvent() {
        /**
         * buttonLabel defaults to "Pay now", so omitting it still sends that label.
         */
        override val name = "Protect-InAppProtect-SubscriptionPayment-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * The price and trial days are sent as decimal text.
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "treatment" to treatment,
                "test_round" to testRound,
                "subscription_commit_length" to subscriptionCommitLength,
                "subscription_price" to subscriptionPrice.toString(),
                "free_trial_days" to freeTrialDays.toString(),
                "button_label" to buttonLabel,
            )
        }
    }

    // ============================================
    // IN APP PROTECT - MODAL
    // ============================================

    /**
     * When subscription payment modal is viewed
     * Properties: treatment, testRound, subscriptionCommitLength, subscriptionPrice, freeTrialDays
     */
    data class ProtectInAppProtectSubscriptionPaymentModalViewed(
        val treatment: String,
        val testRound: String,
        val subscriptionCommitLength: String,
        val subscriptionPrice: Int,
        val freeTrialDays: Int,
    ) : TrackEvent() {
        /**
         * Same five fields as the payment button, without the label.
         */
        override val name = "Protect-InAppProtect-SubscriptionPayment-Modal-Viewed"
        override val category = EventCategory.OTHER
        /**
         * Snake-case keys, unlike the camel-case keys of the upsell events further down.
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "treatment" to treatment,
                "test_round" to testRound,
                "subscription_commit_length" to subscriptionCommitLength,
                "subscription_price" to subscriptionPrice.toString(),
                "free_trial_days" to freeTrialDays.toString(),
            )
        }
    }

    // ============================================
    // IN APP PROTECT - PROMOTION BANNER
    // ============================================

    /**
     * When subscription promotion banner is tapped
     * Properties: screenName, screenType
     */
    data class ProtectInAppProtectSubscriptionPromotionBannerTapped(
        val screenName: ProtectOrderScreenName,
        val screenType: ScreenType,
    ) : TrackEvent() {
        /**
         * Fixed name for the banner tap.
         */
        override val name = "Protect-InAppProtect-SubscriptionPromotion-Banner-Tapped"
        override val category = EventCategory.OTHER
        /**
         * Both screen fields go through value.
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "screen_name" to screenName.value,
                "screen_type" to screenType.value,
            )
        }
    }

    /**
     * When subscription promotion banner is viewed
     * Properties: screenName, screenType, modalLabel
     */
    data class ProtectInAppProtectSubscriptionPromotionBannerViewed(
        val screenName: ProtectOrderScreenName,
        val screenType: ScreenType,
        val modalLabel: String,
    ) : TrackEvent() {
        /**
         * Fixed name for the banner view.
         */
        override val name = "Protect-InAppProtect-SubscriptionPromotion-Banner-Viewed"
        override val category = EventCategory.OTHER
        /**
         * Adds the modal label to the two screen keys.
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "screen_name" to screenName.value,
                "screen_type" to screenType.value,
                "modal_label" to modalLabel,
            )
        }
    }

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
        /**
         * Snake-case name and the location category.
         */
        override val name = "user_location_engaged"
        override val category = EventCategory.USER_LOCATION
        /**
         * The province is part of the key, not the value, and a null province gives
         * is_province_unknown. The raw string prints the six numbers inside braces. Example:
         * province CA, top 10, left 20, width 100, height 50, longitude -1.5 and latitude 2.5 send
         * is_province_CA=true and location={10,20,100,50,-1.5,2.5}.
         */
        override val params by lazy {
            buildMap {
                put("order_id", orderId)
                put("order_status", orderStatus.value)
                // Every province yields a different key, and each one always carries the value
                // "true".
                put("is_province_${province ?: "unknown"}", "true")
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
         * Order category.
         */
        override val name = "Order-Detail-Viewed"
        override val category = EventCategory.ORDER
        /**
         * orderStatus goes through value, and recipientId is sent as given.
         */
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
        /**
         * Navigation category.
         */
        override val name = "Page-Viewed"
        override val category = EventCategory.NAVIGATION
        /**
         * Two keys, both always present.
         */
        override val params by lazy {
            mapOf("screenName" to screenName, "screenClass" to screenClass)
        }
    }

    // ──────────────── Support Events ────────────────

    data class HelpCenterViewed(
        val screenName: String
    ) : TrackEvent() {
        /**
         * Support category.
         */
        override val name = "Help Center-Viewed"
        override val category = EventCategory.SUPPORT
        /**
         * One key, screenName.
         */
        override val params by lazy { mapOf("screenName" to screenName) }
    }

    data class HelpCenterSearched(
        val searchKeyword: String
    ) : TrackEvent() {
        /**
         * Support category.
         */
        override val name = "Help Center-Searched"
        override val category = EventCategory.SUPPORT
        /**
         * The search keyword is sent as typed.
         */
        override val params by lazy { mapOf("searchKeyword" to searchKeyword) }
    }

    data class HelpCenterArticleViewed(
        val articleId: String,
        val articleName: String,
        val sectionId: String,
        val sectionName: String,
        val entryPoint: String
    ) : TrackEvent() {
        /**
         * Support category.
         */
        override val name = "Help Center-Article-Viewed"
        override val category = EventCategory.SUPPORT
        /**
         * Five keys, all always present; they are shared with the shared and exited events.
         */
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

    data class HelpCenterArticleShared(
        val articleId: String,
        val articleName: String,
        val sectionId: String,
        val sectionName: String,
        val entryPoint: String,
        val channel: String
    ) : TrackEvent() {
        /**
         * Support category.
         */
        override val name = "Help Center-Article-Shared"
        override val category = EventCategory.SUPPORT
        /**
         * The same five article keys plus channel.
         */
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

    data class HelpCenterArticleExited(
        val articleId: String,
        val articleName: String,
        val sectionId: String,
        val sectionName: String,
        val entryPoint: String
    ) : TrackEvent() {
        /**
         * Support category.
         */
        override val name = "Help Center-Article-Exited"
        override val category = EventCategory.SUPPORT
        /**
         * The same five article keys as the viewed event.
         */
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
        /**
         * Protect category.
         */
        override val name = "Protect-InAppProtect-ProtectPurchaseSheet-Shown"
        override val category = EventCategory.PROTECT
        /**
         * orderParams is computed before the map is built, and putAll runs last, so any order key
         * that matches a key set above replaces it. A null merchant or merchantId is sent as an
         * empty string.
         */
        override val params by lazy {
            val orderParams = orderData.toParams()
            buildMap {
                put("merchant", merchant ?: "")
                put("merchantId", merchantId ?: "")
                put("screenName", screenName)
                put("buttonType", buttonType.value)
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
        /**
         * Protect category.
         */
        override val name = "Protect-InAppProtect-ProtectPurchase-Completed"
        override val category = EventCategory.PROTECT
        /**
         * Same layout as the sheet-shown event plus revenue and currency. Revenue uses Double
         * toString, so 19.99 becomes "19.99" and 20 becomes "20.0". The order data still goes in
         * last and overrides matching keys.
         */
        override val params by lazy {
            val orderParams = orderData.toParams()
            buildMap {
                put("merchant", merchant ?: "")
                put("merchantId", merchantId ?: "")
                put("screenName", screenName)
                put("buttonType", buttonType.value)
                put("revenue", revenue.toString())
                put("currency", currency)
                putAll(orderParams)
            }
        }
    }

    // ──────────────── Resolve Events ────────────────

    /**
     * Event fired when Resolve Center screen is viewed.
     */
    object ResolveCenter : TrackEvent() {
        /**
         * Fixed name for the screen view.
         */
        override val name = "Resolve Center"
        override val category = EventCategory.OTHER
        /**
         * A plain, eager empty map rather than a lazy one; on a singleton it is built once.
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
        /**
         * Fixed name for the claim summary.
         */
        override val name = "Resolve-Claim-Summary-Viewed"
        override val category = EventCategory.OTHER
        /**
         * The three typed fields go through value; all four keys are always present.
         */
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
         * Fixed name for the button tap.
         */
        override val name = "Resolve-InAppResolve-ResolveAnIssue-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * Null merchant, merchantId and channel are each sent as an empty string, so all six keys
         * are always present.
         */
        override val params by lazy {
            buildMap {
                put("merchant", merchant ?: "")
                put("merchantId", merchantId ?: "")
                put("orderId", orderId)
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
        /**
         * Fixed name for the upsell screen.
         */
        override val name = "Protect-InAppProtect-SubscriptionUpsell-Screen-Viewed"
        override val category = EventCategory.OTHER
        /**
         * Camel-case keys, although the payment modal events send the same fields under snake-case
         * keys.
         */
        override val params by lazy {
            buildMap {
                put("treatment", treatment)
                put("testRound", testRound)
                put("subscriptionCommitLength", subscriptionCommitLength)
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
        /**
         * Fixed name for the upsell button.
         */
        override val name = "Protect-InAppProtect-SubscriptionUpsell-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * Same five keys as the upsell screen plus buttonLabel.
         */
        override val params by lazy {
            buildMap {
                put("treatment", treatment)
                put("testRound", testRound)
                put("subscriptionCommitLength", subscriptionCommitLength)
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
        /**
         * Fixed name for the waitlist screen.
         */
        override val name = "Protect-InAppProtect-SubscriptionWaitlist-Screen-Viewed"
        override val category = EventCategory.OTHER
        /**
         * Same five camel-case keys as the upsell screen.
         */
        override val params by lazy {
            buildMap {
                put("treatment", treatment)
                put("testRound", testRound)
                put("subscriptionCommitLength", subscriptionCommitLength)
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
         * Fixed name with an eager empty map, not a null one.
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
        /**
         * Every crash shares the name "Crash".
         */
        override val name = "Crash"
        override val category = EventCategory.OTHER
        /**
         * The app version name and code come from BuildConfig, fixed when the app is built; the
         * Int code becomes decimal text. Both crash fields are sent as given.
         */
        override val params by lazy {
            mapOf(
                "appVersionString" to BuildConfig.VERSION_NAME,
                "appVersionCode" to BuildConfig.VERSION_CODE.toString(),
                "crashException" to crashException,
                "crashMessage" to crashMessage,
            )
        }
    }

    // ArmorPiercer
    data class TrackArmorPiercerServicesOperationPierceAllOrdersFailed(
        val source: ArmorPiercerOperationSource,
        val is_background: Boolean,
        val orders_pierced: Int,
        val reason: ArmorPiercerFailReason,
        val details: String?
    ) : TrackEvent() {
        /**
         * Fixed name for the failed pierce-all operation.
         */
        override val name: String = "Track-ArmorPiercer-ServicesOperation-PierceAllOrders-Failed"
        override val category: EventCategory = EventCategory.OTHER
        /**
         * Declared nullable but always a non-null map. A null details becomes the literal text
         * "null" through the elvis, the same text toString would give. The typed fields go through
         * name.
         */
        override val params: Map<String, String>? by lazy {
            mapOf(
                "source" to source.name,
                "is_background" to is_background.toString(),
                "orders_pierced" to orders_pierced.toString(),
                "reason" to reason.name,
                "details" to (details ?: "null")
            )
        }
    }

    data class TrackArmorPiercerServicesOperationPierceAllOrdersStarted(
        val source: ArmorPiercerOperationSource,
        val is_background: Boolean
    ) : TrackEvent() {
        /**
         * Fixed name for the started operation.
         */
        override val name: String = "Track-ArmorPiercer-ServicesOperation-PierceAllOrders-Started"
        override val category: EventCategory = EventCategory.OTHER
        /**
         * Two keys; the Boolean is sent as "true" or "false".
         */
        override val params: Map<String, String>? by lazy {
            mapOf(
                "source" to source.name,
                "is_background" to is_background.toString()
            )
        }
    }

    data class TrackArmorPiercerServicesOperationPierceAllOrdersSucceeded(
        val source: ArmorPiercerOperationSource,
        val is_background: Boolean,
        val orders_pierced: Int
    ) : TrackEvent() {
        /**
         * Fixed name for the succeeded operation.
         */
        override val name: String = "Track-ArmorPiercer-ServicesOperation-PierceAllOrders-Succeeded"
        override val category: EventCategory = EventCategory.OTHER
        /**
         * Three keys; orders_pierced is sent as decimal text.
         */
        override val params: Map<String, String>? by lazy {
            mapOf(
                "source" to source.name,
                "is_background" to is_background.toString(),
                "orders_pierced" to orders_pierced.toString()
            )
        }
    }

    data class TrackArmorPiercerServicesOperationPierceOrderDetailsFailed(
        val reason: ArmorPiercerFailReason,
        val source: ArmorPiercerOperationSource,
        val orderAge: Int?,
        val order_id: String,
        val details: String?
    ) : TrackEvent() {
        /**
         * Fixed name for the failed order-details operation.
         */
        override val name: String = "Track-ArmorPiercer-ServicesOperation-PierceOrderDetails-Failed"
        override val category: EventCategory = EventCategory.OTHER
        /**
         * A null orderAge or details is sent as the text "null", so all five keys are always
         * present.
         */
        override val params: Map<String, String>? by lazy {
            mapOf(
                "reason" to reason.name,
                "source" to source.name,
                "orderAge" to (orderAge?.toString() ?: "null"),
                "order_id" to order_id,
                "details" to (details ?: "null")
            )
        }

        // Hashed and printed in field order, not constructor order
        override fun hashCode(): Int {
            var result = source.hashCode()
            result = 31 * result + order_id.hashCode()
            result = 31 * result + reason.hashCode()
            result = 31 * result + (details?.hashCode() ?: 0)
            result = 31 * result + (orderAge?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints source and order_id first, matching the hash order rather than the constructor
         * order.
         */
        override fun toString(): String =
            "TrackArmorPiercerServicesOperationPierceOrderDetailsFailed(source=$source, order_id=$order_id, " +
                "reason=$reason, details=$details, orderAge=$orderAge)"
    }

    data class TrackArmorPiercerServicesOperationPierceOrderDetailsSucceeded(
        val source: ArmorPiercerOperationSource,
        val order_id: String
    ) : TrackEvent() {
        /**
         * Fixed name for the succeeded order-details operation.
         */
        override val name: String = "Track-ArmorPiercer-ServicesOperation-PierceOrderDetails-Succeeded"
        override val category: EventCategory = EventCategory.OTHER
        /**
         * Two keys, both always present.
         */
        override val params: Map<String, String>? by lazy {
            mapOf(
                "source" to source.name,
                "order_id" to order_id
            )
        }
    }

    data class TrackArmorPiercerServicesOperationPierceTrackingDetailsFailed(
        val source: ArmorPiercerOperationSource,
        val order_id: String,
        val shipment_id: String,
        val reason: ArmorPiercerFailReason,
        val details: String?
    ) : TrackEvent() {
        /**
         * Fixed name for the failed tracking-details operation.
         */
        override val name: String = "Track-ArmorPiercer-ServicesOperation-PierceTrackingDetails-Failed"
        override val category: EventCategory = EventCategory.OTHER
        /**
         * A null details becomes "null"; the other four keys are sent as given.
         */
        override val params: Map<String, String>? by lazy {
            mapOf(
                "source" to source.name,
                "order_id" to order_id,
                "shipment_id" to shipment_id,
                "reason" to reason.name,
                "details" to (details ?: "null")
            )
        }
    }

    data class TrackArmorPiercerServicesOperationPierceTrackingDetailsSucceeded(
        val source: ArmorPiercerOperationSource,
        val order_id: String,
        val shipment_id: String
    ) : TrackEvent() {
        /**
         * Fixed name for the succeeded tracking-details operation.
         */
        override val name: String = "Track-ArmorPiercer-ServicesOperation-PierceTrackingDetails-Succeeded"
        override val category: EventCategory = EventCategory.OTHER
        /**
         * Three keys, all always present.
         */
        override val params: Map<String, String>? by lazy {
            mapOf(
                "source" to source.name,
                "order_id" to order_id,
                "shipment_id" to shipment_id
            )
        }
    }

    data class TrackArmorPiercerServicesOperationPrepareSignInPageFailed(
        val details: String?
    ) : TrackEvent() {
        /**
         * Fixed name for the failed sign-in page preparation.
         */
        override val name: String = "Track-ArmorPiercer-ServicesOperation-PrepareSignInPage-Failed"
        override val category: EventCategory = EventCategory.OTHER
        /**
         * Always one key; a null details is sent as "null".
         */
        override val params: Map<String, String>? by lazy {
            mapOf(
                "details" to (details ?: "null")
            )
        }
    }

    /* Automatic Cleanup Inactive Order Enablement Flow*/
    /* Screen Viewed */
    data class TrackAutomaticCleanupInactiveOrderEnablementScreenViewed(
        val settingEnablement: ToggleType
    ) : TrackEvent() {
        /**
         * Body constant of 7. The generated equals ignores it, but the hand-written hashCode and
         * toString include it.
         */
        val settingInactiveDay : Int = 7
        override val name = "Track-AutomaticCleanup-InactiveOrderEnablement-Screen-Viewed"
        override val category = EventCategory.OTHER
        /**
         * Built once through TrackAutomaticCleanupInactiveOrderEnablementScreenViewedLambda and
         * stringParams.
         */
        override val params: Map<String, String> by lazy { TrackAutomaticCleanupInactiveOrderEnablementScreenViewedLambda(this).stringParams() }

        // settingInactiveDay is part of the hash code and string form
        override fun hashCode(): Int {
            // 7.hashCode() is 7, so this is always 217. The hash is therefore settingEnablement's
            // hash plus 217, which stays consistent with the generated equals over that one field.
            val result = settingInactiveDay.hashCode() * 31
            return settingEnablement.hashCode() + result
        }

        /**
         * Prints the fixed day count before the constructor field.
         */
        override fun toString(): String =
            "TrackAutomaticCleanupInactiveOrderEnablementScreenViewed(settingInactiveDay=$settingInactiveDay, settingEnablement=$settingEnablement)"
    }

    /* Button Tapped */
    data class TrackAutomaticCleanupInactiveOrderEnablementButtonTapped(
        val screenName: AutomaticCleanupScreenName,
        val screenType: ScreenType,
        val enablementCtaType: ToggleType,
        val tappedArea: PopupTappedAreaType
    ) : TrackEvent() {
        /**
         * The same fixed day count as on the screen event.
         */
        val settingInactiveDay : Int = 7
        override val name = "Track-AutomaticCleanup-InactiveOrderEnablement-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * Built once through its own builder and stringParams.
         */
        override val params: Map<String, String> by lazy { TrackAutomaticCleanupInactiveOrderEnablementButtonTappedLambda(this).stringParams() }

        // settingInactiveDay is part of the hash code and string form
        override fun hashCode(): Int {
            // Folds the fixed 7 in third place, between screenType and enablementCtaType. All four
            // constructor fields are still hashed, so equal events hash alike.
            var result = screenName.hashCode()
            result = result * 31 + screenType.hashCode()
            result = result * 31 + settingInactiveDay.hashCode()
            result = result * 31 + enablementCtaType.hashCode()
            return result * 31 + tappedArea.hashCode()
        }

        override fun toString(): String =
            "TrackAutomaticCleanupInactiveOrderEnablementButtonTapped(screenName=$screenName, screenType=$screenType, settingInactiveDay=$settingInactiveDay, enablementCtaType=$enablementCtaType, tappedArea=$tappedArea)"
    }

    /* Popup Viewed */
    object TrackAutomaticCleanupInactiveOrderEnablementPopupViewed : TrackEvent() {
        override val name = "Track-AutomaticCleanup-InactiveOrderEnablement-Popup-Viewed"
        override val category = EventCategory.OTHER
        /**
         * The private helper returns an empty map, so this object sends no keys but a non-null
         * map.
         */
        override val params: Map<String, String> by lazy { popupViewedParams() }
    }

    data class TrackAutomaticCleanupOrderDisplay(
        val orderId: String
    ) : TrackEvent() {
        /**
         * Fixed name for an order shown by the cleanup.
         */
        override val name = "Track-AutomaticCleanup-Order-Display"
        override val category = EventCategory.OTHER
        /**
         * Built once through its builder and stringParams.
         */
        override val params: Map<String, String> by lazy { TrackAutomaticCleanupOrderDisplayLambda(this).stringParams() }
    }

    data class TrackAutomaticCleanupOrderHidden(
        val orderId: String
    ) : TrackEvent() {
        /**
         * Fixed name for an order hidden by the cleanup.
         */
        override val name = "Track-AutomaticCleanup-Order-Hidden"
        override val category = EventCategory.OTHER
        /**
         * Built once through its builder and stringParams.
         */
        override val params: Map<String, String> by lazy { TrackAutomaticCleanupOrderHiddenLambda(this).stringParams() }
    }

    data class TrackEngageProductRecommendationCarouselViewed(
            val screenName : EngageParentView,
            val merchantId : String,
            val recommendationCount : Int,
            val merchantName: String,
            val orderId : String,
            val shipmentIdList : List<String>,
            val shippingStatusList : List<String>,
            val shipmentCount: Int
    ) : TrackEvent()  {
        /**
         * Fixed name for the carousel view.
         */
        override val name = "Track-Engage-ProductRecommendation-Carousel-Viewed"
        override val category = EventCategory.OTHER
        /**
         * Built once through its builder and stringParams. The list fields are compared by the
         * generated equals element by element.
         */
        override val params: Map<String, String> by lazy { TrackEngageProductRecommendationCarouselViewedLambda(this).stringParams() }
    }

    data class TrackEngageCallToActionButtonViewed(
        val screenName: EngageParentView,
        val merchantId : String
    ) : TrackEvent() {
        /**
         * Fixed name for the call-to-action view.
         */
        override val name = "Track-Engage-CallToAction-Button-Viewed"
        override val category = EventCategory.OTHER
        /**
         * The private helper sends screenName.value and merchant_id.
         */
        override val params: Map<String, String> by lazy { engageCallToActionButtonParams(this) }
    }

    data class TrackArmorPiercerServicesOperationSignInFailed(
        val reason: ArmorPiercerFailReason,
        val details: String?
    ) : TrackEvent() {
        /**
         * Fixed name for the failed sign-in.
         */
        override val name = "Track-ArmorPiercer-ServicesOperation-SignIn-Failed"
        override val category = EventCategory.OTHER
        /**
         * Built once through its builder and stringParams.
         */
        override val params: Map<String, String> by lazy { TrackArmorPiercerServicesOperationSignInFailedLambda(this).stringParams() }
    }

    object TrackArmorPiercerServicesOperationSignInSucceeded : TrackEvent() {
        /**
         * Singleton without params.
         */
        override val name = "Track-ArmorPiercer-ServicesOperation-SignIn-Succeeded"
        override val category = EventCategory.OTHER
    }

    data class TrackMapShipmentPopupViewed(
        val screenName: ScreenViewed,
        val screenType: ScreenType,
        val openedVia: ShipmentPopupOpeningMethod,
        val merchant: String,
        val merchantId: String,
        val orderId: String,
        val isProtected: Boolean,
        val isCarbon: Boolean,
        val isShared: Boolean,
        val estimatedDeliveryDisplayed: Boolean,
        val status: ShippingStatusTypeValues
    ) : TrackEvent() {
        /**
         * Navigation category.
         */
        override val name = "Track-Map-Shipment-Popup-Viewed"
        override val category = EventCategory.NAVIGATION

        /**
         * Eleven keys, all always present. The typed fields go through value and the Booleans
         * become "true" or "false".
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "screenName" to screenName.value,
                "screenType" to screenType.value,
                "openedVia" to openedVia.value,
                "merchant" to merchant,
                "merchantId" to merchantId,
                "orderId" to orderId,
                "isProtected" to isProtected.toString(),
                "isCarbon" to isCarbon.toString(),
                "isShared" to isShared.toString(),
                "estimatedDeliveryDisplayed" to estimatedDeliveryDisplayed.toString(),
                "status" to status.value
            )
        }
    }


    data class TrackMapStackedPinsTapped(
        val screenName: ScreenViewed,
        val screenType: ScreenType,
        val shipmentsAvailable: Int
    ) : TrackEvent() {
        /**
         * Fixed name for the stacked-pin tap.
         */
        override val name = "Track-Map-Stacked-Pins-Tapped"
        override val category = EventCategory.OTHER

        /**
         * The shipment count is sent as decimal text.
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "screenName" to screenName.value,
                "screenType" to screenType.value,
                "shipmentsAvailable" to shipmentsAvailable.toString()
            )
        }
    }

    data class TrackMapStackedShipmentsButtonTapped(
        val screenName: ScreenViewed,
        val screenType: ScreenType,
        val orderId: String,
        val merchantId: String
    ) : TrackEvent() {
        /**
         * Fixed name for the stacked-shipments button.
         */
        override val name = "Track-Map-StackedShipments-Button-Tapped"
        override val category = EventCategory.OTHER

        /**
         * Four keys, all always present.
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "screenName" to screenName.value,
                "screenType" to screenType.value,
                "orderId" to orderId,
                "merchantId" to merchantId
            )
        }
    }

    data class TrackOrderDetailsShipmentSupportButtonTapped(
        val orderId: String,
        val shipmentCount: Int,
        val shipmentIdList: List<String>,
        val shipmentStatusList: List<String>,
        val carrierName: String?,
        val navigatingTo: ShipmentSupportNavigationValues,
        val navigatingUrl: String,
        val merchantId: String,
        val merchantName: String
    ) : TrackEvent() {
        /**
         * Fixed name for the shipment support button.
         */
        override val name = "Track-OrderDetails-ShipmentSupport-Button-Tapped"
        override val category = EventCategory.OTHER

        /**
         * Each list entry has its spaces removed before joining, and the result is wrapped in
         * brackets. Example: ["A 1","B 2"] becomes "[A1,B2]", and an empty list becomes "[]". A
         * null carrier name is sent as an empty string.
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "orderId" to orderId,
                "shipmentCount" to shipmentCount.toString(),
                "shipmentIdList" to shipmentIdList.joinToString(separator = ",", prefix = "[", postfix = "]") { it.replace(" ", "") },
                "shipmentStatusList" to shipmentStatusList.joinToString(separator = ",", prefix = "[", postfix = "]") { it.replace(" ", "") },
                "carrierName" to (carrierName?.toString() ?: ""),
                "navigatingTo" to navigatingTo.value,
                "navigatingUrl" to navigatingUrl,
                "merchantId" to merchantId,
                "merchantName" to merchantName
            )
        }
    }

    data class TrackOrderDetailsShippingStatusUpdateButtonTapped(
        val action: ShippingStatusUpdateAction,
        val orderId: String,
        val shipmentId: String?,
        val shipmentStatus: String?,
        val eddEndDeltaToViewTime: Int?
    ) : TrackEvent() {
        /**
         * Fixed name for the status update button.
         */
        override val name = "Track-OrderDetails-ShippingStatusUpdate-Button-Tapped"
        override val category = EventCategory.OTHER

        /**
         * Nullable fields become empty strings when null, so all five keys are always present. The
         * delta Int is sent as decimal text.
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "action" to action.value,
                "orderId" to orderId,
                "shipmentId" to (shipmentId?.toString() ?: ""),
                "shipmentStatus" to (shipmentStatus?.toString() ?: ""),
                "eddEndDeltaToViewTime" to (eddEndDeltaToViewTime?.toString() ?: "")
            )
        }
    }

    data class TrackOrderSearchSearchResultCardTapped(
        val searchTerm: String,
        val orderId: String,
        val orderDate: String,
        val daysSinceOrderCreation: Int,
        val resultIndex: Int,
        val showMoreTaps: Int
    ) : TrackEvent() {
        /**
         * Fixed name for a search result tap.
         */
        override val name =
            "Track-OrderSearch-SearchResult-Card-Tapped"
        override val category = EventCategory.OTHER
        /**
         * The Int fields are sent as decimal text; all six keys are always present.
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "searchTerm" to searchTerm,
                "orderId" to orderId,
                "orderDate" to orderDate,
                "daysSinceOrderCreation" to daysSinceOrderCreation.toString(),
                "resultIndex" to resultIndex.toString(),
                "showMoreTaps" to showMoreTaps.toString()
            )
        }
    }

    data class TrackOrderSearchShowMoreButtonTapped(
        val searchTerm: String,
        val timesTapped: Int
    ) : TrackEvent() {
        /**
         * Fixed name for the show-more tap.
         */
        override val name =
            "Track-OrderSearch-ShowMore-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * Sends the search term and the tap count.
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "searchTerm" to searchTerm,
                "timesTapped" to timesTapped.toString()
            )
        }
    }

    data class TrackOrderSearchSearchIconButtonTapped(
        val screenName: OrderSearchSource
    ) : TrackEvent() {
        /**
         * Fixed name for the search icon tap.
         */
        override val name =
            "Track-OrderSearch-SearchIcon-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * The source is written through name.
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "screenName" to screenName.name
            )
        }
    }

    data class TrackOrderSearchSearchButtonTapped(
        val searchTerm: String
    ) : TrackEvent() {
        /**
         * Fixed name for the search button tap.
         */
        override val name =
            "Track-OrderSearch-Search-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * One key with the term as typed.
         */
        override val params: Map<String, String> by lazy {
            mapOf("searchTerm" to searchTerm)
        }
    }

    data class TrackOrderSearchFinalSearchTermSessionAbandon(
        val searchTerm: String,
        val isNavToOrder: Boolean
    ) : TrackEvent() {
        /**
         * Fixed name for an abandoned search session.
         */
        override val name =
            "Track-OrderSearch-FinalSearchTerm-Session-Abandon"
        override val category = EventCategory.OTHER
        /**
         * The Boolean is sent as "true" or "false".
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "searchTerm" to searchTerm,
                "isNavToOrder" to isNavToOrder.toString()
            )
        }
    }

    data class TrackOrderHistoryOrderHistoryScreenViewed(
        val amazonHeroDisplayed: Boolean?,
        val amazonSignInCtaVisible: Boolean?
    ) : TrackEvent() {
        /**
         * Fixed name for the order history screen.
         */
        override val name =
            "Track-OrderHistory-OrderHistory-Screen-Viewed"
        override val category = EventCategory.OTHER
        /**
         * The nullable Booleans go through toString, so a null field sends the text "null" rather
         * than dropping the key.
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "amazon_order_history_hero_displayed" to amazonHeroDisplayed.toString(),
                "amazon_link_sign_in_cta_visible" to amazonSignInCtaVisible.toString()
            )
        }
    }

    data class TrackOrderRenamingRenameOrderSaveButtonTapped(
        val orderId: String,
        val merchantId: String,
        val merchantName: String,
        val renamedValue: String
    ) : TrackEvent() {
        /**
         * Fixed name for the rename save button.
         */
        override val name =
            "Track-OrderRenaming-RenameOrder-SaveButton-Tapped"
        override val category = EventCategory.OTHER
        /**
         * The new name is sent as typed under renamedValue.
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "orderId" to orderId,
                "merchantId" to merchantId,
                "merchantName" to merchantName,
                "renamedValue" to renamedValue
            )
        }
    }

    data class TrackOrdersDetailsTrackingDetailsTrackingNumberTapped(
        val orderId: String,
        val shipmentId: String,
        val shipmentStatus: String,
        val merchantId: String,
        val merchantName: String,
        val courierName: String,
        val navigating: Boolean,
        val screenName: TrackingNumberScreenName
    ) : TrackEvent() {
        /**
         * Fixed name for the tracking number tap.
         */
        override val name =
            "Track-OrdersDetails-TrackingDetails-TrackingNumber-Tapped"
        override val category = EventCategory.OTHER
        /**
         * screenName goes through toString rather than value or name.
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "orderId" to orderId,
                "shipmentId" to shipmentId,
                "shipmentStatus" to shipmentStatus,
                "merchantId" to merchantId,
                "merchantName" to merchantName,
                "courierName" to courierName,
                "navigating" to navigating.toString(),
                "screenName" to screenName.toString()
            )
        }
    }

    data class ViewScreen(
        val screen: ScreenViewed,
        val customParams: Map<String, String>? = null,
    ) : TrackEvent() {
        /**
         * The third "Screen Viewed" event, in the navigation category.
         */
        override val name: String = "Screen Viewed"
        override val category = EventCategory.NAVIGATION
        /**
         * Built once through ViewScreenEventParams and stringParams.
         */
        override val params by lazy { ViewScreenEventParams(this).stringParams() }
    }

            data class TrackPizzaTrackerDrawerOpened(
                val openMethod: TrackOpenCloseMethod,
            ) : TrackEvent() {
                /**
                 * Fixed name for the drawer opening.
                 */
                override val name: String = "Track-PizzaTracker-Drawer-Opened"
                override val category = EventCategory.OTHER
                /**
                 * Built once through its builder and stringParams.
                 */
                override val params by lazy { TrackPizzaTrackerDrawerOpenedEventParams(this).stringParams() }
            }

            data class TrackPizzaTrackerSortButtonTapped(
                val sort_type: SortType,
                val drawerCellCount: Int,
            ) : TrackEvent() {
                /**
                 * Fixed name for the sort button tap.
                 */
                override val name: String = "Track-PizzaTracker-Sort-Button-Tapped"
                override val category = EventCategory.OTHER
                /**
                 * The private helper sends sort_type through value and the cell count as decimal
                 * text.
                 */
                override val params by lazy { sortButtonTappedParams(sort_type, drawerCellCount) }
            }

            data class TrackPizzaTrackerSortMenuOptionTapped(
                val sort_type: SortType,
                val drawerCellCount: Int,
            ) : TrackEvent() {
                /**
                 * Fixed name for the sort menu option.
                 */
                override val name: String = "Track-PizzaTracker-Sort-MenuOption-Tapped"
                override val category = EventCategory.OTHER
                /**
                 * Built through its own builder rather than the sort-button helper.
                 */
                override val params by lazy { TrackPizzaTrackerSortMenuOptionTappedEventParams(this).stringParams() }
            }

            data class TrackTrackingDrawerMarkAsDeliveredButtonTapped(
                val merchant: String?,
                val merchantId: String?,
                val orderId: String
            ) : TrackEvent() {
                /**
                 * Fixed name for the drawer mark-as-delivered button.
                 */
                override val name: String = "Track-TrackingDrawer-MarkAsDelivered-Button-Tapped"
                override val category = EventCategory.OTHER
                /**
                 * Null merchant fields become the text "null" in the helper.
                 */
                override val params by lazy {
                    markAsDeliveredParams(merchant, merchantId, orderId)
                }
            }

            data class TrackTrackingDrawerRemoveShipmentButtonTapped(
                val merchant: String?,
                val merchantId: String?,
                val orderId: String
            ) : TrackEvent() {
                /**
                 * Fixed name for the drawer remove-shipment button.
                 */
                override val name: String = "Track-TrackingDrawer-RemoveShipment-Button-Tapped"
                override val category = EventCategory.OTHER
                /**
                 * The helper reuses the mark-as-delivered keys, so the two drawer events send
                 * identical params for identical inputs.
                 */
                override val params by lazy {
                    removeShipmentParams(merchant, merchantId, orderId)
                }
            }

    data class UnmarkAsDelivered(
        val orderId: String,
        val shipmentId: String?,
        val merchantName: String?,
        val baseShippingStatus: String?,
    ) : TrackEvent() {
        /**
         * Fixed name for undoing delivery.
         */
        override val name: String = "Unmark as Delivered"
        override val category = EventCategory.OTHER
        /**
         * Built once through UnmarkAsDeliveredEventParams and stringParams.
         */
        override val params by lazy { UnmarkAsDeliveredEventParams(this).stringParams() }
    }

    object TrackingCopied : TrackEvent() {
        /**
         * Singleton without params.
         */
        override val name: String = "Tracking Number Copied"
        override val category: EventCategory = EventCategory.OTHER
    }

    object YearInReviewShareSheetAppear : TrackEvent() {
        /**
         * Singleton without params.
         */
        override val name: String = "YiR Share Sheet Appear"
        override val category: EventCategory = EventCategory.OTHER
    }

    data class YearInReviewShareCompleted(
        val platform: String,
        val page: String,
    ) : TrackEvent() {
        /**
         * Fixed name for a completed share.
         */
        override val name: String = "YiR Share Completed"
        override val category: EventCategory = EventCategory.OTHER
        /**
         * The private helper sends platform and page as given.
         */
        override val params by lazy { shareCompletedParams(platform, page) }

    }

    data class Tapped(val action: TappedAction, val customParams: Map<String, String>? = null) : TrackEvent() {
        /**
         * Shares the name "Tapped" with DiscoverTapped.
         */
        override val name = "Tapped"
        override val category = EventCategory.OTHER
        /**
         * Built once through TappedLambda and stringParams.
         */
        override val params by lazy { TappedLambda(this).stringParams() }
    }

    object SignedOut : TrackEvent() {
        /**
         * Singleton without params.
         */
        override val name = "Sign Out"
        override val category = EventCategory.OTHER
    }

    object SystemSignedOut : TrackEvent() {
        /**
         * Singleton without params; its name differs from the user sign-out by the word System.
         */
        override val name = "System Sign Out"
        override val category = EventCategory.OTHER
    }

    data class SignIn(val state: EventState, val provider: EventProvider, val errorMessage: String?, val wasAccountCreated: Boolean?) : TrackEvent() {
        /**
         * One of four subtypes named "Sign In".
         */
        override val name = "Sign In"
        override val category = EventCategory.OTHER
        /**
         * Built once through SignInParams and stringParams.
         */
        override val params by lazy { SignInParams(this).stringParams() }
    }

    data class SigninWithGoogle(val state: EventState, val statusCode: String, val wasAccountCreated: Boolean?) : TrackEvent() {
        override val name = "Sign In"
        override val category = EventCategory.OTHER
        /**
         * Built once through SigninWithGoogleParams and stringParams.
         */
        override val params by lazy { SigninWithGoogleParams(this).stringParams() }
    }

    data class SigninWithEmail(val state: EventState, val wasAccountCreated: Boolean?) : TrackEvent() {
        override val name = "Sign In"
        override val category = EventCategory.OTHER
        /**
         * Built once through SigninWithEmailParams and stringParams.
         */
        override val params by lazy { SigninWithEmailParams(this).stringParams() }
    }

    data class SigninWithMicrosoft(val state: EventState, val wasAccountCreated: Boolean?) : TrackEvent() {
        override val name = "Sign In"
        override val category = EventCategory.OTHER
        /**
         * Built once through SigninWithMicrosoftParams and stringParams.
         */
        override val params by lazy { SigninWithMicrosoftParams(this).stringParams() }
    }

    data class SignUp(val state: EventState, val provider: EventProvider, val statusCode: String, val errorMessage: String?, val wasAccountCreated: Boolean?) : TrackEvent() {
        /**
         * Fixed name for sign-up.
         */
        override val name = "Sign Up"
        override val category = EventCategory.OTHER
        /**
         * Built once through SignUpParams and stringParams.
         */
        override val params by lazy { SignUpParams(this).stringParams() }
    }

    /**
     * expirationTime has no default although it follows defaulted parameters, so callers must pass
     * it even when it is null, by name if the prefixes are skipped.
     */
    data class TokenOperation(val operation: TokenOperationValues, val previousPrefix: String? = null, val accessPrefix: String? = null, val expirationTime: String?) : TrackEvent() {
        override val name = "Token Operation"
        override val category = EventCategory.OTHER
        /**
         * Built once through TokenOperationParams and stringParams.
         */
        override val params by lazy { TokenOperationParams(this).stringParams() }
    }

    data class SystemNotificationsPermission(val status: Boolean) : TrackEvent() {
        override val name = "System Notifications Permission"
        /**
         * User-preferences category.
         */
        override val category = EventCategory.USER_PREFERENCES
        /**
         * Built once through SystemNotificationsPermissionParams and stringParams.
         */
        override val params by lazy { SystemNotificationsPermissionParams(this).stringParams() }
    }

    data class MerchantVotedToJoinRoute(val merchant: String, val merchantId: String) : TrackEvent() {
        override val name = "Merchant Voted To Join Route"
        override val category = EventCategory.OTHER
        /**
         * Keys are capitalised, Merchant and MerchantId, unlike the snake-case merchant keys
         * elsewhere.
         */
        override val params by lazy { mapOf("Merchant" to merchant, "MerchantId" to merchantId) }
    }

    /**
     * Singleton without params.
     */
    object RouteIDCopied : TrackEvent() {
        override val name = "Route ID Copied"
        override val category = EventCategory.OTHER
    }

    /**
     * Plain class with no equals override, so two instances are never equal unless they are the
     * same object. It has no params either.
     */
    class AddedOrderSuccess : TrackEvent() {
        override val name = "Added Order Success"
        override val category = EventCategory.OTHER
    }

    data class TrackMapMapCardCardViewed(
        val screenName: ScreenViewed,
        val screenType: ScreenType,
        val cardType: CardType,
        val merchant: String?,
        val merchantId: String?,
        val orderId: String?,
        val isProtected: Boolean?,
        val protectPurchaseChannel: ProtectPurchaseChannel?,
        val isCarbon: Boolean?,
        val isShared: Boolean?,
        val shipmentCardOrder: Int?,
        val endingLocationDisplayed: Boolean?,
        val checkpointsDisplayed: Boolean?,
        val estimatedDeliveryDisplayed: Boolean?,
        val status: ShippingStatusTypeValues?,
        val viewMethod: ViewMethod,
        val actionCardType: ActionCardEventType?,
    ) : TrackEvent() {
        /**
         * Fixed name for a map card view.
         */
        override val name = "Track-Map-MapCard-Card-Viewed"
        override val category = EventCategory.OTHER
        /**
         * Built once through TrackMapMapCardCardViewedLambda and stringParams; nulls among the
         * many optional fields become "null".
         */
        override val params by lazy { TrackMapMapCardCardViewedLambda(this).stringParams() }
    }

    data class TrackMapMapTabViewed(
        val screenName: ScreenViewed,
        val screenType: ScreenType,
        val packagesOnMap: Int,
        val packagesInDrawer: Int,
        val visibleMapCard: MapCard,
    ) : TrackEvent() {
        override val name = "Track-Map-MapTab-Viewed"
        override val category = EventCategory.OTHER
        /**
         * Built once through TrackMapMapTabViewedLambda and stringParams.
         */
        override val params by lazy { TrackMapMapTabViewedLambda(this).stringParams() }
    }

    data class TrackMapModeOverviewButtonTapped(val screenName: ScreenViewed, val screenType: ScreenType) : TrackEvent() {
        override val name = "Track-Map-ModeOverview-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * Built once through TrackMapModeOverviewButtonTappedLambda and stringParams.
         */
        override val params by lazy { TrackMapModeOverviewButtonTappedLambda(this).stringParams() }
    }

    data class TrackMapMode3DButtonTapped(val screenName: ScreenViewed, val screenType: ScreenType) : TrackEvent() {
        override val name = "Track-Map-Mode3D-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * Built inline instead, with snake-case screen keys through value.
         */
        override val params by lazy { mapOf("screen_name" to screenName.value, "screen_type" to screenType.value) }
    }

    data class TrackAmazonBiometricsEnablementAuthState(val isSuccess: Boolean, val biometrics_method: BiometricsMethod?) : TrackEvent() {
        override val name = "Track-Amazon-BiometricsEnablement-AuthState"
        override val category = EventCategory.OTHER
        /**
         * A null method makes the safe call yield null, which toString turns into the text "null".
         */
        override val params by lazy { mapOf("is_success" to isSuccess.toString(), "biometrics_method" to biometrics_method?.value.toString()) }
    }

    data class TrackAmazonBiometricsEnablementPopupViewed(val biometrics_method: BiometricsMethod, val screen_name: String) : TrackEvent() {
        override val name = "Track-Amazon-BiometricsEnablement-Popup-Viewed"
        override val category = EventCategory.OTHER
        /**
         * Two keys through value and as given.
         */
        override val params by lazy { mapOf("screen_name" to screen_name, "biometrics_method" to biometrics_method.value) }
    }

    data class TrackAmazonBiometricsEnablementButtonClicked(val biometrics_method: BiometricsMethod, val button_label: String?) : TrackEvent() {
        override val name = "Track-Amazon-BiometricsEnablement-Button-Clicked"
        override val category = EventCategory.OTHER
        /**
         * Built once through its builder and stringParams.
         */
        override val params by lazy { AmazonBiometricsEnablementButtonClickedParams(this).stringParams() }
    }

    data class TrackAmazonBiometricsSigninPopupViewed(val biometrics_method: BiometricsMethod) : TrackEvent() {
        override val name = "Track-Amazon-BiometricsSignin-Popup-Viewed"
        override val category = EventCategory.OTHER
        /**
         * Built once through its builder and stringParams.
         */
        override val params by lazy { AmazonBiometricsSigninPopupViewedParams(this).stringParams() }
    }

    data class TrackAmazonBiometricsSigninSuccessPopupViewed(val biometrics_method: BiometricsMethod) : TrackEvent() {
        override val name = "Track-Amazon-BiometricsSigninSuccess-Popup-Viewed"
        override val category = EventCategory.OTHER
        /**
         * Built once through its builder and stringParams.
         */
        override val params by lazy { AmazonBiometricsSigninSuccessPopupViewedParams(this).stringParams() }
    }

    /**
     * message_caption defaults to null when omitted.
     */
    data class TrackAmazonBiometricsSigninFailurePopupViewed(val biometrics_method: BiometricsMethod, val message_caption: String? = null) : TrackEvent() {
        override val name = "Track-Amazon-BiometricsSigninFailure-Popup-Viewed"
        override val category = EventCategory.OTHER
        /**
         * Built once through its builder and stringParams.
         */
        override val params by lazy { AmazonBiometricsSigninFailurePopupViewedParams(this).stringParams() }
    }

    data class TrackAmazonBiometricsSigninFailedButtonClicked(val biometrics_method: BiometricsMethod, val button_label: String?) : TrackEvent() {
        override val name = "Track-Amazon-BiometricsSigninFailed-Button-Clicked"
        override val category = EventCategory.OTHER
        /**
         * Built once through its builder and stringParams.
         */
        override val params by lazy { AmazonBiometricsSigninFailedButtonClickedParams(this).stringParams() }
    }

    data class TrackAmazonBiometricsSigninCancelButtonClicked(val biometrics_method: BiometricsMethod, val button_label: String?) : TrackEvent() {
        override val name = "Track-Amazon-BiometricsSigninCancel-Button-Clicked"
        override val category = EventCategory.OTHER
        /**
         * A null button_label is sent as the text "null".
         */
        override val params by lazy { mapOf("biometrics_method" to biometrics_method.value, "button_label" to button_label.toString()) }
    }

    data class TrackAmazonArmorPiercerJavascriptEmailOrPasswordEmpty(val isEmailNullOrBlank: Boolean, val isPasswordNullOrBlank: Boolean) : TrackEvent() {
        override val name = "Track-Amazon-ArmorPiercer-Javascript-EmailOrPassword-Empty"
        override val category = EventCategory.OTHER
        /**
         * Built once through its builder and stringParams.
         */
        override val params by lazy { AmazonArmorPiercerJavascriptEmailOrPasswordEmptyParams(this).stringParams() }
    }

    object TrackAmazonConnectionRequiredPopupViewed : TrackEvent() {
        /**
         * Singleton without params.
         */
        override val name = "Track-Amazon-ConnectionRequired-Popup-Viewed"
        override val category = EventCategory.OTHER
    }

    object TrackAmazonConnectionRequiredConnectButtonTapped : TrackEvent() {
        /**
         * Singleton without params.
         */
        override val name = "Track-Amazon-ConnectionRequired-ConnectButton-Tapped"
        override val category = EventCategory.OTHER
    }

    object TrackAmazonConnectionRequiredCancelButtonTapped : TrackEvent() {
        /**
         * Singleton without params.
         */
        override val name = "Track-Amazon-ConnectionRequired-CancelButton-Tapped"
        override val category = EventCategory.OTHER
    }

    data class TrackAmazonAmazonEmailCaptureScreenCompleted(val emailAddress: String) : TrackEvent() {
        override val name = "Track-Amazon-AmazonEmailCapture-Screen-Completed"
        override val category = EventCategory.OTHER
        /**
         * The address is sent as given under email_address.
         */
        override val params by lazy { mapOf("email_address" to emailAddress) }
    }

    object TrackAddManualOrderEditNameButtonTapped : TrackEvent() {
        /**
         * Singleton without params.
         */
        override val name = "Track-AddManualOrder-EditName-Button-Tapped"
        override val category = EventCategory.OTHER
    }

    data class TrackAddManualOrderSubmitNameButtonTapped(val orderName: String) : TrackEvent() {
        override val name = "Track-AddManualOrder-SubmitName-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * The submitted name is sent as typed.
         */
        override val params by lazy { mapOf("order_name" to orderName) }
    }

    data class TrackEsimatedDeliveryDateDateDisplayIconViewed(
        val eventScreen: EDDScreen,
        val screenType: ScreenType,
        val dataSource: EDDProvider,
        val startDate: String?,
        val endDate: String,
        val orderID: String,
        val shipmentID: String,
        val courier: String?,
        val shippingStatus: String,
        val estimatedArrivalInMinutes: Int,
    ) : TrackEvent() {
        /**
         * Fixed name for the delivery date icon view.
         */
        override val name = "Track-EsimatedDeliveryDate-DateDisplay-Icon-Viewed"
        override val category = EventCategory.OTHER
        /**
         * Built once through its builder and stringParams.
         */
        override val params by lazy { TrackEsimatedDeliveryDateDateDisplayIconViewedLambda(this).stringParams() }
    }

    data class TrackOrderFeedbackReportIncorrectInfoSubmitButtonTapped(
        val type: ReportIncorrectInfoType,
        val orderId: String,
        val merchantId: String,
        val merchantName: String,
        val shipmentIdList: List<String>,
        val shipmentStatusList: List<String>,
        val carrierName: String,
        val correctedMerchantName: String?,
        val merchantImageWrong: Boolean?,
        val correctedCarrierName: String?,
        val carrierIsWrongIssue: Boolean?,
        val statusIsWrongOrNotUpdatingIssue: Boolean?,
        val timesAreWrongIssue: Boolean?,
        val locationIsWrongIssue: Boolean?,
        val incorrectTrackingNumberIssue: Boolean?,
        val itemImageWrongIssue: Boolean?,
        val itemDescriptionWrongIssue: Boolean?,
        val extraItemIssue: Boolean?,
        val duplicateItemIssue: Boolean?,
        val itemNotShownInAppIssue: Boolean?,
        val nothingMailedAdditionalInfo: String?,
    ) : TrackEvent() {
        override val name = "Track-OrderFeedback-ReportIncorrectInfo-SubmitButton-Tapped"
        override val category = EventCategory.OTHER
        /**
         * Built once through its builder and stringParams; the many nullable flags become "null"
         * when unset.
         */
        override val params by lazy { TrackOrderFeedbackReportIncorrectInfoSubmitButtonTappedEventParams(this).stringParams() }
    }

    data class TrackOrderHistoryOrderDetailsScreenViewed(
        val isAmazonRestricted: Boolean?,
        val hiddenBehindAmazonLoginWall: Boolean?,
        val merchant: String?,
        val merchantId: String?,
        val orderId: String?,
        val isProtected: Boolean?,
        val protectPurchaseChannel: ProtectPurchaseChannel?,
        val isClaimSubmitted: Boolean?,
        val isCarbon: Boolean?,
        val isShared: Boolean?,
        val shipmentCount: Int,
        val status: ShippingStatusTypeValues,
        val viewFrom: OrderDetailsViewMethod?,
        val carrierName: String?,
        val trackableShipmentCount: Int,
        val trackingUrlCount: Int,
        val itemCount: Int,
        val orderTotal: Double,
    ) : TrackEvent() {
        override val name = "Track-OrderHistory-OrderDetails-Screen-Viewed"
        override val category = EventCategory.OTHER
        /**
         * Every nullable field goes through toString, and the typed ones through a safe call then
         * toString, so nulls arrive as "null". orderTotal uses Double toString, so 12 becomes
         * "12.0".
         */
        override val params by lazy {
            mapOf(
                "is_amazon_restricted" to isAmazonRestricted.toString(), "hidden_behind_amazon_login_wall" to hiddenBehindAmazonLoginWall.toString(),
                "merchant" to merchant.toString(), "merchant_id" to merchantId.toString(), "order_id" to orderId.toString(),
                "is_protected" to isProtected.toString(), "protect_purchase_channel" to protectPurchaseChannel?.value.toString(),
                "is_claim_submitted" to isClaimSubmitted.toString(), "is_carbon" to isCarbon.toString(), "is_shared" to isShared.toString(),
                "shipment_count" to shipmentCount.toString(), "status" to status.value, "view_from" to viewFrom?.value.toString(),
                "carrier_name" to carrierName.toString(), "trackable_shipment_count" to trackableShipmentCount.toString(),
                "tracking_url_count" to trackingUrlCount.toString(), "item_count" to itemCount.toString(), "order_total" to orderTotal.toString(),
            )
        }
    }

    data class TrackNoItemsImagesVote(val merchant: String) : TrackEvent() {
        override val name = "Track-NoItemsImages-Vote"
        override val category = EventCategory.OTHER
        /**
         * One key with the merchant as given.
         */
        override val params by lazy { mapOf("merchant" to merchant) }
    }

    data class TrackSnoozeSnoozeButtonTapped(
        val orderId: String,
        val routeOrderNumber: String?,
        val courierName: String,
        val merchantName: String?,
        val merchantId: String?,
        val location: TrackSnoozeLocation?,
        val shippingStatus: ShippingStatusTypeValues,
        val isPostPurchaseProtected: Boolean?,
        val isCarbon: Boolean?,
        val isSearchResult: Boolean?,
        val isEstimatedDeliveryShown: Boolean,
    ) : TrackEvent() {
        /**
         * Fixed name for the snooze button.
         */
        override val name = "Track-Snooze-Snooze-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * The shared private helper builds the same eleven keys as the unsnooze event.
         */
        override val params by lazy { snoozeParams(orderId, routeOrderNumber, courierName, merchantName, merchantId, location, shippingStatus, isPostPurchaseProtected, isCarbon, isSearchResult, isEstimatedDeliveryShown) }
    }

    data class TrackSnoozeUnsnoozeButtonTapped(
        val orderId: String,
        val routeOrderNumber: String?,
        val courierName: String,
        val merchantName: String?,
        val merchantId: String?,
        val location: TrackSnoozeLocation?,
        val shippingStatus: ShippingStatusTypeValues,
        val isPostPurchaseProtected: Boolean?,
        val isCarbon: Boolean?,
        val isSearchResult: Boolean?,
        val isEstimatedDeliveryShown: Boolean,
    ) : TrackEvent() {
        /**
         * Fixed name for the unsnooze button.
         */
        override val name = "Track-Snooze-Unsnooze-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * Same helper, so the two events differ only by name.
         */
        override val params by lazy { snoozeParams(orderId, routeOrderNumber, courierName, merchantName, merchantId, location, shippingStatus, isPostPurchaseProtected, isCarbon, isSearchResult, isEstimatedDeliveryShown) }
    }

    data class TrackMobileScrapingServicesOperationPierceDeliveryDateFailed(
        val source: ArmorPiercerOperationSource?,
        val carrier: MobileScrapingCarrier,
        val trackingNumber: String,
        val estimatedDeliveryDate: String,
    ) : TrackEvent() {
        override val name = "Track-MobileScraping-ServicesOperation-PierceDeliveryDate-Failed"
        override val category = EventCategory.OTHER
        override val params by lazy {
            // A null source sends "null". carrier goes through name, and the two strings are sent
            // as given.
            mapOf("source" to source?.value.toString(), "carrier" to carrier.name, "tracking_number" to trackingNumber, "estimated_delivery_date" to estimatedDeliveryDate)
        }
    }

    object SustainabilityImpactOverviewViewed : TrackEvent() {
        /**
         * Singleton without params.
         */
        override val name = "Sustainability-Impact-Overview-Viewed"
        override val category = EventCategory.OTHER
    }

    object SustainabilityImpactOverviewViewMerchantsTapped : TrackEvent() {
        /**
         * Singleton without params.
         */
        override val name = "Sustainability-Impact-Overview-ViewMerchants-Tapped"
        override val category = EventCategory.OTHER
    }

    object SustainabilityImpactProjectOverviewViewed : TrackEvent() {
        /**
         * Singleton without params.
         */
        override val name = "Sustainability-Impact-ProjectOverview-Viewed"
        override val category = EventCategory.OTHER
    }

    object SustainabilityImpactProjectOverviewViewMapTapped : TrackEvent() {
        /**
         * Singleton without params.
         */
        override val name = "Sustainability-Impact-ProjectOverview-ViewMap-Tapped"
        override val category = EventCategory.OTHER
    }

    object SustainabilityImpactProjectOverviewViewOnMapTapped : TrackEvent() {
        /**
         * Singleton without params; it differs from the view-map tap only by the word On.
         */
        override val name = "Sustainability-Impact-ProjectOverview-ViewOnMap-Tapped"
        override val category = EventCategory.OTHER
    }

    data class ResolveCenterAccessed(val resolveCenterAccessedFrom: ScreenViewed?, val merchantName: String?) : TrackEvent() {
        override val name = "Resolve-Center-Accessed"
        override val category = EventCategory.OTHER
        /**
         * A null screen or merchant name is sent as "null".
         */
        override val params by lazy { mapOf("accessed_from" to resolveCenterAccessedFrom?.value.toString(), "merchant_name" to merchantName.toString()) }
    }

    data class ResolveCenterClaimStarted(val merchantName: String, val claimType: ClaimTypeValues, val amount: Double, val quantity: Int, val total: Int) : TrackEvent() {
        override val name = "Resolve-Center-Claim-Started"
        override val category = EventCategory.OTHER
        override val params by lazy {
            // amount uses Double toString, so 5 becomes "5.0". Quantity and total are sent as
            // decimal text.
            mapOf("merchant_name" to merchantName, "claim_type" to claimType.value, "amount" to amount.toString(), "quantity" to quantity.toString(), "total" to total.toString())
        }
    }

    data class ResolveCenterWISMOView(val wismo: String, val isEta: Boolean, val noUser: Boolean) : TrackEvent() {
        override val name = "Resolve-Center-WISMO-View"
        override val category = EventCategory.OTHER
        /**
         * Three keys; the Booleans become "true" or "false".
         */
        override val params by lazy { mapOf("wismo" to wismo, "is_eta" to isEta.toString(), "no_user" to noUser.toString()) }
    }

    data class ResolveClaimBackButtonTapped(val screen: ScreenViewed, val merchantId: String?) : TrackEvent() {
        override val name = "Resolve-Claim-Back-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * A null merchantId is sent as "null".
         */
        override val params by lazy { mapOf("screen_name" to screen.value, "merchant_id" to merchantId.toString()) }
    }

    data class ResolveClaimCancelButtonTapped(val merchantId: String?) : TrackEvent() {
        override val name = "Resolve-Claim-Cancel-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * The shared helper sends a single merchant_id key, with "null" when the id is null.
         */
        override val params by lazy { merchantParams(merchantId) }
    }

    data class ResolveClaimSubmitClaimButtonTapped(val merchantId: String?, val isAffidavitChecked: Boolean) : TrackEvent() {
        override val name = "Resolve-Claim-SubmitClaim-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * Adding a pair builds a new map with the key after merchant_id. Example: a null id with
         * the box checked sends merchant_id=null and is_affidavit_checked=true.
         */
        override val params by lazy { merchantParams(merchantId) + ("is_affidavit_checked" to isAffidavitChecked.toString()) }
    }

    data class ResolveClaimCertifyButtonTapped(val merchantId: String?, val selected: Boolean) : TrackEvent() {
        override val name = "Resolve-Claim-Certify-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * Same pattern, with selected sent as "true" or "false".
         */
        override val params by lazy { merchantParams(merchantId) + ("selected" to selected.toString()) }
    }

    data class ResolveClaimChangeIssueButtonTapped(val merchantId: String?, val claimType: ClaimTypeValues) : TrackEvent() {
        override val name = "Resolve-Claim-ChangeIssue-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * The claim type goes through value.
         */
        override val params by lazy { merchantParams(merchantId) + ("claim_type" to claimType.value) }
    }

    data class ResolveClaimChangeIssueStartOverButtonTapped(val merchantId: String?) : TrackEvent() {
        override val name = "Resolve-Claim-ChangeIssueStartOver-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * Only merchant_id.
         */
        override val params by lazy { merchantParams(merchantId) }
    }

    data class ResolveClaimContinueWithCurrentIssueButtonTapped(val merchantId: String?) : TrackEvent() {
        override val name = "Resolve-Claim-ContinueWithCurrentIssue-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * Only merchant_id.
         */
        override val params by lazy { merchantParams(merchantId) }
    }

    data class ResolveClaimEditDetailsButtonTapped(val merchantId: String?) : TrackEvent() {
        override val name = "Resolve-Claim-EditDetails-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * Only merchant_id.
         */
        override val params by lazy { merchantParams(merchantId) }
    }

    data class ResolveClaimEditEmailAddressButtonTapped(val merchantId: String?) : TrackEvent() {
        override val name = "Resolve-Claim-EditEmailAddress-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * Only merchant_id.
         */
        override val params by lazy { merchantParams(merchantId) }
    }

    data class ResolveClaimEditShippingAddressButtonTapped(val merchantId: String?) : TrackEvent() {
        override val name = "Resolve-Claim-EditShippingAddress-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * Only merchant_id.
         */
        override val params by lazy { merchantParams(merchantId) }
    }

    data class ResolveClaimEditResolutionButtonTapped(val merchantId: String?, val resolution: ResolutionPreferenceValues) : TrackEvent() {
        override val name = "Resolve-Claim-EditResolution-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * The resolution goes through value.
         */
        override val params by lazy { merchantParams(merchantId) + ("resolution" to resolution.value) }
    }

    data class ResolvePayPalRefundEmailSavedButtonTapped(val merchantId: String?) : TrackEvent() {
        override val name = "Resolve-PayPalRefund-EmailSaved-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * Only merchant_id.
         */
        override val params by lazy { merchantParams(merchantId) }
    }

    data class ResolveResolutionPreferencePayPalRefundButtonTapped(val merchantId: String?) : TrackEvent() {
        override val name = "Resolve-ResolutionPreference-PayPalRefund-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * Only merchant_id.
         */
        override val params by lazy { merchantParams(merchantId) }
    }

    data class ResolveContactMerchantSelectEmailAppScreenViewed(val carrier: String, val merchantId: String?) : TrackEvent() {
        override val name = "Resolve-ContactMerchant-SelectEmailApp-Screen-Viewed"
        override val category = EventCategory.OTHER
        /**
         * Adds carrier after merchant_id.
         */
        override val params by lazy { merchantParams(merchantId) + ("carrier" to carrier) }
    }

    data class ResolveContactMerchantSelectEmailAppButtonTapped(val carrier: String, val merchantId: String?, val emailApp: String) : TrackEvent() {
        override val name = "Resolve-ContactMerchant-SelectEmailApp-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * Two additions in order, carrier then email_app; each plus builds a new map.
         */
        override val params by lazy { merchantParams(merchantId) + ("carrier" to carrier) + ("email_app" to emailApp) }
    }

    data class ResolveContactMerchantEmailDraftInfoScreenViewed(val carrier: String, val merchantId: String?) : TrackEvent() {
        override val name = "Resolve-ContactMerchant-EmailDraftInfo-Screen-Viewed"
        override val category = EventCategory.OTHER
        /**
         * Adds carrier after merchant_id.
         */
        override val params by lazy { merchantParams(merchantId) + ("carrier" to carrier) }
    }

    data class ResolveContactMerchantEmailDraftInfoCopyEmailDraftButtonTapped(val carrier: String, val merchantId: String?) : TrackEvent() {
        override val name = "Resolve-ContactMerchant-EmailDraftInfo-CopyEmailDraft-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * Adds carrier after merchant_id.
         */
        override val params by lazy { merchantParams(merchantId) + ("carrier" to carrier) }
    }

    data class ResolveClaimBlockingQuestionnaireScreenViewed(
        val carrier: String,
        val merchantId: String?,
        val type: ResolveClaimBlockingFlowType,
        val screenName: ResolveClaimBlockingScreenName,
        val enterClaimFlow: ResolveClaimBlockingClaimFlowBeingEntered?,
    ) : TrackEvent() {
        override val name = "Resolve-ClaimBlocking-Questionnaire-Screen-Viewed"
        override val category = EventCategory.OTHER
        override val params by lazy {
            // Adds screen_name and enter_claim_flow to the three shared keys. A null flow sends
            // "null".
            claimBlockingParams(carrier, merchantId, type) + ("screen_name" to screenName.value) + ("enter_claim_flow" to enterClaimFlow?.value.toString())
        }
    }

    data class ResolveClaimBlockingCancelConfirmationScreenViewed(val carrier: String, val merchantId: String?, val type: ResolveClaimBlockingFlowType) : TrackEvent() {
        override val name = "Resolve-ClaimBlocking-CancelConfirmation-Screen-Viewed"
        override val category = EventCategory.OTHER
        /**
         * Only the three shared claim-blocking keys.
         */
        override val params by lazy { claimBlockingParams(carrier, merchantId, type) }
    }

    data class ResolveClaimBlockingCancelConfirmationContinueWithClaimButtonTapped(val carrier: String, val merchantId: String?, val type: ResolveClaimBlockingFlowType) : TrackEvent() {
        override val name = "Resolve-ClaimBlocking-CancelConfirmation-ContinueWithClaim-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * Only the three shared claim-blocking keys.
         */
        override val params by lazy { claimBlockingParams(carrier, merchantId, type) }
    }

    data class ResolveClaimBlockingCancelConfirmationConfirmCancelButtonTapped(val carrier: String, val merchantId: String?, val type: ResolveClaimBlockingFlowType) : TrackEvent() {
        override val name = "Resolve-ClaimBlocking-CancelConfirmation-ConfirmCancel-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * Only the three shared claim-blocking keys.
         */
        override val params by lazy { claimBlockingParams(carrier, merchantId, type) }
    }
}

/** Reads the map that one of the params lambdas beside this file builds, as strings. */
@Suppress("UNCHECKED_CAST")
private fun (() -> Any?).stringParams(): Map<String, String> =
    (invoke() as Map<String, Any?>).mapValues { it.value.toString() }

/**
 * Always returns an empty map, so the positive-button object sends no keys.
 */
private fun buildCoreLoveDialogParams(): Map<String, String> = emptyMap()

/**
 * productId is always null on this event, so its entry is always the text "null".
 */
private fun buildDiscoverCollectionCreatedParams(e: TrackEvent.DiscoverCollectionCreated) =
    mapOf("collectionId" to e.collectionId, "productId" to e.productId.toString())

/**
 * Two camel-case keys taken as given.
 */
private fun buildDiscoverMerchantURLTappedParams(e: TrackEvent.DiscoverMerchantURLTapped) =
    mapOf("merchantName" to e.merchantName, "merchantId" to e.merchantId)

/**
 * Snake-case keys; screenName goes through value.
 */
private fun engageCallToActionButtonParams(e: TrackEvent.TrackEngageCallToActionButtonViewed) =
    mapOf("screen_name" to e.screenName.value, "merchant_id" to e.merchantId)

/**
 * A single capitalised key, Merchant.
 */
private fun orderShareSheetAppearParams(e: TrackEvent.OrderShareSheetAppear) = mapOf("Merchant" to e.merchant)

/**
 * Capitalised keys. Each list is joined with a comma and a space, so ["a","b"] becomes "a, b". A
 * null orderType or fallbackState gives "null", and the cleanup flag is always "false".
 */
private fun ordersTrackedOnMapParams(e: TrackEvent.OrdersTrackedOnMap) = mapOf(
    "Merchant" to e.merchant, "MerchantId" to e.merchantId, "OrderId" to e.orderId,
    "HiddenBehindAmazonLoginWall" to e.hiddenBehindAmazonLoginWall.toString(),
    "NumberOfShipments" to e.numberOfShipments.toString(),
    "ShipmentIdList" to e.shipmentIdList.joinToString(", "), "ShipmentStatusList" to e.shipmentStatusList.joinToString(", "),
    "OrderType" to e.orderType?.value.toString(), "FallbackState" to e.fallbackState?.value.toString(),
    "HiddenByInactiveOrderCleanup" to e.hiddenByInactiveOrderCleanup.toString(),
)

/**
 * Always returns an empty map for the popup-viewed object.
 */
private fun popupViewedParams(): Map<String, String> = emptyMap()

/**
 * Lists are joined with a comma and a space, so ["10","20"] becomes "10, 20", unlike the bare
 * comma used by the amount-selection event. ctaType goes through value.
 */
private fun protectInformationParams(e: TrackEvent.ProtectInAppProtectInformationExplanationButtonClicked) = mapOf(
    "order_id" to e.orderId, "merchant_id" to e.merchantId, "merchant_name" to e.merchantName,
    "hour_remaining_to_purchase" to e.hourRemainingToPurchase.toString(), "order_value" to e.orderValue,
    "protection_option_usd" to e.protectionOptionUsd.joinToString(", "), "premium_fee_option_usd" to e.premiumFeeOptionUsd.joinToString(", "),
    "selected_protection_option_usd" to e.selectedProtectionOptionUsd, "selected_premium_fee_usd" to e.selectedPremiumFeeUsd,
    "button_label" to e.buttonLabel, "cta_type" to e.ctaType.value,
)

/**
 * Two keys taken as given.
 */
private fun shareCompletedParams(platform: String, page: String) = mapOf("platform" to platform, "page" to page)

/**
 * The sort type goes through value, and the cell count is sent as decimal text.
 */
private fun sortButtonTappedParams(sortType: SortType, drawerCellCount: Int) =
    mapOf("sort_type" to sortType.value, "drawer_cell_count" to drawerCellCount.toString())

/**
 * Null merchant fields become the text "null"; orderId is sent as given.
 */
private fun markAsDeliveredParams(merchant: String?, merchantId: String?, orderId: String) =
    mapOf("merchant" to merchant.toString(), "merchant_id" to merchantId.toString(), "order_id" to orderId)

/**
 * Delegates to the mark-as-delivered helper, so both drawer events share these keys.
 */
private fun removeShipmentParams(merchant: String?, merchantId: String?, orderId: String) =
    markAsDeliveredParams(merchant, merchantId, orderId)

/**
 * Gives the same text as Boolean toString, "true" or "false".
 */
private fun Boolean.toStringTrueFalse() = if (this) "true" else "false"

/**
 * A single key; a null id becomes "null". The claim events add further pairs to this map with
 * plus.
 */
private fun merchantParams(merchantId: String?) = mapOf("merchant_id" to merchantId.toString())

/**
 * Three keys shared by the claim-blocking events. A null merchantId becomes "null", and type goes
 * through value.
 */
private fun claimBlockingParams(carrier: String, merchantId: String?, type: ResolveClaimBlockingFlowType) =
    mapOf("carrier" to carrier, "merchant_id" to merchantId.toString(), "type" to type.value)

/**
 * Builds the eleven snooze keys. Each nullable field is sent as "null" when unset, and location is
 * sent as "null" when it is null itself.
 */
private fun snoozeParams(
    orderId: String, routeOrderNumber: String?, courierName: String, merchantName: String?, merchantId: String?, location: TrackSnoozeLocation?,
    shippingStatus: ShippingStatusTypeValues, isPostPurchaseProtected: Boolean?, isCarbon: Boolean?, isSearchResult: Boolean?, isEstimatedDeliveryShown: Boolean,
) = mapOf(
    "order_id" to orderId, "route_order_number" to routeOrderNumber.toString(), "courier_name" to courierName,
    "merchant_name" to merchantName.toString(), "merchant_id" to merchantId.toString(), "location" to location?.value.toString(),
    "shipping_status" to shippingStatus.value, "is_post_purchase_protected" to isPostPurchaseProtected.toString(),
    "is_carbon" to isCarbon.toString(), "is_search_result" to isSearchResult.toString(), "is_estimated_delivery_shown" to isEstimatedDeliveryShown.toString(),
)

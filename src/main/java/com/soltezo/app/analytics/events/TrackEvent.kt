package com.soltezo.app.analytics.events

/**
 * Base for analytics events. Each subclass supplies a fixed name and category, and may also supply
 * a map of string parameters.
 */
abstract class TrackEvent {
    abstract val name: String

    abstract val category: EventCategory

    /**
     * Defaults to null, so events that do not override this carry no parameters at all, which
     * differs from carrying an empty map.
     */
    open val params: Map<String, String>?
        get() = null

    object AppLaunchEvent: TrackEvent() {
        override val name: String
            get() = "App Launch"

        override val category: EventCategory
            get() = EventCategory.OTHER
    }

    data class AddMerchantToAddOrder(
        val merchantName: String
    ): TrackEvent() {
        override val name: String
            get() = "Add Merchant to Manually Add Order"

        override val category: EventCategory
            get() = EventCategory.OTHER

        /**
         * Built once per instance on first read and reused after that. Because it is declared in
         * the body, it plays no part in the data class's equals, hashCode, toString or copy.
         */
        private val paramsLazy : Lazy<Map<String, String>?> = lazy {
            mapOf("merchantName" to merchantName)
        }

        override val params: Map<String, String>?
            get() {
                return paramsLazy.value
            }
    }

    object AddedTrackingNumber: TrackEvent() {
        override val name: String
            get() = "Added A Tracking Number To An Order"

        override val category: EventCategory
            get() = EventCategory.OTHER
    }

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
         * Absent optional fields are left out of the map rather than stored as the text "null";
         * only isConnected is always present. For example, isConnected = false with
         * minutesConnected = 15 and all else null gives {isConnected=false, minutesConnected=15}.
         */
        private val paramsLazy : Lazy<Map<String, String>?> = lazy {
            buildMap {
                put("isConnected", isConnected.toString())
                // These values are stored through their toString, so the recorded text depends on
                // how those types render themselves.
                operation?.let { put("operation", it.toString()) }
                source?.let { put("source", it.toString()) }
                reason?.let { put("reason", it.toString()) }
                details?.let { put("details", it) }
                minutesConnected?.let { put("minutesConnected", it.toString()) }
            }
        }

        override val params: Map<String, String>?
            get() {
                return paramsLazy.value
            }
    }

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

    data class AmplitudeFlagExposure(
        val flagKey: String,
        val variant: String?,
        val experimentKey: String?,
    ): TrackEvent() {
        /**
         * The dollar sign is escaped so the name is the literal text "$exposure" and not a string
         * template.
         */
        override val name: String
            get() = "\$exposure"

        override val category: EventCategory
            get() = EventCategory.OTHER

        /**
         * Keys here are snake_case, unlike the camelCase keys of the other events. flag_key is
         * always set; variant and experiment_key only when non-null.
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

    data class AccountCreated(
        val provider: EventProvider,
        val isFromMagicLink: Boolean?,
    ): TrackEvent() {
        override val name: String
            get() = "Account Created"

        override val category: EventCategory
            get() = EventCategory.OTHER

        private val paramsLazy : Lazy<Map<String, String>?> = lazy {
            buildMap {
                put("provider", provider.toString())
                // Added only when known, so a null value and a missing key look the same to
                // readers of the map.
                isFromMagicLink?.let { put("isFromMagicLink", it.toString()) }
            }
        }

        override val params: Map<String, String>?
            get() {
                return paramsLazy.value
            }
    }

    object AccountDeletionRequestReceived: TrackEvent() {
        override val name: String
            get() = "Account Deletion Request Received"

        override val category: EventCategory
            get() = EventCategory.OTHER
    }

    object AccountUnlinked: TrackEvent() {
        override val name: String
            get() = "Account Unlinked"

        override val category: EventCategory
            get() = EventCategory.USER_CONTENT
    }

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

    data class ArmorPiercerDidSignIn(
        val source: String?
    ): TrackEvent() {
        override val name: String
            get() = "Armor Piercer"

        override val category: EventCategory
            get() = EventCategory.OTHER

        /**
         * With a null source this yields an empty map, not null.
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

    object CarbonNeutralShippingMapCardClosed: TrackEvent() {
        override val name: String
            get() = "Carbon Neutral Shipping Map Card Closed - Tapped"

        override val category: EventCategory
            get() = EventCategory.OTHER
    }

    object CarbonNeutralShippingMapCardTapped: TrackEvent() {
        override val name: String
            get() = "Carbon Neutral Shipping Map Card - Tapped"

        override val category: EventCategory
            get() = EventCategory.OTHER
    }

    data class CoreLoveDialogFeedbackDialogSubmitButtonTapped(
        val feedback: String
    ): TrackEvent() {
        override val name: String
            get() = "Core-LoveDialog-FeedbackDialog-SubmitButton-Tapped"

        override val category: EventCategory
            get() = EventCategory.OTHER

        private val paramsLazy : Lazy<Map<String, String>?> = lazy {
            mapOf("feedback" to feedback)
        }

        override val params: Map<String, String>?
            get() {
                return paramsLazy.value
            }
    }

    object CoreLoveDialogLoveDialogDialogViewed: TrackEvent() {
        override val name: String
            get() = "Core-LoveDialog-LoveDialog-Dialog-Viewed"

        override val category: EventCategory
            get() = EventCategory.OTHER

        /**
         * Returns an empty map instead of inheriting the null default, and the two LoveDialog
         * objects below do the same. As a singleton, this builds the map once for the whole
         * process.
         */
        private val paramsLazy : Lazy<Map<String, String>?> = lazy {
            emptyMap<String, String>()
        }

        override val params: Map<String, String>?
            get() {
                return paramsLazy.value
            }
    }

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
}

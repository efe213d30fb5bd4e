package com.soltezo.app.analytics.events

/**
 * Each subtype fixes its own name, category and params. Being sealed, a when over TrackEvent can
 * list every subtype without an else branch.
 */
sealed class TrackEvent {

    // region User Preferences
    object EmailsDisabled : TrackEvent() {
        override val name = "Emails Disabled"
        override val category = EventCategory.USER_PREFERENCES
    }

    // endregion

    // region Errors
    data class ErrorEvent(
        val customParams: LinkedHashMap<String, String>,
    ) : TrackEvent() {
        override val name = "Error"
        override val category = EventCategory.OTHER
        /**
         * The same map instance is returned, not a copy, so later changes to customParams show up
         * in params. LinkedHashMap keeps the caller's key order.
         */
        override val params by lazy { customParams }
    }

    // endregion

    // region Experimentation Onboarding
    data class ExperimentationOnboardingScreen(
        val screen: ScreenViewed,
    ) : TrackEvent() {
        /**
         * This name is not unique to this event; the "screen" entry is what tells the onboarding
         * screens apart.
         */
        override val name = "Screen Viewed"
        override val category = EventCategory.NAVIGATION
        /**
         * The map is built once, on first read, from immutable vals, so repeated reads give the
         * same contents. buildMap keeps the insertion order.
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
        override val name = "Experimentation-Profile-AddEmail-Button-Tapped"
        override val category = EventCategory.OTHER
        /**
         * The explicit Map<String, String> type is needed here because emptyMap() has nothing else
         * to infer its key and value types from.
         */
        override val params: Map<String, String> by lazy { emptyMap() }
    }

    object ExperimentationProfileDeleteButtonTapped : TrackEvent() {
        override val name = "Experimentation-Profile-Delete-Button-Tapped"
        override val category = EventCategory.OTHER
        override val params: Map<String, String> by lazy { emptyMap() }
    }

    object ExperimentationProfileEditButtonTapped : TrackEvent() {
        override val name = "Experimentation-Profile-Edit-Button-Tapped"
        override val category = EventCategory.OTHER
        override val params: Map<String, String> by lazy { emptyMap() }
    }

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
        override val name = "Experimentation-RateDelivery-ThumbsDown-Completed"
        override val category = EventCategory.OTHER
        override val params by lazy {
            buildMap {
                put("merchantName", merchantName)
                put("orderId", orderId)
                put("customerId", customerId)
                // The type's value string is sent, not the Kotlin name, so renaming the constant
                // alone does not change the reported value.
                put("submitFeedback", submitFeedback.value)
            }
        }
    }

    data class ExperimentationRateDeliveryThumbsDownContactSupportTapped(
        val merchantName: String,
        val orderId: String,
        val customerId: String,
    ) : TrackEvent() {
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
         * Unlike its siblings, this event carries only the popup screen, with no merchant, order
         * or customer ids.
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

}

package com.soltezo.app.analytics.events

/**
 * Every event is a subclass declared here, so a `when` over TrackEvent can be exhaustive. Each
 * event fixes its reported name and category.
 */
sealed class TrackEvent {
    abstract val name: String
    abstract val category: EventCategory

    /**
     * Callers must use the secondary constructor, which takes readyToPlayTime first, unlike the
     * property order here.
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

        override val name = "Discover Video Load"
        override val category = EventCategory.OTHER

        /**
         * Built once on first access, then cached. Null URLs and rating are sent as empty strings,
         * so every key is always present; the session count is fixed at "1" and preload at
         * "false".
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
        val customParams: Map<String, String>?,
    ) : TrackEvent() {
        override val name = "Screen Viewed"
        override val category = EventCategory.NAVIGATION
        /**
         * Map.plus lets customParams win on key clashes, so a custom "screen" entry replaces the
         * screen argument. Null customParams adds nothing.
         */
        override val params by lazy {
            mapOf(
                "screen" to screen,
            ).plus(customParams.orEmpty())
        }
    }

    /**
     * This event has no state, so a single object serves every send and adds no params of its own.
     */
    object EmailProviderSelectionViewed : TrackEvent() {
        override val name = "Email Provider Selection Viewed"
        override val category = EventCategory.NAVIGATION
    }

    data class EmailProviderSelectionTapped(val provider: String) : TrackEvent() {
        override val name = "Email Provider Selection Tapped"
        override val category = EventCategory.NAVIGATION

        override val params by lazy {
            mapOf(
                "provider" to provider,
            )
        }
    }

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

    data class EmailProviderLandingConnectTapped(val provider: String) : TrackEvent() {
        override val name = "Email Provider Landing - Connect Tapped"
        override val category = EventCategory.NAVIGATION

        override val params by lazy {
            mapOf(
                "provider" to provider,
            )
        }
    }

    data class EmailProviderConnectionSetupViewed(val provider: String) : TrackEvent() {
        override val name = "Email Provider Connection Setup Viewed"
        override val category = EventCategory.NAVIGATION

        override val params by lazy {
            mapOf(
                "provider" to provider,
            )
        }
    }

    data class EmailProviderConnectionSetupContinueTapped(val provider: String) : TrackEvent() {
        override val name = "Email Provider Connection Setup - Continue Tapped"
        override val category = EventCategory.NAVIGATION

        override val params by lazy {
            mapOf(
                "provider" to provider,
            )
        }
    }

    data class EmailConnectionFinalStepViewed(val provider: String) : TrackEvent() {
        override val name = "Email Connection Final Step Viewed"
        override val category = EventCategory.NAVIGATION

        override val params by lazy {
            mapOf(
                "provider" to provider,
            )
        }
    }

    data class EmailConnectionFinalStepLogInTapped(val provider: String) : TrackEvent() {
        override val name = "Email Connection Final Step - Log In Tapped"
        override val category = EventCategory.NAVIGATION

        override val params by lazy {
            mapOf(
                "provider" to provider,
            )
        }
    }

    data class EmailConnectionRequested(val provider: String, val source: String?) : TrackEvent() {
        override val name = "Email Connection Requested"
        override val category = EventCategory.USER_PREFERENCES

        override val params by lazy {
            // When source is null the "source" key is left out entirely, rather than being sent as
            // an empty string as DiscoverVideoLoad does.
            buildMap {
                put("provider", provider)
                source?.let { put("source", it) }
            }
        }
    }

    /**
     * The reported event name says "Unavailable" although the class says "Unknown". Dashboards see
     * only the name string.
     */
    data class EmailProviderUnknown(val providerAttempted: String) : TrackEvent() {
        override val name = "Email Provider Unavailable"
        override val category = EventCategory.OTHER

        override val params by lazy {
            mapOf("providerAttempted" to providerAttempted)
        }
    }

    object EmailVerificationDismissed : TrackEvent() {
        override val name = "Email Verification Dismissed"
        override val category = EventCategory.OTHER
    }

}

package com.soltezo.app.analytics.events

/**
 * Sealed, so every event type is declared in this file and a when over TrackEvent can be
 * exhaustive without an else branch.
 */
sealed class TrackEvent {

    // SignIn/SignUp Button Tapped
    data class GrowthOnboardingSignInSignUpButtonTapped(
        val screen_name: OnboardingScreenName,
        val provider: EventProvider,
        val available_providers: String,
        val carousel_index: Int? = null,
        val carousel_page: WelcomeCarouselScreenName? = null
    ) : TrackEvent() {
        override val name = "Growth-Onboarding-SignInSignUp-Button-Tapped"
        override val category = EventCategory.OTHER

        /**
         * Lazy: the map is built on first access and then reused. Because it is outside the
         * constructor, it plays no part in the data class equals, hashCode or copy.
         */
        override val params: Map<String, String> by lazy {
            buildMap {
                // Typed fields are reported by their name, sent verbatim, so renaming a constant
                // changes the reported value.
                put("screen_name", screen_name.name)
                put("provider", provider.name)
                put("available_providers", available_providers)
                // Null optional fields are left out of the map rather than sent as a "null"
                // string, so events with and without carousel_index have different key sets.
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
        override val params: Map<String, String> by lazy {
            buildMap {
                put("screen_name", screen_name.name)
                put("provider", provider.name)
                put("status", status.name)
                // Both keys appear only when set, so an unknown was_account_created is omitted
                // rather than reported as false.
                error_status_code?.let { put("error_status_code", it) }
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

        override val params: Map<String, String> by lazy {
            // Every key is always present. number_of_item_images defaults to 0, so it is sent as
            // "0" when not given.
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
        override val params: Map<String, String> by lazy {
            mapOf(
                "status" to status.name,
                "provider" to provider.name
            )
        }
    }

    // Google Readonly Scope Permission Not Given
    object GrowthOnboardingGoogleReadonlyScopePermissionNotGiven : TrackEvent() {
        override val name = "Growth-Onboarding-GoogleReadonlyScope-PermissionNotGiven"
        override val category = EventCategory.OTHER
    }

    // Email Education Skip Popup Viewed
    data class GrowthOnboardingEmailEducationSkipPopupViewed(
        val provider: EventProvider
    ) : TrackEvent() {
        override val name = "Growth-Onboarding-EmailEducation-SkipPopup-Viewed"
        override val category = EventCategory.OTHER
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
        override val params: Map<String, String> by lazy {
            mapOf(
                "provider" to provider.name
            )
        }
    }


    // Link Email Started
    object LinkEmailStarted : TrackEvent() {
        /**
         * This name uses spaces, unlike the hyphenated onboarding names. It is sent as written, so
         * normalizing it would produce a different event name.
         */
        override val name = "Link Email Started"
        override val category = EventCategory.USER_PREFERENCES
    }
    
    // Linked Email
    data class LinkedEmail(
        val isFromMagicLink: Boolean,
        val source: String? = null
    ) : TrackEvent() {
        override val name = "Linked Email"
        override val category = EventCategory.USER_PREFERENCES
        override val params: Map<String, String> by lazy {
            buildMap {
                // is_from_magic_link is always sent, while source is added only when non-null.
                put("is_from_magic_link", isFromMagicLink.toStringTrueFalse())
                source?.let { put("source", it) }
            }
        }
    }

}

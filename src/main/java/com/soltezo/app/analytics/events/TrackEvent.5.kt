package com.soltezo.app.analytics.events

// Each nested class supplies its own name, category and lazily built parameter map.
sealed class TrackEvent {
    abstract val name: String
    abstract val params: Map<String, String>
    abstract val category: EventCategory
    data class ExperimentationRateDeliveryThumbsUpCompleted(
        val merchantName: String,
        val orderId: String,
        val customerId: String
    ) : TrackEvent() {
        override val name: String = "Experimentation-RateDelivery-ThumbsUp-Completed"
        /**
         * Built once on first access and then reused; the default lazy mode synchronises that
         * first build across threads.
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
        override val name: String = "Forgot Password"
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
        override val name: String = "Growth-Notifications-PushNotification-Tapped"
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
        override val name: String = "Growth-Onboarding-EmailEducation-AutomaticTrackOption-Tapped"
        /**
         * Being an object, this event has no fields, so every send carries the same three keys
         * with the same values.
         */
        override val params: Map<String, String> by lazy {
            mapOf(
                "feature_flag_name" to "",
                "treatment" to "",
                "cohort_name" to ""
            )
        }

        override val category = EventCategory.OTHER
    }

    data class GrowthOnboardingEmailEducationContinueWithProviderButtonTapped(
        val provider: EventProvider,
        val emailDomain: String?
    ) : TrackEvent() {
        override val name: String = "Growth-Onboarding-EmailEducation-ContinueWithProviderButton-Tapped"
        override val params: Map<String, String> by lazy {
            // buildMap keeps insertion order, so provider is always the first entry.
            buildMap {
                put("provider", provider.value)
                put("feature_flag_name", "")
                put("treatment", "")
                put("cohort_name", "")
                // A null domain leaves the key out rather than sending an empty value, so the map
                // holds four or five entries.
                emailDomain?.let { put("email_domain", it) }
            }
        }

        override val category = EventCategory.OTHER
    }

    data class GrowthOnboardingEmailEducationEmailConnectionPromptViewed(
        val treatment: String,
        val cohortName: EmailEducationCohort,
        val provider: EventProvider
    ) : TrackEvent() {
        override val name: String = "Growth-Onboarding-EmailEducation-EmailConnectionPrompt-Viewed"
        override val params: Map<String, String> by lazy {
            mapOf(
                Params.FEATURE_FLAG_NAME.paramName to featureFlagName,
                Params.TREATMENT.paramName to treatment,
                Params.COHORT_NAME.paramName to cohortName.value,
                "provider" to provider.value
            )
        }

        override val category = EventCategory.OTHER
        /**
         * Declared after params but only read inside its lazy block, which runs after
         * construction; an eager params map would read this property before it is assigned.
         * Because it sits in the body, the generated equals, hashCode and copy leave it out.
         */
        val featureFlagName = ""

        /**
         * The generated toString lists only constructor properties, so this override adds
         * featureFlagName and prints it first.
         */
        override fun toString(): String =
            "GrowthOnboardingEmailEducationEmailConnectionPromptViewed(featureFlagName=$featureFlagName, " +
                "treatment=$treatment, cohortName=$cohortName, provider=$provider)"
    }

    /**
     * Same fixed three-key map as the automatic track option event, differing only in name.
     */
    object GrowthOnboardingEmailEducationManualTrackOptionTapped : TrackEvent() {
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

    data class GrowthOnboardingEmailEducationScreenViewed(
        val provider: EventProvider,
        val email_domain: String?
    ) : TrackEvent() {
        override val name: String = "Growth-Onboarding-EmailEducation-Screen-Viewed"
        override val params: Map<String, String> by lazy {
            buildMap {
                put("provider", provider.value)
                put("feature_flag_name", "")
                put("treatment", "")
                put("cohort_name", "")
                // A null domain omits the key entirely, giving four entries instead of five.
                email_domain?.let { put("email_domain", it) }
            }
        }

        override val category = EventCategory.OTHER

        // email_domain comes first in the hash and the string form
        override fun hashCode(): Int = (email_domain?.hashCode() ?: 0) * 31 + provider.hashCode()

        /**
         * Prints email_domain before provider, the same order used in hashCode.
         */
        override fun toString(): String =
            "GrowthOnboardingEmailEducationScreenViewed(email_domain=$email_domain, provider=$provider)"
    }

    data class GrowthOnboardingEmailEducationSkipPopupSkipCancelled(
        val provider: EventProvider
    ) : TrackEvent() {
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
}

/*
 * Builds the navigation requests that leave the map screen. Each companion function returns a
 * NavDirections whose actionId names a navigation action and whose arguments Bundle carries the
 * destination's inputs. The data classes hold typed arguments and write them into a fresh Bundle
 * under string keys each time arguments is read, so those keys must match the names the receiving
 * destination reads. Destinations without inputs use ActionOnlyNavDirections, whose Bundle is
 * empty. For object arguments, the getters pick putParcelable or putSerializable by the declared
 * class.
 */
package com.soltezo.app.ui.mapv2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.analytics.events.CustomOpenedFromValues
import com.soltezo.app.analytics.events.OrderDetailsViewMethod
import com.soltezo.app.ui.map.pinproviders.model.ClusterWrapper
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated, so the companion functions are
 * the only entry points.
 */
class MapV2FragmentDirections private constructor() {
    companion object {
        /**
         * Arguments reach the constructor by position, so showWelcomeBackSlide is stored as
         * openAmazonPopup and shouldRecreate as openSmartTrackingPopup. A call with ("x", true,
         * false) yields a Bundle where cardType is "x", openAmazonPopup is true and
         * openSmartTrackingPopup is false.
         */
        fun actionMapV2FragmentToVariableOnboardingV3Fragment(
            actionCardType: String? = null,
            showWelcomeBackSlide: Boolean = false,
            shouldRecreate: Boolean = false,
        ): NavDirections = ActionMapV2FragmentToVariableOnboardingV3Fragment(actionCardType, showWelcomeBackSlide, shouldRecreate)

        /**
         * No arguments travel with this action, so the receiving screen gets an empty Bundle.
         */
        fun actionMapV2FragmentToAmazonConnectFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mapV2Fragment_to_amazonConnectFragment)

        /**
         * Only three inputs come from the caller. The two deeplink fields are fixed here,
         * openedFrom is stored under the successSource key, and onboarding is set to DONT_OPEN.
         */
        fun actionToEmailConnectionNavGraph(connectionSource: ConnectionSource, email: String?, openedFrom: String?): NavDirections =
            ActionToEmailConnectionNavGraph(connectionSource, email, "", "", openedFrom, OpenVariableOnboardingOption.DONT_OPEN)

        /**
         * launchForResult defaults to false, and the Bundle always contains the key, so the
         * destination sees an explicit false rather than a missing value.
         */
        fun actionGlobalBottomNavDiscover(launchForResult: Boolean = false): NavDirections =
            ActionGlobalBottomNavDiscover(launchForResult)

        fun toAmazonVariableOnboardingNavGraph(
            openedFrom: CustomOpenedFromValues = CustomOpenedFromValues.UNKNOWN,
            openVariableOnboarding: OpenVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN,
        ): NavDirections = ToAmazonVariableOnboardingNavGraph(openedFrom, openVariableOnboarding)

        /**
         * Defaults describe an order opened from a map pin; the ids are passed on as given, with
         * no check that they are non-empty.
         */
        fun toOrderSummaryNavGraph(
            orderId: String = "",
            merchantId: String = "",
            viewFrom: OrderDetailsViewMethod = OrderDetailsViewMethod.MAP_PIN,
        ): NavDirections = ToOrderSummaryNavGraph(orderId, merchantId, viewFrom)

        /**
         * The whole cluster goes into the Bundle as one value. ToClusterView throws when its
         * arguments are read if ClusterWrapper is neither Parcelable nor Serializable.
         */
        fun toClusterView(pins: ClusterWrapper): NavDirections = ToClusterView(pins)

        fun toCarbonOffsetProjectDetails(projectId: String): NavDirections = ToCarbonOffsetProjectDetails(projectId)

        /**
         * imageUrls may be null and is passed through unchanged.
         */
        fun toDiscoverCheckoutCongratulationsFragment(
            merchantID: String,
            protectEnabled: Boolean,
            carbonOffsetEnabled: Boolean,
            imageUrls: Array<String>?,
        ): NavDirections = ToDiscoverCheckoutCongratulationsFragment(merchantID, protectEnabled, carbonOffsetEnabled, imageUrls)

        /**
         * Like toAddEmail below, this carries only an action id and an empty Bundle.
         */
        fun toAddDeliveryPlace(): NavDirections = ActionOnlyNavDirections(R.id.to_addDeliveryPlace)

        fun toAddEmail(): NavDirections = ActionOnlyNavDirections(R.id.to_addEmail)
    }

    /**
     * actionId is fixed at construction, while arguments is rebuilt on every read, so a caller
     * that changes the returned Bundle does not affect later reads.
     */
    data class ActionGlobalBottomNavDiscover(val launchForResult: Boolean = false) : NavDirections {
        override val actionId: Int = R.id.action_global_bottomNavDiscover

        override val arguments: Bundle
            get() = Bundle().apply { putBoolean("launchForResult", launchForResult) }
    }

    /**
     * Bundle keys are string literals, not derived from property names, so renaming a property
     * here leaves the key the destination reads unchanged.
     */
    data class ActionMapV2FragmentToVariableOnboardingV3Fragment(
        val cardType: String? =
            null,
        val openAmazonPopup: Boolean = false,
        val openSmartTrackingPopup: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_mapV2Fragment_to_variableOnboardingV3Fragment

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                // A null cardType is still written, as the key mapped to null.
                result.putString("cardType", this.cardType)
                result.putBoolean("openAmazonPopup", this.openAmazonPopup)
                result.putBoolean("openSmartTrackingPopup", this.openSmartTrackingPopup)
                return result
            }
    }

    data class ActionToEmailConnectionNavGraph(
        val connectionSource: ConnectionSource,
        val email: String?,
        val deeplinkVerificationCode: String?,
        val deeplinkEmailId: String?,
        val successSource: String?,
        val openVariableOnboarding: OpenVariableOnboardingOption
    ) : NavDirections {
        /**
         * This is recomputed on each read, but it always returns the same constant.
         */
        override val actionId: Int
            get() = R.id.action_to_emailConnectionNavGraph

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                // The check runs on the declared class, not on the instance, so every instance
                // takes the same branch. Parcelable is tried first, so a type that implements both
                // interfaces is parcelled.
                if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
                    result.putParcelable(
                        "connectionSource",
                        this.connectionSource as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
                    result.putSerializable(
                        "connectionSource",
                        this.connectionSource as Serializable
                    )
                } else {
                    // If ConnectionSource implements neither interface, reading arguments throws
                    // here, and the exception reaches whatever asked for the Bundle instead of
                    // sending one without this key.
                    throw UnsupportedOperationException(ConnectionSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Nullable strings are written even when null, so all four keys are always
                // present.
                result.putString("email", this.email)
                result.putString("deeplinkVerificationCode", this.deeplinkVerificationCode)
                result.putString("deeplinkEmailId", this.deeplinkEmailId)
                result.putString("successSource", this.successSource)
                // Unlike connectionSource, this has no else branch, so a type implementing neither
                // interface silently leaves the openVariableOnboarding key out.
                if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                    result.putParcelable(
                        "openVariableOnboarding",
                        this.openVariableOnboarding as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                    result.putSerializable(
                        "openVariableOnboarding",
                        this.openVariableOnboarding as Serializable
                    )
                }
                return result
            }
    }

    /**
     * These defaults, UNKNOWN and DONT_OPEN, match the companion factory's, so both ways of
     * building it give the same Bundle when no values are passed.
     */
    data class ToAmazonVariableOnboardingNavGraph(
        val openedFrom: CustomOpenedFromValues =
            CustomOpenedFromValues.UNKNOWN,
        val openVariableOnboarding: OpenVariableOnboardingOption =
            OpenVariableOnboardingOption.DONT_OPEN,
    ) : NavDirections {
        override val actionId: Int = R.id.to_amazonVariableOnboardingNavGraph

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                // This uses the same class-level choice; with no else branch, openedFrom is
                // omitted if the type implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(CustomOpenedFromValues::class.java)) {
                    result.putParcelable("openedFrom", this.openedFrom as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CustomOpenedFromValues::class.java)
                ) {
                    result.putSerializable("openedFrom", this.openedFrom as Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                    result.putParcelable(
                        "openVariableOnboarding",
                        this.openVariableOnboarding as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                    result.putSerializable(
                        "openVariableOnboarding",
                        this.openVariableOnboarding as Serializable
                    )
                }
                return result
            }
    }

    /**
     * Carries an order id and number, an optional email and the same two object values. email
     * defaults to an empty string but may be set to null, which is written as a null value under
     * its key.
     */
    data class ToArmorPiercerNavGraph(
        val orderId: String = "",
        val orderNumber: String = "",
        val email: String? = "",
        val openedFrom: CustomOpenedFromValues = CustomOpenedFromValues.UNKNOWN,
        val openVariableOnboarding: OpenVariableOnboardingOption =
            OpenVariableOnboardingOption.DONT_OPEN,
    ) : NavDirections {
        override val actionId: Int = R.id.to_armorPiercerNavGraph

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                result.putString("orderNumber", this.orderNumber)
                result.putString("email", this.email)
                if (Parcelable::class.java.isAssignableFrom(CustomOpenedFromValues::class.java)) {
                    result.putParcelable("openedFrom", this.openedFrom as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CustomOpenedFromValues::class.java)
                ) {
                    result.putSerializable("openedFrom", this.openedFrom as Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                    result.putParcelable(
                        "openVariableOnboarding",
                        this.openVariableOnboarding as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                    result.putSerializable(
                        "openVariableOnboarding",
                        this.openVariableOnboarding as Serializable
                    )
                }
                return result
            }
    }

    /**
     * projectId is non-null, so the key always maps to a real string.
     */
    data class ToCarbonOffsetProjectDetails(
        val projectId: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.to_carbonOffsetProjectDetails

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                result.putString("projectId", this.projectId)
                return result
            }
    }

    data class ToClusterView(
        val pins: ClusterWrapper
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.to_clusterView

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                // pins is the only argument, so when the throw below fires, the exception
                // propagates out of the arguments getter and no Bundle is produced.
                if (Parcelable::class.java.isAssignableFrom(ClusterWrapper::class.java)) {
                    result.putParcelable("pins", this.pins as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ClusterWrapper::class.java)) {
                    result.putSerializable("pins", this.pins as Serializable)
                } else {
                    throw UnsupportedOperationException(ClusterWrapper::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * imageUrls is an Array, and a data class's equals and hashCode compare arrays by reference,
     * so two instances with equal URLs in separate arrays are not equal.
     */
    data class ToDiscoverCheckoutCongratulationsFragment(
        val merchantID: String,
        val protectEnabled: Boolean,
        val carbonOffsetEnabled: Boolean,
        val imageUrls: Array<String>?,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.to_discoverCheckoutCongratulationsFragment

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                result.putString("merchantID", this.merchantID)
                result.putBoolean("protectEnabled", this.protectEnabled)
                result.putBoolean("carbonOffsetEnabled", this.carbonOffsetEnabled)
                // A null imageUrls is stored as a null array under the key, not omitted.
                result.putStringArray("imageUrls", this.imageUrls)
                return result
            }
    }

    data class ToOrderSummaryNavGraph(
        val orderId: String = "",
        val merchantId: String = "",
        val viewFrom: OrderDetailsViewMethod = OrderDetailsViewMethod.MAP_PIN
    ) : NavDirections {
        override val actionId: Int = R.id.to_orderSummaryNavGraph

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                result.putString("merchantId", this.merchantId)
                // With no else branch, viewFrom is left out of the Bundle when
                // OrderDetailsViewMethod implements neither interface; orderId and merchantId are
                // written either way.
                if (Parcelable::class.java.isAssignableFrom(OrderDetailsViewMethod::class.java)) {
                    result.putParcelable("viewFrom", this.viewFrom as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OrderDetailsViewMethod::class.java)) {
                    result.putSerializable("viewFrom", this.viewFrom as Serializable)
                }
                return result
            }
    }
}

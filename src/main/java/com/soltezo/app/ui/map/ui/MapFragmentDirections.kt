/*
 * Builds the navigation requests that leave the map screen. The companion's functions fill in
 * defaults and wrap them in a NavDirections object, which pairs a fixed action id with an argument
 * Bundle. The Bundle is rebuilt from the object's fields each time `arguments` is read, and each
 * key is the plain field name. Non-primitive arguments are stored as Parcelable or Serializable,
 * chosen by checking their declared class at runtime. Most argument classes override equals,
 * hashCode and toString by hand, comparing and printing each field in declaration order.
 */
package com.soltezo.app.ui.map.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.analytics.events.CustomOpenedFromValues
import com.soltezo.app.analytics.events.OrderDetailsViewMethod
import com.soltezo.app.ui.map.domain.ClusterWrapper
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; only the companion's functions
 * and the nested direction types are used.
 */
class MapFragmentDirections private constructor() {
    companion object {
        fun actionToEmailConnectionNavGraph(connectionSource: ConnectionSource, email: String, successSource: String = "") =
            ActionToEmailConnectionNavGraph(
                connectionSource,
                email,
                "",
                "",
                successSource,
                OpenVariableOnboardingOption.DONT_OPEN
            )

        /**
         * Every parameter has a default, so a call with no arguments targets the graph with empty
         * ids and UNKNOWN origin. email may be null; a null is passed through and stored as a null
         * string in the Bundle.
         */
        fun actionToArmorPiercerNavGraph(
            orderId: String = "",
            orderNumber: String = "",
            email: String? = "",
            openedFrom: CustomOpenedFromValues = CustomOpenedFromValues.UNKNOWN,
            openVariableOnboarding: OpenVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN,
        ): NavDirections = ToArmorPiercerNavGraph(orderId, orderNumber, email, openedFrom, openVariableOnboarding)

        /**
         * Returns the concrete class as NavDirections; cardType defaults to null and both popup
         * flags to false.
         */
        fun actionMapFragmentToVariableOnboardingV3Fragment(
            cardType: String? = null,
            openAmazonPopup: Boolean = false,
            openSmartTrackingPopup: Boolean = false,
        ): NavDirections = ActionMapFragmentToVariableOnboardingV3Fragment(cardType, openAmazonPopup, openSmartTrackingPopup)

        /**
         * Both defaults match the constructor defaults of ToAmazonVariableOnboardingNavGraph, so
         * calling this with no arguments equals constructing the class with none.
         */
        fun toAmazonVariableOnboardingNavGraph(
            openedFrom: CustomOpenedFromValues = CustomOpenedFromValues.UNKNOWN,
            openVariableOnboarding: OpenVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN,
        ): NavDirections = ToAmazonVariableOnboardingNavGraph(openedFrom, openVariableOnboarding)

        /**
         * viewFrom defaults to MAP_PIN, the value used when this is opened from the map without
         * saying otherwise.
         */
        fun toOrderSummaryNavGraph(
            orderId: String = "",
            merchantId: String = "",
            viewFrom: OrderDetailsViewMethod = OrderDetailsViewMethod.MAP_PIN,
        ): NavDirections = ToOrderSummaryNavGraph(orderId, merchantId, viewFrom)

        /**
         * Construction always succeeds; any failure from an unsupported ClusterWrapper type
         * appears only later, when `arguments` is read.
         */
        fun toClusterView(pins: ClusterWrapper): NavDirections = ToClusterView(pins)

        fun toCarbonOffsetProjectDetails(projectId: String): NavDirections = ToCarbonOffsetProjectDetails(projectId)

        /**
         * ActionOnlyNavDirections carries only the action id and an empty argument Bundle, so the
         * destination gets no arguments.
         */
        fun toDiscover(): NavDirections = ActionOnlyNavDirections(R.id.to_discover)

        fun actionMapFragmentToEnableLocationServices(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mapFragment_to_enableLocationServices)
    }

    /**
     * Direction to the cluster view carrying a single ClusterWrapper. It relies on the data class
     * equals and hashCode, since its only field is not an array.
     */
    public data class ToClusterView(
        public val pins: ClusterWrapper,
    ) : NavDirections {
        /**
         * The action id is fixed per class and does not depend on any field value.
         */
        public override val actionId: Int = R.id.to_clusterView

        public override val arguments: Bundle
            /**
             * The annotation only silences the named lint check; it has no effect at runtime.
             */
            @SuppressWarnings("CheckResult")
            get() {
                // A new Bundle is built on every read of the getter, so changing a returned Bundle
                // does not affect later reads.
                val result = Bundle()
                // The check is on the declared class, not the runtime instance, so the same branch
                // is taken for every value. Parcelable is tried first, so a type that implements
                // both is stored as Parcelable. Because the class was checked first, the cast
                // cannot fail.
                if (Parcelable::class.java.isAssignableFrom(ClusterWrapper::class.java)) {
                    result.putParcelable("pins", this.pins as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ClusterWrapper::class.java)) {
                    result.putSerializable("pins", this.pins as Serializable)
                } else {
                    // Unlike the optional arguments in other classes here, pins has no silent
                    // fallback: an unsupported type throws here rather than leaving the key out.
                    throw UnsupportedOperationException(ClusterWrapper::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The companion has no factory for this direction, so it is built with its constructor. It
     * carries an array, which is why equals, hashCode and toString are written out by hand.
     */
    public data class ToDiscoverCheckoutCongratulationsFragment(
        public val merchantID: String,
        public val protectEnabled: Boolean,
        public val carbonOffsetEnabled: Boolean,
        public val imageUrls: Array<String>,
    ) : NavDirections {
        public override val actionId: Int = R.id.to_discoverCheckoutCongratulationsFragment

        /**
         * A data class would compare the array field by reference. contentEquals compares it
         * element by element, so two instances built from separate arrayOf("x") calls are equal
         * here.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToDiscoverCheckoutCongratulationsFragment) return false
            if (this.merchantID != other.merchantID) return false
            if (this.protectEnabled != other.protectEnabled) return false
            if (this.carbonOffsetEnabled != other.carbonOffsetEnabled) return false
            if (!this.imageUrls.contentEquals(other.imageUrls)) return false
            return true
        }

        /**
         * Kept consistent with equals by hashing the array's contents. Each step multiplies by 31
         * and adds the next field's hash, and Int overflow simply wraps around. Instances that are
         * equal always hash alike.
         */
        public override fun hashCode(): Int {
            var result = merchantID.hashCode()
            result = 31 * result + protectEnabled.hashCode()
            result = 31 * result + carbonOffsetEnabled.hashCode()
            result = 31 * result + imageUrls.contentHashCode()
            return result
        }

        /**
         * contentToString prints the elements, for example "imageUrls=[a, b]", instead of the
         * array's identity.
         */
        public override fun toString(): String =
            "ToDiscoverCheckoutCongratulationsFragment(merchantID=$merchantID," +
                    " protectEnabled=$protectEnabled, carbonOffsetEnabled=$carbonOffsetEnabled," +
                    " imageUrls=${imageUrls.contentToString()})"

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                result.putString("merchantID", this.merchantID)
                result.putBoolean("protectEnabled", this.protectEnabled)
                result.putBoolean("carbonOffsetEnabled", this.carbonOffsetEnabled)
                result.putStringArray("imageUrls", this.imageUrls)
                return result
            }
    }

    public data class ToCarbonOffsetProjectDetails(
        public val projectId: String,
    ) : NavDirections {
        public override val actionId: Int = R.id.to_carbonOffsetProjectDetails

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                result.putString("projectId", this.projectId)
                return result
            }
    }

    /**
     * Its constructor defaults repeat those of actionToArmorPiercerNavGraph, so both routes give
     * the same object for the same inputs.
     */
    public data class ToArmorPiercerNavGraph(
        public val orderId: String = "",
        public val orderNumber: String = "",
        public val email: String? = "",
        public val openedFrom: CustomOpenedFromValues = CustomOpenedFromValues.UNKNOWN,
        public val openVariableOnboarding: OpenVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN,
    ) : NavDirections {
        public override val actionId: Int = R.id.to_armorPiercerNavGraph

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToArmorPiercerNavGraph) return false
            if (this.orderId != other.orderId) return false
            if (this.orderNumber != other.orderNumber) return false
            // != on String? handles null on either side, so two null emails compare equal.
            if (this.email != other.email) return false
            if (this.openedFrom != other.openedFrom) return false
            if (this.openVariableOnboarding != other.openVariableOnboarding) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = orderId.hashCode()
            result = 31 * result + orderNumber.hashCode()
            // Kotlin's hashCode on a nullable value returns 0 for null, so a null email cannot
            // throw here.
            result = 31 * result + email.hashCode()
            result = 31 * result + openedFrom.hashCode()
            result = 31 * result + openVariableOnboarding.hashCode()
            return result
        }

        public override fun toString(): String =
            "ToArmorPiercerNavGraph(orderId=$orderId, orderNumber=$orderNumber, email=$email," +
                    " openedFrom=$openedFrom, openVariableOnboarding=$openVariableOnboarding)"

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                result.putString("orderNumber", this.orderNumber)
                result.putString("email", this.email)
                // There is no else branch here. If CustomOpenedFromValues were neither Parcelable
                // nor Serializable, the key would be left out of the Bundle instead of throwing.
                if (Parcelable::class.java.isAssignableFrom(CustomOpenedFromValues::class.java)) {
                    result.putParcelable("openedFrom", this.openedFrom as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CustomOpenedFromValues::class.java)) {
                    result.putSerializable("openedFrom", this.openedFrom as Serializable)
                }
                // Same rule as openedFrom: Parcelable is preferred, Serializable is the fallback,
                // and otherwise the key is left out.
                if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                    result.putParcelable("openVariableOnboarding",
                            this.openVariableOnboarding as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                    result.putSerializable("openVariableOnboarding",
                            this.openVariableOnboarding as Serializable)
                }
                return result
            }
    }

    /**
     * Carries only the two option values, both with defaults, and neither is ever null.
     */
    public data class ToAmazonVariableOnboardingNavGraph(
        public val openedFrom: CustomOpenedFromValues = CustomOpenedFromValues.UNKNOWN,
        public val openVariableOnboarding: OpenVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN,
    ) : NavDirections {
        public override val actionId: Int = R.id.to_amazonVariableOnboardingNavGraph

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToAmazonVariableOnboardingNavGraph) return false
            if (this.openedFrom != other.openedFrom) return false
            if (this.openVariableOnboarding != other.openVariableOnboarding) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = openedFrom.hashCode()
            result = 31 * result + openVariableOnboarding.hashCode()
            return result
        }

        public override fun toString(): String =
            "ToAmazonVariableOnboardingNavGraph(openedFrom=$openedFrom," +
                    " openVariableOnboarding=$openVariableOnboarding)"

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                // Both arguments use the same Parcelable-then-Serializable rule and silently skip
                // a type that is neither.
                if (Parcelable::class.java.isAssignableFrom(CustomOpenedFromValues::class.java)) {
                    result.putParcelable("openedFrom", this.openedFrom as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CustomOpenedFromValues::class.java)) {
                    result.putSerializable("openedFrom", this.openedFrom as Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                    result.putParcelable("openVariableOnboarding",
                            this.openVariableOnboarding as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                    result.putSerializable("openVariableOnboarding",
                            this.openVariableOnboarding as Serializable)
                }
                return result
            }
    }

    /**
     * Order ids default to empty strings, and viewFrom defaults to MAP_PIN, as in
     * toOrderSummaryNavGraph.
     */
    public data class ToOrderSummaryNavGraph(
        public val orderId: String = "",
        public val merchantId: String = "",
        public val viewFrom: OrderDetailsViewMethod = OrderDetailsViewMethod.MAP_PIN,
    ) : NavDirections {
        public override val actionId: Int = R.id.to_orderSummaryNavGraph

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToOrderSummaryNavGraph) return false
            if (this.orderId != other.orderId) return false
            if (this.merchantId != other.merchantId) return false
            if (this.viewFrom != other.viewFrom) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = orderId.hashCode()
            result = 31 * result + merchantId.hashCode()
            result = 31 * result + viewFrom.hashCode()
            return result
        }

        public override fun toString(): String =
            "ToOrderSummaryNavGraph(orderId=$orderId, merchantId=$merchantId, viewFrom=$viewFrom)"

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                result.putString("merchantId", this.merchantId)
                // viewFrom is optional in the Bundle in the same way: it is omitted, not rejected,
                // if its type is unsupported.
                if (Parcelable::class.java.isAssignableFrom(OrderDetailsViewMethod::class.java)) {
                    result.putParcelable("viewFrom", this.viewFrom as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OrderDetailsViewMethod::class.java)) {
                    result.putSerializable("viewFrom", this.viewFrom as Serializable)
                }
                return result
            }
    }

    /**
     * cardType is the only nullable field; the two flags are plain booleans stored with
     * putBoolean.
     */
    public data class ActionMapFragmentToVariableOnboardingV3Fragment(
        public val cardType: String? = null,
        public val openAmazonPopup: Boolean = false,
        public val openSmartTrackingPopup: Boolean = false,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_mapFragment_to_variableOnboardingV3Fragment

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMapFragmentToVariableOnboardingV3Fragment) return false
            if (this.cardType != other.cardType) return false
            if (this.openAmazonPopup != other.openAmazonPopup) return false
            if (this.openSmartTrackingPopup != other.openSmartTrackingPopup) return false
            return true
        }

        public override fun hashCode(): Int {
            // Null-safe hashCode gives 0 for a null cardType, so a null and a missing card type
            // hash the same way.
            var result = cardType.hashCode()
            result = 31 * result + openAmazonPopup.hashCode()
            result = 31 * result + openSmartTrackingPopup.hashCode()
            return result
        }

        public override fun toString(): String =
            "ActionMapFragmentToVariableOnboardingV3Fragment(cardType=$cardType, openAmazonPopup=$openAmazonPopup," +
                    " openSmartTrackingPopup=$openSmartTrackingPopup)"

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                // A null cardType is still written, so the key is present with a null value rather
                // than absent.
                result.putString("cardType", this.cardType)
                result.putBoolean("openAmazonPopup", this.openAmazonPopup)
                result.putBoolean("openSmartTrackingPopup", this.openSmartTrackingPopup)
                return result
            }
    }

    /**
     * Unlike the other argument classes here, every field is required with no default; the
     * companion factory supplies the three it does not take as parameters.
     */
    public data class ActionToEmailConnectionNavGraph(
        public val connectionSource: ConnectionSource,
        public val email: String,
        public val deeplinkVerificationCode: String,
        public val deeplinkEmailId: String,
        public val successSource: String,
        public val openVariableOnboarding: OpenVariableOnboardingOption,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_to_emailConnectionNavGraph

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToEmailConnectionNavGraph) return false
            if (this.connectionSource != other.connectionSource) return false
            if (this.email != other.email) return false
            if (this.deeplinkVerificationCode != other.deeplinkVerificationCode) return false
            if (this.deeplinkEmailId != other.deeplinkEmailId) return false
            if (this.successSource != other.successSource) return false
            if (this.openVariableOnboarding != other.openVariableOnboarding) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = connectionSource.hashCode()
            result = 31 * result + email.hashCode()
            result = 31 * result + deeplinkVerificationCode.hashCode()
            result = 31 * result + deeplinkEmailId.hashCode()
            result = 31 * result + successSource.hashCode()
            result = 31 * result + openVariableOnboarding.hashCode()
            return result
        }

        public override fun toString(): String =
            "ActionToEmailConnectionNavGraph(connectionSource=$connectionSource, email=$email," +
                    " deeplinkVerificationCode=$deeplinkVerificationCode, deeplinkEmailId=$deeplinkEmailId," +
                    " successSource=$successSource, openVariableOnboarding=$openVariableOnboarding)"

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                // The required connectionSource is checked first. If its type is unsupported, this
                // throws before any other key is written, while openVariableOnboarding below is
                // skipped silently instead.
                if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
                    result.putParcelable("connectionSource", this.connectionSource as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
                    result.putSerializable("connectionSource", this.connectionSource as Serializable)
                } else {
                    throw UnsupportedOperationException(ConnectionSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Plain strings are stored directly; the empty deeplink values from the companion
                // factory are stored as empty strings, not left out.
                result.putString("email", this.email)
                result.putString("deeplinkVerificationCode", this.deeplinkVerificationCode)
                result.putString("deeplinkEmailId", this.deeplinkEmailId)
                result.putString("successSource", this.successSource)
                if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                    result.putParcelable("openVariableOnboarding",
                            this.openVariableOnboarding as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                    result.putSerializable("openVariableOnboarding",
                            this.openVariableOnboarding as Serializable)
                }
                return result
            }
    }

    /**
     * Direction to claims with no companion factory. It uses the data class equals and hashCode,
     * since neither field is an array.
     */
    data class ActionMapFragmentToNavClaims(
        val routeOrderNumber: String,
        val source: Serializable
    ) : NavDirections {
        /**
         * Uses the action_mapFragment_to_nav_claims id rather than a to_* id like the other nested
         * directions.
         */
        override val actionId: Int = R.id.action_mapFragment_to_nav_claims

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("routeOrderNumber", this.routeOrderNumber)
                // source is typed as Serializable, so no runtime type check or cast is needed
                // before storing it.
                result.putSerializable("source", this.source)

                return result
            }
    }
}

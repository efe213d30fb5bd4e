package com.soltezo.app.analytics.events

/**
 * Each subclass supplies a constant name and category plus a map of string parameters. Being
 * sealed, a when over TrackEvent can cover every event without an else branch.
 */
sealed class TrackEvent {
    abstract val name: String
    abstract val category: EventCategory
    /**
     * Nullable in the type, though every subclass here returns a map.
     */
    abstract val params: Map<String, String>?

    // ArmorPiercer
    data class TrackArmorPiercerServicesOperationPierceAllOrdersFailed(
        val source: ArmorPiercerOperationSource,
        val is_background: Boolean,
        val orders_pierced: Int,
        val reason: ArmorPiercerFailReason,
        val details: String?
    ) : TrackEvent() {
        // A fixed string per class, declared in the body, so instances that differ only in
        // parameters share one name.
        override val name: String = "Track-ArmorPiercer-ServicesOperation-PierceAllOrders-Failed"
        override val category: EventCategory = EventCategory.OTHER
        // Built on first read and then reused. Because it is declared in the body, it takes no
        // part in the generated equals, hashCode or toString.
        override val params: Map<String, String>? by lazy {
            // Enum values go in by their constant name, so renaming a constant changes the value
            // sent. A null details is sent as the literal text "null", so every value stays a
            // non-null String.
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
        override val name: String = "Track-ArmorPiercer-ServicesOperation-PierceAllOrders-Started"
        override val category: EventCategory = EventCategory.OTHER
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
        override val name: String = "Track-ArmorPiercer-ServicesOperation-PierceAllOrders-Succeeded"
        override val category: EventCategory = EventCategory.OTHER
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
        override val name: String = "Track-ArmorPiercer-ServicesOperation-PierceOrderDetails-Failed"
        override val category: EventCategory = EventCategory.OTHER
        override val params: Map<String, String>? by lazy {
            // orderAge and details fall back to the text "null" instead of dropping the key, so
            // the map always holds all five keys.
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
            // Uses the same five properties as the generated equals, so equal instances still
            // share a hash. Only the mixing order differs, which changes the hash value but not
            // equality.
            var result = source.hashCode()
            result = 31 * result + order_id.hashCode()
            result = 31 * result + reason.hashCode()
            result = 31 * result + (details?.hashCode() ?: 0)
            result = 31 * result + (orderAge?.hashCode() ?: 0)
            return result
        }

        /**
         * This replaces only the generated text. equals, copy and componentN are still generated
         * from the constructor properties.
         */
        override fun toString(): String =
            "TrackArmorPiercerServicesOperationPierceOrderDetailsFailed(source=$source, order_id=$order_id, " +
                "reason=$reason, details=$details, orderAge=$orderAge)"
    }

    data class TrackArmorPiercerServicesOperationPierceOrderDetailsSucceeded(
        val source: ArmorPiercerOperationSource,
        val order_id: String
    ) : TrackEvent() {
        override val name: String = "Track-ArmorPiercer-ServicesOperation-PierceOrderDetails-Succeeded"
        override val category: EventCategory = EventCategory.OTHER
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
        override val name: String = "Track-ArmorPiercer-ServicesOperation-PierceTrackingDetails-Failed"
        override val category: EventCategory = EventCategory.OTHER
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
        override val name: String = "Track-ArmorPiercer-ServicesOperation-PierceTrackingDetails-Succeeded"
        override val category: EventCategory = EventCategory.OTHER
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
        override val name: String = "Track-ArmorPiercer-ServicesOperation-PrepareSignInPage-Failed"
        override val category: EventCategory = EventCategory.OTHER
        override val params: Map<String, String>? by lazy {
            mapOf(
                "details" to (details ?: "null")
            )
        }
    }
}

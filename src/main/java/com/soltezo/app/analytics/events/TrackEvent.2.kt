package com.soltezo.app.analytics.events

sealed class TrackEvent {
    abstract val name: String
    abstract val category: EventCategory
    /**
     * Subclasses that don't override this send an empty map, while Custom may pass null, so
     * readers must handle both empty and null.
     */
    open val params: Map<String, String>? = emptyMap()

    // Deep Link Tracking
    data class DeepLink(
        val type: DeepLinkType,
        val isOneLink: Boolean,
        val isAuthenticated: Boolean,
        val url: String,
    ) : TrackEvent() {
        override val name =
            "Deep Link"
        override val category = EventCategory.NAVIGATION
        // Built on first read and cached afterwards. As a body property it is left out of the
        // generated equals, hashCode and toString.
        override val params by lazy { buildDeepLinkParams(this) }
    }

    object CoreLoveDialogLoveDialogPositiveButtonTapped : TrackEvent() {
        override val name =
            "Core-LoveDialog-LoveDialog-PositiveButton-Tapped"
        override val category = EventCategory.OTHER
        /**
         * This is a singleton, so the builder runs at most once and every send reuses the same
         * map.
         */
        override val params by lazy { buildCoreLoveDialogParams() }
    }

    /**
     * Sends no params of its own and relies on the base default of an empty map.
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
        val customParams: Map<String, String>?,
    ) : TrackEvent() {
        override val name = "Tapped"
        override val category = EventCategory.OTHER
        override val params by lazy { buildDiscoverTappedParams(this) }
    }

    /**
     * Not a data class, so equality is hand-written below. Any new field must be added to equals,
     * hashCode and toString together.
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
        override val name = "Discover Search Result"
        override val category = EventCategory.SEARCH


        /**
         * Keeps the caller's ArrayList reference rather than a copy. Later changes to that list
         * show up here and change hashCode.
         */
        val productIds: List<String> = productIds
        val selectedId: String = selectedId
        val merchantIds: List<String> = merchantIds
        val selectedItemName: String = selectedItemName

        override val params by lazy { buildDiscoverSearchResultParams(this) }

        /**
         * List fields compare element by element and in order, so the same ids in a different
         * order are unequal. Params are not compared.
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
         * Uses the same fields as equals, folded with the multiplier 31. For two fields a and b
         * this gives 31 * a.hashCode() + b.hashCode().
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

        override fun toString(): String =
            "DiscoverSearchResult(searchQuery=$searchQuery, page=$page, productIds=$productIds, " +
                "selectedId=$selectedId, merchantIds=$merchantIds, selectedRow=$selectedRow, " +
                "selectedType=$selectedType, selectedItemName=$selectedItemName)"
    }

    data class DiscoverMerchantURLTapped(
        val merchantName: String,
        val merchantId: String,
    ) : TrackEvent() {
        override val name = "Discover Merchant URL Tapped"
        override val category = EventCategory.OTHER
        override val params by lazy { buildDiscoverMerchantURLTappedParams(this) }
    }

    data class DiscoverProductSaved(
        val productId: String,
        val collectionId: String
    ) : TrackEvent() {
        override val name = "Product Saved"
        override val category = EventCategory.OTHER
        override val params by lazy { buildDiscoverProductSavedParams(this) }
    }

    class DiscoverCollectionCreated(
        val collectionId: String
    ) : TrackEvent() {
        override val name = "Collection Created"
        override val category = EventCategory.OTHER
        /**
         * Always null because it is not a constructor parameter. Equality therefore depends on
         * collectionId alone.
         */
        val productId: String? = null
        override val params by lazy { buildDiscoverCollectionCreatedParams(this) }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DiscoverCollectionCreated) return false
            if (collectionId != other.collectionId) return false
            if (productId != other.productId) return false
            return true
        }

        override fun hashCode(): Int {
            var result = collectionId.hashCode()
            result = 31 * result + (productId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "DiscoverCollectionCreated(collectionId=$collectionId, productId=$productId)"
    }

    class DiscoverShareCompleted(
        val location: String,
        val platform: String
    ) : TrackEvent() {
        override val name = "Discover Share Completed"
        override val category = EventCategory.OTHER
        /**
         * Always null for the same reason, so only location and platform tell two instances apart.
         */
        val url: String? = null
        override val params by lazy { buildDiscoverShareCompletedParams(this) }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DiscoverShareCompleted) return false
            if (location != other.location) return false
            if (platform != other.platform) return false
            if (url != other.url) return false
            return true
        }

        override fun hashCode(): Int {
            var result = location.hashCode()
            result = 31 * result + platform.hashCode()
            result = 31 * result + (url?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "DiscoverShareCompleted(location=$location, platform=$platform, url=$url)"
    }

    data class DiscoverShareStarted(
        val location: String
    ) : TrackEvent() {
        override val name = "Discover Share Started"
        override val category = EventCategory.OTHER
        override val params by lazy { buildDiscoverShareStartedParams(this) }
    }


}

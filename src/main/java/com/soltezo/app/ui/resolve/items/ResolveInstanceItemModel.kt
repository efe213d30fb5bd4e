/*
 * Models the image items of a resolve instance: images referenced by URL with a selection state,
 * and images held as raw bytes that may be deletable. Each item carries its own click or delete
 * callback.
 */
package com.soltezo.app.ui.resolve.items

import com.soltezo.app.ui.resolve.ResolveByteArrayItem
import com.soltezo.app.ui.resolve.ResolveUrlItem

sealed class ResolveInstanceItemModel {

    data class UrlItemImage(
        val image: String,
        val id: String,
        override val isSelected: Boolean,
        val onItemClickCallback: (ResolveUrlItem) -> Unit
    ) : ResolveUrlItem, ResolveInstanceItemModel()

    data class ByteArrayItemImage(
        override val image: ByteArray,
        override val isDeleteAvailable: Boolean,
        override val onDeleteCallback: (ResolveByteArrayItem) -> Unit,
    ) : ResolveByteArrayItem, ResolveInstanceItemModel() {

        /**
         * Overridden so the ByteArray is compared by content rather than by reference; the
         * callback still compares by reference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ByteArrayItemImage

            if (!image.contentEquals(other.image)) return false
            if (isDeleteAvailable != other.isDeleteAvailable) return false
            if (onDeleteCallback != other.onDeleteCallback) return false

            return true
        }

        /**
         * Matches equals by hashing the array's content, so items that compare equal also share a
         * hash code.
         */
        override fun hashCode(): Int {
            var result = image.contentHashCode()
            result = 31 * result + isDeleteAvailable.hashCode()
            result = 31 * result + onDeleteCallback.hashCode()
            return result
        }
    }

}

/*
 * Rebuilds the bottom sheet's navigation arguments from either a Bundle or a SavedStateHandle,
 * applying the same rules to both: productID must be present and non-null, collectionId must be
 * present but may hold null, and collectionName is optional.
 */
package com.soltezo.app.ui.discover.collections

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CollectionListBottomSheetDialogFragmentArgs(
    val productID: String,
    val collectionId: String?,
    val collectionName: String? = null
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CollectionListBottomSheetDialogFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.setClassLoader(CollectionListBottomSheetDialogFragmentArgs::class.java.classLoader)
            val __productID : String
            if (bundle.containsKey("productID")) {
                // A key that is present but holds null fails here, just as a missing key does, so
                // productID is never null.
                __productID = bundle.getString("productID") ?: throw IllegalArgumentException("Argument \"productID\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"productID\" is missing and does not have an android:defaultValue")
            }
            val __collectionId : String?
            if (bundle.containsKey("collectionId")) {
                // Only the key's presence is required; a stored null passes through as a null
                // collectionId.
                __collectionId = bundle.getString("collectionId")
            } else {
                throw IllegalArgumentException("Required argument \"collectionId\" is missing and does not have an android:defaultValue")
            }
            // collectionName needs no containsKey check, because an absent key yields null, which
            // matches the constructor default.
            return CollectionListBottomSheetDialogFragmentArgs(productID = __productID, collectionId
                    = __collectionId, collectionName = bundle.getString("collectionName"))
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle:
                SavedStateHandle):
                CollectionListBottomSheetDialogFragmentArgs {
            val __productID : String?
            if (savedStateHandle.contains("productID")) {
                // The handle's untyped get returns null for a stored null; the throw below lets
                // the compiler treat the value as String afterward.
                __productID = savedStateHandle["productID"]
                if (__productID == null) {
                    throw IllegalArgumentException("Argument \"productID\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productID\" is missing and does not have an android:defaultValue")
            }
            val __collectionId : String?
            if (savedStateHandle.contains("collectionId")) {
                __collectionId = savedStateHandle["collectionId"]
            } else {
                throw IllegalArgumentException("Required argument \"collectionId\" is missing and does not have an android:defaultValue")
            }
            return CollectionListBottomSheetDialogFragmentArgs(productID = __productID, collectionId
                    = __collectionId, collectionName = savedStateHandle["collectionName"])
        }
    }
}

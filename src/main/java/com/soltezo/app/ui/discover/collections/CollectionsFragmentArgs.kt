/*
 * Carries three required, non-null string navigation arguments for the collections screen. It
 * rebuilds them from either a Bundle or a SavedStateHandle. Both factories check collectionId,
 * then profileUrl, then fullName. They throw IllegalArgumentException at the first key that is
 * missing or holds null, because no argument has a default value. For example, a bundle with only
 * collectionId and profileUrl passes the first two checks and then throws the fullName "missing"
 * error.
 */
package com.soltezo.app.ui.discover.collections

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CollectionsFragmentArgs(
    @JvmField val collectionId: String,
    @JvmField val profileUrl: String,
    @JvmField val fullName: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CollectionsFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(CollectionsFragmentArgs::class.java.classLoader)
            val __collectionId: String?
            if (bundle.containsKey("collectionId")) {
                __collectionId = bundle.getString("collectionId")
                if (__collectionId == null) {
                    throw IllegalArgumentException("Argument \"collectionId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"collectionId\" is missing and does not have an android:defaultValue")
            }
            val __profileUrl: String?
            if (bundle.containsKey("profileUrl")) {
                __profileUrl = bundle.getString("profileUrl")
                if (__profileUrl == null) {
                    throw IllegalArgumentException("Argument \"profileUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"profileUrl\" is missing and does not have an android:defaultValue")
            }
            val __fullName: String?
            if (bundle.containsKey("fullName")) {
                __fullName = bundle.getString("fullName")
                if (__fullName == null) {
                    throw IllegalArgumentException("Argument \"fullName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fullName\" is missing and does not have an android:defaultValue")
            }
            // All three locals are proven non-null at this point, so they pass straight into the
            // non-null constructor parameters.
            return com.soltezo.app.ui.discover.collections.CollectionsFragmentArgs(__collectionId, __profileUrl, __fullName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            CollectionsFragmentArgs {
            // Uses the same key order and null rules as fromBundle, but reads from a
            // SavedStateHandle.
            val __collectionId: String?
            if (savedStateHandle.contains("collectionId")) {
                // The value is read as a String? because of the declared type of the local it is
                // assigned to.
                __collectionId = savedStateHandle["collectionId"]
                if (__collectionId == null) {
                    throw IllegalArgumentException("Argument \"collectionId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"collectionId\" is missing and does not have an android:defaultValue")
            }
            val __profileUrl: String?
            if (savedStateHandle.contains("profileUrl")) {
                __profileUrl = savedStateHandle["profileUrl"]
                if (__profileUrl == null) {
                    throw IllegalArgumentException("Argument \"profileUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"profileUrl\" is missing and does not have an android:defaultValue")
            }
            val __fullName: String?
            if (savedStateHandle.contains("fullName")) {
                __fullName = savedStateHandle["fullName"]
                if (__fullName == null) {
                    throw IllegalArgumentException("Argument \"fullName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fullName\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all three keys exist with non-null values.
            return com.soltezo.app.ui.discover.collections.CollectionsFragmentArgs(__collectionId, __profileUrl, __fullName)
        }
    }
}

/*
 * Rebuilds the fragment's single navigation argument, listType, from either a Bundle or a
 * SavedStateHandle. Both readers apply the same rules. A missing key gives FeedbackEnum.UNKNOWN,
 * and a key that holds null throws IllegalArgumentException. If the type is neither Parcelable nor
 * Serializable, reading throws UnsupportedOperationException. The result is wrapped in a data
 * class, so two args objects with the same listType compare equal.
 */
package com.soltezo.app.ui.orderInfo.feedback

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

/**
 * This default matches what both readers return when the key is absent.
 */
data class FeedbackListFragmentArgs(
    val listType: FeedbackEnum = FeedbackEnum.UNKNOWN
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedbackListFragmentArgs {
            // The class loader is set before reading so the bundle can unmarshal the stored value
            // using this app's classes.
            bundle.classLoader = FeedbackListFragmentArgs::class.java.classLoader
            val __listType : FeedbackEnum
            // An absent key and a stored null are handled differently: the first falls back to
            // UNKNOWN, while the second throws.
            if (bundle.containsKey("listType")) {
                if (Parcelable::class.java.isAssignableFrom(FeedbackEnum::class.java) ||
                        Serializable::class.java.isAssignableFrom(FeedbackEnum::class.java)) {
                    // The cast gives null only when null was stored; a value of another type
                    // throws ClassCastException here.
                    __listType = bundle.get("listType") as FeedbackEnum?
                            ?: throw IllegalArgumentException("Argument \"listType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(FeedbackEnum::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __listType = FeedbackEnum.UNKNOWN
            }
            return FeedbackListFragmentArgs(__listType)
        }
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FeedbackListFragmentArgs {
            // Although declared nullable, this value is never null by construction because the
            // elvis throw rejects null.
            val __listType : FeedbackEnum?
            if (savedStateHandle.contains("listType")) {
                if (Parcelable::class.java.isAssignableFrom(FeedbackEnum::class.java) ||
                        Serializable::class.java.isAssignableFrom(FeedbackEnum::class.java)) {
                    __listType = savedStateHandle.get<FeedbackEnum?>("listType")
                            ?: throw IllegalArgumentException("Argument \"listType\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(FeedbackEnum::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __listType = FeedbackEnum.UNKNOWN
            }
            return FeedbackListFragmentArgs(__listType)
        }
    }
}

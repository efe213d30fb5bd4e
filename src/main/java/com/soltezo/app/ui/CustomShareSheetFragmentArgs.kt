/*
 * Rebuilds the four navigation arguments of the share sheet screen from either a Bundle or a
 * SavedStateHandle, with one static factory for each source. Both factories read the keys in the
 * same fixed order: shareSheetType, screenViewedEvent, orderId, merchantName. Each stops at the
 * first key that is missing or null by throwing IllegalArgumentException, so a caller learns of
 * only one bad argument at a time. The two object arguments first pass a class-level check that
 * their type is Parcelable or Serializable, while the two strings are read directly.
 */
package com.soltezo.app.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.ui.CustomShareSheetViewModel.ShareSheetType
import java.io.Serializable

/**
 * Holds the arguments as non-null values, so every null check in the factories below exists to
 * keep null out of these four properties; as a data class it gets equals, hashCode and copy over
 * all four.
 */
public data class CustomShareSheetFragmentArgs(
  public val shareSheetType: ShareSheetType,
  public val screenViewedEvent: ScreenViewed,
  public val orderId: String,
  public val merchantName: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CustomShareSheetFragmentArgs {
      // A Bundle needs a class loader that can see the app's classes before it can unmarshal
      // custom Parcelable values such as the two object arguments; the SavedStateHandle path has
      // no such step.
      bundle.setClassLoader(CustomShareSheetFragmentArgs::class.java.classLoader)
      val __shareSheetType : ShareSheetType?
      if (bundle.containsKey("shareSheetType")) {
        // The test is on the declared class, not on the stored value, so it gives the same answer
        // on every call; an enum type passes because every Java enum is Serializable.
        if (Parcelable::class.java.isAssignableFrom(ShareSheetType::class.java) ||
            Serializable::class.java.isAssignableFrom(ShareSheetType::class.java)) {
          // The nullable cast lets null through to the check below, but a stored value of another
          // type fails here with ClassCastException instead of the IllegalArgumentException used
          // for the other bad cases.
          __shareSheetType = bundle.get("shareSheetType") as ShareSheetType?
        } else {
          throw UnsupportedOperationException(ShareSheetType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected here with a different message from
        // a missing key, which is rejected in the else branch below.
        if (__shareSheetType == null) {
          throw IllegalArgumentException("Argument \"shareSheetType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shareSheetType\" is missing and does not have an android:defaultValue")
      }
      val __screenViewedEvent : ScreenViewed?
      if (bundle.containsKey("screenViewedEvent")) {
        if (Parcelable::class.java.isAssignableFrom(ScreenViewed::class.java) ||
            Serializable::class.java.isAssignableFrom(ScreenViewed::class.java)) {
          __screenViewedEvent = bundle.get("screenViewedEvent") as ScreenViewed?
        } else {
          throw UnsupportedOperationException(ScreenViewed::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__screenViewedEvent == null) {
          throw IllegalArgumentException("Argument \"screenViewedEvent\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screenViewedEvent\" is missing and does not have an android:defaultValue")
      }
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        // Bundle.getString yields null both for a stored null and for a stored value that is not a
        // String, so either case ends in the null-value error below.
        __orderId = bundle.getString("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __merchantName : String?
      if (bundle.containsKey("merchantName")) {
        __merchantName = bundle.getString("merchantName")
        if (__merchantName == null) {
          throw IllegalArgumentException("Argument \"merchantName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"merchantName\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all four values were found and are non-null, so the constructor receives
      // no nulls.
      return CustomShareSheetFragmentArgs(__shareSheetType, __screenViewedEvent, __orderId,
          __merchantName)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CustomShareSheetFragmentArgs {
      val __shareSheetType : ShareSheetType?
      if (savedStateHandle.contains("shareSheetType")) {
        if (Parcelable::class.java.isAssignableFrom(ShareSheetType::class.java) ||
            Serializable::class.java.isAssignableFrom(ShareSheetType::class.java)) {
          __shareSheetType = savedStateHandle.get<ShareSheetType?>("shareSheetType")
        } else {
          throw UnsupportedOperationException(ShareSheetType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__shareSheetType == null) {
          throw IllegalArgumentException("Argument \"shareSheetType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shareSheetType\" is missing and does not have an android:defaultValue")
      }
      val __screenViewedEvent : ScreenViewed?
      if (savedStateHandle.contains("screenViewedEvent")) {
        if (Parcelable::class.java.isAssignableFrom(ScreenViewed::class.java) ||
            Serializable::class.java.isAssignableFrom(ScreenViewed::class.java)) {
          __screenViewedEvent = savedStateHandle.get<ScreenViewed?>("screenViewedEvent")
        } else {
          throw UnsupportedOperationException(ScreenViewed::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__screenViewedEvent == null) {
          throw IllegalArgumentException("Argument \"screenViewedEvent\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screenViewedEvent\" is missing and does not have an android:defaultValue")
      }
      val __orderId : String?
      if (savedStateHandle.contains("orderId")) {
        __orderId = savedStateHandle["orderId"]
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __merchantName : String?
      if (savedStateHandle.contains("merchantName")) {
        __merchantName = savedStateHandle["merchantName"]
        if (__merchantName == null) {
          throw IllegalArgumentException("Argument \"merchantName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"merchantName\" is missing and does not have an android:defaultValue")
      }
      return CustomShareSheetFragmentArgs(__shareSheetType, __screenViewedEvent, __orderId,
          __merchantName)
    }
  }
}

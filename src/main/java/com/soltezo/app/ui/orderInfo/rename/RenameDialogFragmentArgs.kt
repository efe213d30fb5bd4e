/*
 * Holds the four navigation arguments for the rename dialog and rebuilds them from either a Bundle
 * or a SavedStateHandle. Both factory methods check the keys in the same order and throw
 * IllegalArgumentException on the first failure. An absent key always fails. A key that is present
 * with a null value fails for merchantId, merchantName and orderId, but is accepted for nickname,
 * which matches its nullable property.
 */
package com.soltezo.app.ui.orderInfo.rename

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class RenameDialogFragmentArgs(
  public val merchantId: String,
  public val merchantName: String,
  public val nickname: String?,
  public val orderId: String,
) : NavArgs {
  public companion object {
    /**
     * Reads the arguments from a Bundle. For example, a bundle with merchantId, merchantName and
     * nickname but no orderId key passes the first three checks and then throws the
     * missing-orderId error.
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RenameDialogFragmentArgs {
      // Sets the class loader before reading so that values in the bundle can be unparcelled with
      // this app's classes.
      bundle.setClassLoader(RenameDialogFragmentArgs::class.java.classLoader)
      val __merchantId : String?
      if (bundle.containsKey("merchantId")) {
        __merchantId = bundle.getString("merchantId")
        if (__merchantId == null) {
          throw IllegalArgumentException("Argument \"merchantId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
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
      // nickname must still be present as a key, but its value may be null. A bundle holding
      // nickname=null yields args with a null nickname, while a bundle without the key throws.
      val __nickname : String?
      if (bundle.containsKey("nickname")) {
        __nickname = bundle.getString("nickname")
      } else {
        throw IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue")
      }
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      // The null checks above end in throws, so the nullable locals smart-cast to the non-null
      // String parameters.
      return RenameDialogFragmentArgs(__merchantId, __merchantName, __nickname, __orderId)
    }

    /**
     * Applies the same checks as fromBundle to a SavedStateHandle, such as the one a view model
     * receives. Each value is read through the handle's indexed get and assigned to a String?
     * local.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RenameDialogFragmentArgs {
      val __merchantId : String?
      if (savedStateHandle.contains("merchantId")) {
        __merchantId = savedStateHandle["merchantId"]
        if (__merchantId == null) {
          throw IllegalArgumentException("Argument \"merchantId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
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
      val __nickname : String?
      if (savedStateHandle.contains("nickname")) {
        // As in fromBundle, a stored null nickname is accepted, and only a missing key fails.
        __nickname = savedStateHandle["nickname"]
      } else {
        throw IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue")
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
      return RenameDialogFragmentArgs(__merchantId, __merchantName, __nickname, __orderId)
    }
  }
}

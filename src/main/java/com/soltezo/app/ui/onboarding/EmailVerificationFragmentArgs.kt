/*
 * Holds the email verification screen's navigation arguments and rebuilds them from either a
 * Bundle or a SavedStateHandle. Both readers require email and throw IllegalArgumentException when
 * it is missing. The two deep-link values fall back to empty strings when their key is absent. A
 * key that is present but mapped to null throws in both readers, so absence and an explicit null
 * are treated differently. equals, hashCode and toString are written out over the same three
 * properties.
 */
package com.soltezo.app.ui.onboarding

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * These empty defaults match the readers' fallbacks, so a bundle without deep-link keys and a
 * constructor call without them give equal objects.
 */
data class EmailVerificationFragmentArgs(
  val email: String,
  val deeplinkVerificationCode: String = "",
  val deeplinkEmailId: String = ""
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The class check returns false for any other type, so the cast below cannot fail.
    if (other == null || this::class != other::class) return false

    other as EmailVerificationFragmentArgs

    if (email != other.email) return false
    if (deeplinkVerificationCode != other.deeplinkVerificationCode) return false
    if (deeplinkEmailId != other.deeplinkEmailId) return false

    return true
  }

  override fun hashCode(): Int {
    // The three hashes are folded with a multiplier of 31 in property order, so equal args hash
    // equally, and swapping the two deep-link values usually changes the result.
    var result = email.hashCode()
    result = 31 * result + deeplinkVerificationCode.hashCode()
    result = 31 * result + deeplinkEmailId.hashCode()
    return result
  }

  override fun toString(): String {
    // All three values are printed in declaration order, including the verification code.
    return "EmailVerificationFragmentArgs(email=$email, deeplinkVerificationCode=$deeplinkVerificationCode, deeplinkEmailId=$deeplinkEmailId)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EmailVerificationFragmentArgs {
      // The class loader is set before any read, so stored values are unpacked with this class's
      // loader.
      bundle.setClassLoader(EmailVerificationFragmentArgs::class.java.classLoader)
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __deeplinkVerificationCode : String?
      if (bundle.containsKey("deeplinkVerificationCode")) {
        __deeplinkVerificationCode = bundle.getString("deeplinkVerificationCode")
        if (__deeplinkVerificationCode == null) {
          throw IllegalArgumentException("Argument \"deeplinkVerificationCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key takes the default, and only a key that is present with a null value is
        // rejected.
        __deeplinkVerificationCode = ""
      }
      val __deeplinkEmailId : String?
      if (bundle.containsKey("deeplinkEmailId")) {
        __deeplinkEmailId = bundle.getString("deeplinkEmailId")
        if (__deeplinkEmailId == null) {
          throw IllegalArgumentException("Argument \"deeplinkEmailId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __deeplinkEmailId = ""
      }
      // Values are passed positionally in constructor order: email, verification code, email id.
      return EmailVerificationFragmentArgs(__email, __deeplinkVerificationCode, __deeplinkEmailId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EmailVerificationFragmentArgs {
      // Unlike fromBundle, this reader sets no class loader and uses contains plus the indexed
      // get, with the same null and missing-key rules.
      val __email : String?
      if (savedStateHandle.contains("email")) {
        __email = savedStateHandle["email"]
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __deeplinkVerificationCode : String?
      if (savedStateHandle.contains("deeplinkVerificationCode")) {
        __deeplinkVerificationCode = savedStateHandle["deeplinkVerificationCode"]
        if (__deeplinkVerificationCode == null) {
          throw IllegalArgumentException("Argument \"deeplinkVerificationCode\" is marked as non-null but was passed a null value")
        }
      } else {
        // This is the same defaulting as fromBundle, so a handle holding only email="x" yields
        // ("x", "", "").
        __deeplinkVerificationCode = ""
      }
      val __deeplinkEmailId : String?
      if (savedStateHandle.contains("deeplinkEmailId")) {
        __deeplinkEmailId = savedStateHandle["deeplinkEmailId"]
        if (__deeplinkEmailId == null) {
          throw IllegalArgumentException("Argument \"deeplinkEmailId\" is marked as non-null but was passed a null value")
        }
      } else {
        __deeplinkEmailId = ""
      }
      return EmailVerificationFragmentArgs(__email, __deeplinkVerificationCode, __deeplinkEmailId)
    }
  }
}

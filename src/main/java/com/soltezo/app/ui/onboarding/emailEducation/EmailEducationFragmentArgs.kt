package com.soltezo.app.ui.onboarding.emailEducation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EmailEducationFragmentArgs(
  val type: EmailEducationPageType,
  val email: String = ""
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EmailEducationFragmentArgs {
      bundle.setClassLoader(EmailEducationFragmentArgs::class.java.classLoader)
      val type = bundle.getSerializable("type") as? EmailEducationPageType
        ?: throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      return EmailEducationFragmentArgs(type, bundle.getString("email") ?: "")
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EmailEducationFragmentArgs {
      val type = savedStateHandle.get<EmailEducationPageType>("type")
        ?: throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      return EmailEducationFragmentArgs(type, savedStateHandle.get<String>("email") ?: "")
    }
  }
}

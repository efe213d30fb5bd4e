package com.soltezo.app.ui.resolve.verification

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/** Arguments of the reached-limit screen; "message" defaults to "" when absent. */
data class ReachedLimitFragmentArgs(
  val message: String = "",
) : NavArgs {
  fun toBundle(): Bundle = Bundle().apply { putString("message", message) }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReachedLimitFragmentArgs {
      bundle.setClassLoader(ReachedLimitFragmentArgs::class.java.classLoader)
      if (!bundle.containsKey("message")) return ReachedLimitFragmentArgs()
      return ReachedLimitFragmentArgs(bundle.getString("message")
        ?: throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value."))
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReachedLimitFragmentArgs {
      if (!savedStateHandle.contains("message")) return ReachedLimitFragmentArgs()
      return ReachedLimitFragmentArgs(savedStateHandle.get<String>("message")
        ?: throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value"))
    }
  }
}

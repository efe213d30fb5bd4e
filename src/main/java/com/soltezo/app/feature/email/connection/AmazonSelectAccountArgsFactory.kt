/*
 * Supplies AmazonSelectAccountFragmentArgs as a no-argument function, rebuilding them on each call
 * from the view model's saved state handle.
 */
package com.soltezo.app.feature.email.connection

import androidx.lifecycle.SavedStateHandle

import com.soltezo.app.ui.variableOnboarding.AmazonSelectAccountFragmentArgs
import com.soltezo.app.ui.variableOnboarding.AmazonSelectAccountViewModel

class AmazonSelectAccountArgsFactory(private val viewModel: AmazonSelectAccountViewModel) : () -> AmazonSelectAccountFragmentArgs {
  // Looks up the generated factory method reflectively
  override fun invoke(): AmazonSelectAccountFragmentArgs {
    val args = AmazonSelectAccountFragmentArgs::class.java
      .getMethod("fromSavedStateHandle", SavedStateHandle::class.java)
      .invoke(null, viewModel.handle)
    return args as AmazonSelectAccountFragmentArgs
  }
}

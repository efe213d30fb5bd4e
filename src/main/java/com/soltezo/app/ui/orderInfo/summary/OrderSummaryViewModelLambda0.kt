package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.ui.orderInfo.summary.compose.OrderSummaryComposeFragmentArgs

// Shared lambda: kind 0 reads the fragment args of the view model, any other kind builds
// the properties of an onboarding screen event.
class OrderSummaryViewModelLambda0(
    private val kind: Int,
    private val captured: Any,
) : () -> Any {
  override fun invoke(): Any {
    return when (kind) {
      // Kind 0 expects the view model as captured; any other object fails this cast with
      // ClassCastException.
      0 -> OrderSummaryComposeFragmentArgs.fromSavedStateHandle((captured as OrderSummaryViewModel).handle)
      else -> {
        // The map is mutable so the screen key can follow the two fixed keys, giving three
        // entries.
        val map = mutableMapOf<String, Any>(
            "product_vertical" to "Experimentation",
            "product_feature" to "Onboarding",
        )
        map["screen"] = (captured as TrackEvent.ExperimentationOnboardingScreen).screen.value
        map
      }
    }
  }
}

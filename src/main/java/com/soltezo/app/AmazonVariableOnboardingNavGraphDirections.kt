/*
 * Builds the navigation action that opens the Amazon variable onboarding graph, carrying where it
 * was opened from and whether to open variable onboarding. The companion factory wraps both
 * values, with their defaults, into a NavDirections whose Bundle is rebuilt on each read of
 * arguments.
 */
package com.soltezo.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.analytics.events.CustomOpenedFromValues
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import java.io.Serializable

public class AmazonVariableOnboardingNavGraphDirections private constructor() {
  public companion object {
    @JvmStatic
    public fun toAmazonVariableOnboardingNavGraph(
      openedFrom: CustomOpenedFromValues = CustomOpenedFromValues.UNKNOWN,
      openVariableOnboarding: OpenVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN,
    ): NavDirections = ToAmazonVariableOnboardingNavGraph(openedFrom, openVariableOnboarding)
  }

  /**
   * A data class, so two directions with equal values compare equal; its defaults, UNKNOWN and
   * DONT_OPEN, match the factory's.
   */
  public data class ToAmazonVariableOnboardingNavGraph(
    public val openedFrom: CustomOpenedFromValues =
        CustomOpenedFromValues.UNKNOWN,
    public val openVariableOnboarding: OpenVariableOnboardingOption =
        OpenVariableOnboardingOption.DONT_OPEN,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_amazonVariableOnboardingNavGraph

    public override val arguments: Bundle
      /**
       * The casts below only run after a runtime check shows the type implements that interface.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A new Bundle is made on every read, so no two callers share one.
        val result = Bundle()
        // Each value is stored under its parameter name, as a Parcelable if its type implements
        // Parcelable, else as a Serializable; if its type is neither, its key is left out of the
        // Bundle.
        if (Parcelable::class.java.isAssignableFrom(CustomOpenedFromValues::class.java)) {
          result.putParcelable("openedFrom", this.openedFrom as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CustomOpenedFromValues::class.java)) {
          result.putSerializable("openedFrom", this.openedFrom as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
          result.putParcelable("openVariableOnboarding", this.openVariableOnboarding as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
          result.putSerializable("openVariableOnboarding", this.openVariableOnboarding as
              Serializable)
        }
        return result
      }
  }
}

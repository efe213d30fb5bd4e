/*
 * Builds the navigation request for the R.id.to_armorPiercerNavGraph destination, carrying an
 * order id, an optional email, an onboarding flag and two option values. The companion factory
 * gives each omitted argument the same default as the constructor, so a bare
 * toArmorPiercerNavGraph() yields an empty orderId, an empty (not null) email, false, UNKNOWN and
 * DONT_OPEN. A navigation controller reads actionId and the arguments Bundle. Each argument is
 * stored under a key spelled like its property name, and the receiving screen must read it back by
 * that same key.
 */
package com.soltezo.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.analytics.events.CustomOpenedFromValues
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import java.io.Serializable

public class ArmorPiercerNavGraphDirections private constructor() {
  public companion object {
    @JvmStatic
    public fun toArmorPiercerNavGraph(
      orderId: String = "",
      email: String? = "",
      fromOnboarding: Boolean = false,
      openedFrom: CustomOpenedFromValues = CustomOpenedFromValues.UNKNOWN,
      openVariableOnboarding: OpenVariableOnboardingOption =
          OpenVariableOnboardingOption.DONT_OPEN,
    ): ToArmorPiercerNavGraph = ToArmorPiercerNavGraph(orderId, email, fromOnboarding, openedFrom,
        openVariableOnboarding)
  }

  public class ToArmorPiercerNavGraph(
    public val orderId: String = "",
    public val email: String? = "",
    public val fromOnboarding: Boolean = false,
    public val openedFrom: CustomOpenedFromValues = CustomOpenedFromValues.UNKNOWN,
    public val openVariableOnboarding: OpenVariableOnboardingOption =
        OpenVariableOnboardingOption.DONT_OPEN,
  ) : NavDirections {
    override public val actionId: Int = R.id.to_armorPiercerNavGraph

    /**
     * A new Bundle is built on every read, so changing a returned Bundle does not affect this
     * object or later reads.
     */
    override public val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        // A null email is stored as a null string entry under "email"; the key is still written.
        result.putString("email", this.email)
        result.putBoolean("fromOnboarding", this.fromOnboarding)
        // Parcelable is checked first, so a type that implements both interfaces is written as
        // Parcelable. If CustomOpenedFromValues implements neither, no "openedFrom" entry is
        // written at all.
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

    override public fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ToArmorPiercerNavGraph

      if (orderId != other.orderId) return false
      if (email != other.email) return false
      if (fromOnboarding != other.fromOnboarding) return false
      if (openedFrom != other.openedFrom) return false
      if (openVariableOnboarding != other.openVariableOnboarding) return false

      return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, using 0 for a null email. These
     * are the same fields that equals compares, so equal objects produce equal hashes.
     */
    override public fun hashCode(): Int {
      var result = orderId.hashCode()
      result = 31 * result + (email?.hashCode() ?: 0)
      result = 31 * result + fromOnboarding.hashCode()
      result = 31 * result + openedFrom.hashCode()
      result = 31 * result + openVariableOnboarding.hashCode()
      return result
    }

    override public fun toString(): String =
        "ToArmorPiercerNavGraph(orderId=$orderId, email=$email, fromOnboarding=$fromOnboarding, openedFrom=$openedFrom, openVariableOnboarding=$openVariableOnboarding)"
  }
}

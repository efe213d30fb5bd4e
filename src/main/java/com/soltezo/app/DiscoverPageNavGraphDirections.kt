/*
 * Describes navigation to the R.id.to_discoverPageFragment destination, carrying one required path
 * string stored in the Bundle under "path". Equality, hashing and toString depend on that path
 * alone.
 */
package com.soltezo.app

import android.os.Bundle
import androidx.navigation.NavDirections

public class DiscoverPageNavGraphDirections private constructor() {
  public companion object {
    @JvmStatic
    public fun toDiscoverPageFragment(path: String): NavDirections = ToDiscoverPageFragment(path)
  }

  public class ToDiscoverPageFragment(
    public val path: String,
  ) : NavDirections {
    override public val actionId: Int = R.id.to_discoverPageFragment

    override public val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("path", this.path)
        return result
      }

    override public fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ToDiscoverPageFragment

      return path == other.path
    }

    /**
     * The hash is just the path's own hash, for example path "a" gives 97, so requests with equal
     * paths hash alike and compare equal.
     */
    override public fun hashCode(): Int {
      var result = path.hashCode()
      return result
    }

    override public fun toString(): String = "ToDiscoverPageFragment(path=$path)"
  }
}

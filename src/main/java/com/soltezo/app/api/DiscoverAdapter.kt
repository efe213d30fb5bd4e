/*
 * Converts six enum types to and from their JSON string form for Moshi, which picks each method by
 * its parameter and return types. Every `@FromJson` method scans the enum's constants for an
 * exact, case-sensitive match on `value`. It falls back to a catch-all constant when nothing
 * matches, so an unrecognised string never fails parsing. Every `@ToJson` method writes the
 * constant's `value` back out.
 */
package com.soltezo.app.api

import com.soltezo.app.discover.repositories.model.enums.DiscoverActionSubtype
import com.soltezo.app.discover.repositories.model.enums.DiscoverActionType
import com.soltezo.app.tracker.model.order.DiscoverCDN
import com.soltezo.app.discover.repositories.model.enums.DiscoverItemType
import com.soltezo.app.discover.model.DiscoverOnboardingStatus
import com.soltezo.app.discover.repositories.model.enums.DiscoverStyle
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

public class DiscoverAdapter {
  @FromJson
  public fun fromDiscoverActionSubtypeString(discoverActionSubtype: String):
      DiscoverActionSubtype {
    // The scan is linear over `values()`, and the first constant whose `value` equals the input
    // wins, so if two constants share a value the earlier one is always chosen.
    val values = DiscoverActionSubtype.values()
    for (element in values) {
		if (element.value == discoverActionSubtype) {
			return element
		}
	}
    // An unknown string, or one that differs only in case, becomes `NOT_SUPPORTED`. Serialising it
    // later writes `NOT_SUPPORTED`'s own value, not the string that was received.
    return DiscoverActionSubtype.NOT_SUPPORTED
  }

  /**
   * Writing is the reverse lookup, the constant's `value`, so known constants round-trip exactly.
   */
  @ToJson
  public fun toDiscoverActionSubtypeString(discoverActionSubtype: DiscoverActionSubtype): String =
      discoverActionSubtype.value

  @FromJson
  public fun fromDiscoverActionTypeString(discoverActionType: String): DiscoverActionType {
    val values = DiscoverActionType.values()
    for (element in values) {
		if (element.value == discoverActionType) {
			return element
		}
	}
    return DiscoverActionType.NOT_SUPPORTED
  }

  @ToJson
  public fun toDiscoverActionTypeString(discoverActionType: DiscoverActionType): String =
      discoverActionType.value

  @FromJson
  public fun fromDiscoverCDNString(discoverCDN: String): DiscoverCDN {
    val values = DiscoverCDN.values()
    for (element in values) {
		if (element.value == discoverCDN) {
			return element
		}
	}
    return DiscoverCDN.NOT_SUPPORTED
  }

  @ToJson
  public fun toDiscoverCDNString(discoverCDN: DiscoverCDN): String = discoverCDN.value

  @FromJson
  public fun fromDiscoverItemTypeString(discoverItemType: String): DiscoverItemType {
    val values = DiscoverItemType.values()
    for (element in values) {
		if (element.value == discoverItemType) {
			return element
		}
	}
    return DiscoverItemType.NOT_SUPPORTED
  }

  @ToJson
  public fun toDiscoverItemTypeString(discoverItemType: DiscoverItemType): String = discoverItemType.value

  @FromJson
  public fun fromDiscoverOnboardingStatusString(onboardingStatus: String):
      DiscoverOnboardingStatus {
    val values = DiscoverOnboardingStatus.values()
    for (element in values) {
		if (element.value == onboardingStatus) {
			return element
		}
	}
    // Unlike the other five types, the fallback here is `UNKNOWN` rather than `NOT_SUPPORTED`.
    return DiscoverOnboardingStatus.UNKNOWN
  }

  @ToJson
  public fun toDiscoverOnboardingStatusString(onboardingStatus: DiscoverOnboardingStatus): String =
      onboardingStatus.value

  @FromJson
  public fun fromDiscoverStyleString(discoverStyle: String): DiscoverStyle {
    val values = DiscoverStyle.values()
    for (element in values) {
		if (element.value == discoverStyle) {
			return element
		}
	}
    // Style strings follow the same rule: any value with no exact match becomes `NOT_SUPPORTED`.
    return DiscoverStyle.NOT_SUPPORTED
  }

  @ToJson
  public fun toDiscoverStyleString(discoverStyle: DiscoverStyle): String = discoverStyle.value
}

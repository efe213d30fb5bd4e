/*
 * Treats a custom discover item as supported only when its style is DISCOVER_SEARCH or
 * DISCOVER_PADDING, so a null style is unsupported.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.discover.repositories.model.enums.DiscoverItemType
import com.soltezo.app.discover.repositories.model.enums.DiscoverStyle

class DiscoverCustomItemV2(
  override val id: String?,
  override val _type: DiscoverItemType,
  override val style: DiscoverStyle?,
) : DiscoverItemV2(id, _type, style) {
  override fun isSupported(): Boolean {
    return listOf(DiscoverStyle.DISCOVER_SEARCH, DiscoverStyle.DISCOVER_PADDING).contains(style)
  }

  /**
   * Equality uses only id, _type and style, in step with hashCode, so items agreeing on those
   * three compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DiscoverCustomItemV2) return false
    if (id != other.id) return false
    if (_type != other._type) return false
    if (style != other.style) return false
    return true
  }

  override fun hashCode(): Int {
    var result = id?.hashCode() ?: 0
    result = 31 * result + _type.hashCode()
    result = 31 * result + (style?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "DiscoverCustomItemV2(id=$id, _type=$_type, style=$style)"
}

/*
 * Holds one merchant's profile and derives display values from it: a logo URL optimized from the
 * given one or generated from the capitalized name, a website URL forced to https, and a flag that
 * matches two fixed names case-insensitively.
 */
package com.soltezo.app.database.model

import com.soltezo.app.api.extensions.generateLogo
import com.soltezo.app.extensions.addUrlOptimizationTags
import com.soltezo.app.extensions.capitalize
import com.soltezo.app.tracker.model.merchant.Contact

data class Merchant(
  val id: String,
  val name: String,
  val nonOptimizedLogoUrl: String?,
  val nonOptimizedHeroUrl: String?,
  val websiteUrl: String?,
  val trackingSupported: Boolean?,
  val isRouteMerchant: Boolean?,
  val mobileClaimProcess: String?,
  val contacts: List<Contact>?,
  val brandedContentImageUrl: String?,
  val brandedContentImageLinkUrl: String?,
  val isReturnsEnabled: Boolean?,
  val isMerchantVoted: Boolean
) {
  val safeLogoUrl = nonOptimizedLogoUrl?.let { it.addUrlOptimizationTags(null) }
    ?: name.capitalize().generateLogo
  val safeWebsiteUrl = websiteUrl?.let { url ->
    when {
      url.startsWith("https") -> url
      url.startsWith("http") -> url.replaceFirst("http", "https")
      url.startsWith("www") -> "https://$url"
      else -> ""
    }
  }
  val isAmazonMerchant = name.lowercase() == "amazon" || name.lowercase() == "amazon usa"
}

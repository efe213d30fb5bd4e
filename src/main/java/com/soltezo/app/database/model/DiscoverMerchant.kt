/*
 * Describes a merchant store as parsed from JSON, with @Json mapping snake_case keys onto
 * camelCase properties. id is the only non-null property without a default. routeVerified defaults
 * to false and isInNetwork to true; these defaults cover JSON that omits those keys. All other
 * properties are nullable.
 */
package com.soltezo.app.database.model

import androidx.annotation.NonNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * stories is declared var, unlike the other properties, so it can be reassigned after parsing
 * without copying the object.
 */
@JsonClass(generateAdapter = true)
data class DiscoverMerchant(
  val blacklisted: Boolean?,
  @Json(name = "created_on")
  val createdOn: String?,
  @NonNull
  val id: String,
  @Json(name = "route_verified")
  val routeVerified: Boolean = false,
  @Json(name = "shopify_access_token")
  val shopifyAccessToken: String?,
  @Json(name = "description")
  val description: String?,
  @Json(name = "store_domain")
  val storeDomain: String?,
  @Json(name = "store_hero")
  val storeHero: String?,
  @Json(name = "store_logo")
  val storeLogo: String?,
  @Json(name = "store_name")
  val storeName: String?,
  @Json(name = "store_handle")
  val storeHandle: String?,
  @Json(name = "store_followers")
  val storeFollowers: String?,
  @Json(name = "updated_on")
  val updatedOn: String?,
  @Json(name = "city")
  val city: String?,
  val tags: List<DiscoverMerchantStoreTag>?,
  var stories: List<DiscoverStory>?,
  @Json(name = "contact_email")
  val contactEmail: String?,
  @Json(name = "contact_phone")
  val contactPhone: String?,
  @Json(name = "contact_link")
  val contactLink: String?,
  @Json(name = "is_shareable")
  val isShareable: Boolean?,
  @Json(name = "is_followable")
  val isFollowable: Boolean?,
  @Json(name = "in_network")
  val isInNetwork: Boolean = true
)

/*
 * Lists the deep link kinds the app tells apart, each with a camel-case value. The value, not the
 * constant name, is the string to match, and it sometimes differs from the name.
 */
package com.soltezo.app.analytics.events

public enum class DeepLinkType(
  public val `value`: String,
) {
  ACCOUNT_CREATION("accountCreation"),
  ARMOR_PIERCER("armorPiercer"),
  CONNECT_EMAIL("connectEmail"),
  CONNECTED_EMAILS("connectedEmails"),
  CARBON_OFFSET_DETAILS("carbonOffsetDetails"),
  /**
   * DEFAULT and UNKNOWN are separate entries with different values.
   */
  DEFAULT("default"),
  DEFERRED_ACCOUNT_CREATION("deferredAccountCreation"),
  DISCOVER_FEATURED_COLLECTION("discoverFeaturedCollection"),
  DISCOVER_MERCHANT_COLLECTION("discoverMerchantCollection"),
  DISCOVER_FEED("discoverFeed"),
  /**
   * The constant name is plural, but its value is the singular "discoverMerchant".
   */
  DISCOVER_MERCHANTS("discoverMerchant"),
  DISCOVER_PRODUCTS("discoverProducts"),
  DISCOVER_STORIES("discoverStories"),
  MAP_SHIPMENT("mapShipment"),
  MAP_PIZZA_TRACKER("mapPizzaTracker"),
  MAP_PIZZA_TRACKER_DRAWER("mapPizzaTrackerDrawer"),
  MAP_CARBON_OFFSET("mapCarbonOffset"),
  OPEN_CLAIM("openClaim"),
  ORDER_DETAILS("orderDetails"),
  /**
   * The value carries a Tab suffix that the constant name lacks.
   */
  ORDER_HISTORY("orderHistoryTab"),
  ORDER_PACKAGES("orderPackages"),
  ROUTE_YEAR_IN_REVIEW("routeYearInReview"),
  SETTINGS("settings"),
  SHARE_ORDER("shareOrder"),
  VARIABLE_ONBOARDING("variableOnboarding"),
  /**
   * The value is "magicLinkVerifyEmail", not a camel-case form of the constant name.
   */
  VERIFY_EMAIL("magicLinkVerifyEmail"),
  OPEN_REQUIRED_CLAIMS_ACTION("openRequiredClaimsAction"),
  MAP("map"),
  PROFILE("profile"),
  DISCOVER_PRODUCT_DROP("discoverProductDrop"),
  DISCOVER_CARBON_OFFSET_MERCHANTS("discoverCarbonOffsetMerchants"),
  DISCOVER_POWERED_BY_ROUTE("discoverPoweredByRoute"),
  POST_PURCHASE_PROTECT("postPurchaseProtect"),
  PERSONALIZED_WELCOME("personalizedWelcome"),
  UNKNOWN("unknown"),
}

/*
 * Lists every remote feature flag the app can query, pairing each constant with the key string
 * sent to the flag provider and with bookkeeping metadata. Callers pass a constant to the flag
 * manager and read the result. The enum itself supplies only three things: the key, a deprecation
 * check against the device clock, and the provider type, which is AMPLITUDE for every entry.
 */
package com.soltezo.app.api.featureFlag

import com.soltezo.app.api.featureFlag.providers.FlagProviderType
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * value is the only public property taken from the constructor. When deprecationDate is given, it
 * must follow the yyyy-MM-dd pattern that isDeprecated parses. When it is omitted, the flag never
 * counts as deprecated.
 */
enum class FeatureFlagType(
    val value: String,
    private val deletionTicket: String,
    private val deprecationDate: String? = null,
    private val enabledForE2ETesting: Boolean = false,
) {
    OutageStatus(
        value = "Outage_Status",
        deletionTicket = "permanent"
    ),
    ShakeIsEnabled(
        value = "Core_Is_Shake_Enabled",
        deletionTicket = "permanent"
    ),
    ArmorPiercerSettings(
        value = "Feature_Amazon_Armor_Piercer_Settings",
        deletionTicket = "permanent"
    ),
    DiscoverDrops(
        value = "Discover_Drops",
        deletionTicket = "permanent",
        enabledForE2ETesting = true,
    ),
    /**
     * Sets every optional property: a deprecation date, which isDeprecated compares to the current
     * time, and the E2E testing switch.
     */
    DiscoverPoweredByRoute(
        value = "Discover_Powered_By_Route",
        deletionTicket = "ADG-34",
        deprecationDate = "2022-12-01",
        enabledForE2ETesting = true,
    ),
    FeatureEngageMapRecommendations(
        value = "Feature_Engage_Map_Recommendations",
        deletionTicket = "MAD-816"
    ),
    GrowthConnectEmailToast(
        value = "Growth_Connect_Email_Toast",
        deletionTicket = "ADG-43",
        enabledForE2ETesting = true,
    ),
    PackageDoesNotUpdate(
        value = "Track_Package_Does_Not_Update",
        deletionTicket = "ADG-46",
    ),
    TrackCancelledOrderOption(
        value = "Track_Cancelled_Order_Option",
        deletionTicket = "ADG-17",
    ),
    TrackNothingBeingMailedFlow(
        value = "Nothing_Being_Mailed_Flow",
        deletionTicket = "ADG-20",
    ),
    TrackEstimatedDeliveryDateRange(
        value = "Track_Estimated_Delivery_Date_Range",
        deletionTicket = "ADG-38",
    ),
    TrackShipmentSnooze(
        value = "Feature_Shipment_Snoozing",
        deletionTicket = "ADG-39",
    ),
    TrackOrderSnooze(
        value = "Feature_Order_Snoozing",
        deletionTicket = "ADG-39",
    ),
    ComposeOrderHistoryCell(
        value = "Feature_Compose_Order_History_Cell",
        deletionTicket = "MAD-740",
    ),
    ResolvePhoneVerification(
        value = "Resolve_Phone_Verification",
        deletionTicket = "ADG-41",
    ),
    ReturnsInResolveCenter(
        value = "Returns_In_Resolve_Center",
        deletionTicket = "ADG-45",
        enabledForE2ETesting = true,
    ),
    FeaturePayPalRefundFlow(
        value = "Feature_PayPal_Refund_Flow",
        deletionTicket = "permanent",
    ),
    FeatureClaimBlocking(
        value = "Feature_Claim_Blocking",
        deletionTicket = "MAD-1453",
    ),
    ExperimentSimplifiedWelcomeScreen(
        value = "Experiment_Onboarding_Simplified_Welcome_Screen",
        deletionTicket = "MAD-1046",
    ),
    ExperimentFeatureDiscoverTrendingScroll(
        value = "Feature_Discover_Trending_Scroll",
        deletionTicket = "permanent"
    ),
    ExperimentOnboardingEmailConnectionPopup(
        value = "Experiment_Onboarding_Email_Connection_Popup",
        deletionTicket = "MAD-931",
    ),
    ExperimentOnboardingEmailConnectionGoogle(
        value = "Experiment_Onboarding_Email_Connection_Google",
        deletionTicket = "MAD-963",
        deprecationDate = "2023-05-19",
    ),
    FeatureCarbonAPIV3(
        value = "Feature_Carbon_API_V3",
        deletionTicket = "MAD-991",
    ),
    FeatureLoveDialog(
        value = "Feature_Love_Dialog",
        deletionTicket = "permanent",
    ),
    FeatureAddOrderInfoV2(
        value = "Feature_Add_Order_Enhancements",
        deletionTicket = "ADG-54",
        deprecationDate = "2023-02-01",
    ),
    /**
     * From here on, entries use the positional short form. The value repeats the constant's own
     * name, the second argument is blank, and the optional properties keep their defaults, so none
     * of these report as deprecated.
     */
    FeatureYahooOAuth("FeatureYahooOAuth", ""),
    FeatureMicrosoftOAuth("FeatureMicrosoftOAuth", ""),
    ExperimentOrderGroupingTracker("ExperimentOrderGroupingTracker", ""),
    FeatureDeliveryPlace("FeatureDeliveryPlace", ""),
    ExperimentV2PersonalizedOnboarding("ExperimentV2PersonalizedOnboarding", ""),
    ArmorPiercerIntervals("ArmorPiercerIntervals", ""),
    TypeformClaimUrl("TypeformClaimUrl", ""),
    ShowYahooOAuth("ShowYahooOAuth", ""),
    RenameFeature("RenameFeature", ""),
    POCUSPSArmorPiercer("POCUSPSArmorPiercer", ""),
    POCUPSArmorPiercer("POCUPSArmorPiercer", ""),
    POCTrackingNumberLookup("POCTrackingNumberLookup", ""),
    POCFedexArmorPiercer("POCFedexArmorPiercer", ""),
    POCAmazonRecommendations("POCAmazonRecommendations", ""),
    OrderSharing("OrderSharing", ""),
    OrderSearch("OrderSearch", ""),
    FeatureMicrosoftEmailConnection("FeatureMicrosoftEmailConnection", ""),
    ExperimentSubscriptionPaintedDoor("ExperimentSubscriptionPaintedDoor", ""),
    ExperimentPersonalizedOnboardingFallback("ExperimentPersonalizedOnboardingFallback", ""),
    ExperimentCombinedWelcomeScreen("ExperimentCombinedWelcomeScreen", ""),
    CarrierTrackingLinks("CarrierTrackingLinks", ""),
    CarrierSupportLinks("CarrierSupportLinks", "");

    /**
     * Recomputed on each read from the current clock, so a flag switches from false to true on its
     * own once its date passes, without a new build.
     */
    val isDeprecated: Boolean
        get() {
            val today: Date = Date()
            return deprecationDate?.let {
                // A new SimpleDateFormat is built on each read, and its pattern must match
                // deprecationDate's text. Day D parses to midnight at the start of D in the
                // device's time zone, so the result is already true throughout day D.
                val format: DateFormat = SimpleDateFormat(
                    "yyyy-MM-dd", Locale.getDefault()
                )
                try {
                    format.parse(it)
                } catch (e: ParseException) {
                    // A malformed date becomes null, which falls through to false, so a typo
                    // quietly keeps the flag non-deprecated instead of throwing.
                    null
                }
            }?.before(today) ?: false
        }

    /**
     * Fixed for every entry; no constant overrides it.
     */
    val provider: FlagProviderType
        get() = FlagProviderType.AMPLITUDE
}

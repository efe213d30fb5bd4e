/*
 * Turns post-purchase protect interactions into TrackEvent objects and passes each one to the
 * injected EventManager. Click events are sent on every call. The two "viewed" events are sent
 * only once per orderId for the life of this instance, using two maps. The select helpers call
 * pppPurchaseDetailsButtonClicked with a fixed CTA action. Screen names become screen types
 * through the companion's toScreenType, so banner events carry both values.
 */
package com.soltezo.app.util

import com.soltezo.app.analytics.events.ProtectCTAAction
import com.soltezo.app.analytics.events.ProtectCTAType
import com.soltezo.app.analytics.events.ProtectOrderScreenName
import com.soltezo.app.analytics.events.ProtectPurchaseChannel
import com.soltezo.app.analytics.events.ScreenType
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.ui.protect.ProtectBottomSheetViewModel
import javax.inject.Inject

/**
 * Collects the Post-purchase protect monitoring events into a single place.
 */
class PostPurchaseProtectMonitoring @Inject constructor(
    val eventManager: EventManager
) {

    /**
     * Each map is keyed by orderId and holds the first viewed event for that order. Only whether a
     * key is present is checked, so a later view of the same order with different merchant data is
     * dropped.
     */
    val eligibilityBannersViewed = mutableMapOf<String, TrackEvent.ProtectInAppProtectProtectionEligibilityBannerViewed>()
    val protectedIconsViewed = mutableMapOf<String, TrackEvent.ProtectInAppProtectProtectedOrderIconViewed>()
    private var hasPurchaseDetailsViewedEventFired = false

    /**
     * There is no dedupe here: every click produces one event, with screenType derived from
     * screenName.
     */
    fun pppEligibilityBannerClicked(
        orderId: String,
        merchantId: String,
        merchantName: String,
        screenName: ProtectOrderScreenName
    ) {
        val screenType = screenName.toScreenType()
        eventManager.track(
            event = TrackEvent.ProtectInAppProtectProtectionEligibilityBannerClicked(
                screenName = screenName,
                screenType = screenType,
                orderId = orderId,
                merchantId = merchantId,
                merchantName = merchantName
            )
        )
    }

    fun pppEligibilityBannerViewed(
        orderId: String,
        merchantId: String,
        merchantName: String,
        screenName: ProtectOrderScreenName
    ) {
        // The banner view is logged only once per orderId.
        if (eligibilityBannersViewed.containsKey(orderId)) {
            return
        }
        // For example, ORDER_DETAILS resolves to ScreenType.SCREEN before the event is built.
        val screenType = screenName.toScreenType()
        val event = TrackEvent.ProtectInAppProtectProtectionEligibilityBannerViewed(
            screenName = screenName,
            screenType = screenType,
            orderId = orderId,
            merchantId = merchantId,
            merchantName = merchantName
        )
        // Set the orderId as viewed
        eligibilityBannersViewed[orderId] = event
        // The orderId is recorded before tracking. If track throws, the order still counts as
        // viewed and will not be retried.
        eventManager.track(event)
    }

    /**
     * Order-level fields are copied from baseInfo, and the selected options come from the caller.
     * tabIndex is sent as hourRemainingToPurchase.
     */
    fun pppInfoExplanationButtonClicked(
        baseInfo: ProtectBottomSheetViewModel.BasePPPEventInfo,
        tabIndex: Int,
        selectedProtectionOptionUsd: String,
        selectedPremiumFeeUsd: String,
        buttonLabel: String,
        ctaType: ProtectCTAType,
    ) {
        val event = TrackEvent.ProtectInAppProtectInformationExplanationButtonClicked(
            orderId = baseInfo.orderId,
            merchantId = baseInfo.merchantId,
            merchantName = baseInfo.merchantName,
            orderValue = baseInfo.orderValue,
            protectionOptionUsd = baseInfo.protectionOptionUsd,
            premiumFeeOptionUsd = baseInfo.premiumFeeOptionUsd,
            selectedProtectionOptionUsd = selectedProtectionOptionUsd,
            selectedPremiumFeeUsd = selectedPremiumFeeUsd,
            hourRemainingToPurchase = tabIndex,
            buttonLabel = buttonLabel,
            ctaType = ctaType
        )
        eventManager.track(event)
    }

    /**
     * Shares its payload layout with pppInfoExplanationButtonClicked but sends a ctaAction instead
     * of a ctaType.
     */
    fun pppPurchaseDetailsButtonClicked(
        baseInfo: ProtectBottomSheetViewModel.BasePPPEventInfo,
        tabIndex: Int,
        selectedProtectionOptionUsd: String,
        selectedPremiumFeeUsd: String,
        buttonLabel: String,
        ctaAction: ProtectCTAAction,
    ) {
        val event = TrackEvent.ProtectInAppProtectProtectionPurchaseDetailsButtonClicked(
            orderId = baseInfo.orderId,
            merchantId = baseInfo.merchantId,
            merchantName = baseInfo.merchantName,
            orderValue = baseInfo.orderValue,
            protectionOptionUsd = baseInfo.protectionOptionUsd,
            premiumFeeOptionUsd = baseInfo.premiumFeeOptionUsd,
            selectedProtectionOptionUsd = selectedProtectionOptionUsd,
            selectedPremiumFeeUsd = selectedPremiumFeeUsd,
            hourRemainingToPurchase = tabIndex,
            buttonLabel = buttonLabel,
            ctaAction = ctaAction
        )
        eventManager.track(event)
    }

    /**
     * Sends a PAY action. The same value is used as the selected protection option and as the
     * button label; for example, "50" gives selectedProtectionOptionUsd "50" and buttonLabel "50".
     * pppHoursToExpire fills the tabIndex slot.
     */
    fun selectProtectInAppProtectPurchaseButtonClicked(
        orderInfo: ProtectBottomSheetViewModel.BasePPPEventInfo,
        pppHoursToExpire: Int,
        protectionOptionUsd: String,
        premiumFeeOptionUsd: String,
    ) = pppPurchaseDetailsButtonClicked(orderInfo, pppHoursToExpire, protectionOptionUsd, premiumFeeOptionUsd, protectionOptionUsd, ProtectCTAAction.PAY)

    /**
     * Sends a DISMISS action with hours 0 and empty selected option and fee strings. The label is
     * the enum's own value.
     */
    fun selectProtectInAppProtectCloseButtonClicked(orderInfo: ProtectBottomSheetViewModel.BasePPPEventInfo) =
        pppPurchaseDetailsButtonClicked(orderInfo, 0, "", "", ProtectCTAAction.DISMISS.value, ProtectCTAAction.DISMISS)

    /**
     * Deduplicated per orderId through protectedIconsViewed, in the same way as
     * pppEligibilityBannerViewed.
     */
    fun protectedOrderIconViewed(
        screenName: ProtectOrderScreenName,
        protectPurchaseChannel: ProtectPurchaseChannel,
        orderId: String,
        merchantId: String,
        merchantName: String,
    ) {
        // The icon view is logged only once per orderId.
        if (protectedIconsViewed.containsKey(orderId)) {
            return
        }
        val event = TrackEvent.ProtectInAppProtectProtectedOrderIconViewed(
            screenName = screenName,
            protectPurchaseChannel = protectPurchaseChannel,
            orderId = orderId,
            merchantId = merchantId,
            merchantName = merchantName
        )
        // Set the orderId as viewed
        protectedIconsViewed[orderId] = event
        // As with the banner, the map entry is written before the event goes to the tracker.
        eventManager.track(event)
    }

    companion object {

        @JvmStatic
        fun ProtectOrderScreenName.toScreenType(): ScreenType = when(this) {
            ProtectOrderScreenName.PIZZA_TRACKER -> ScreenType.DRAWER
            ProtectOrderScreenName.ORDER_HISTORY -> ScreenType.SCREEN
            ProtectOrderScreenName.ORDER_DETAILS -> ScreenType.SCREEN
            ProtectOrderScreenName.MAP -> ScreenType.MAP
        }
    }
}

/*
 * Puts two unrelated callbacks behind one function type and picks one per instance by classId. One
 * is a Gmail share option toggle on the share sheet fragment, the other a map card view analytics
 * event. Every type check happens through casts at invoke time, so a caller must pair classId,
 * target and value correctly.
 */
package com.soltezo.app.ui

import com.soltezo.app.analytics.events.CardType
import com.soltezo.app.analytics.events.ScreenType
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.analytics.events.ViewMethod
import com.soltezo.app.extensions.gone
import com.soltezo.app.ui.map.domain.mapContent.GetGodViewContentUseCase
import com.soltezo.app.ui.map.events.MapMonitoringImpl
import commons.trackEvent

/**
 * classId chooses the behaviour. 0 treats target as the fragment and value as the Gmail enabled
 * flag. Any other classId treats target as the use case and value as a card rank. A mismatched type
 * throws ClassCastException.
 */
class ShareSheetToggleOrTrackAction(
    private val classId: Int,
    private val target: Any,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (classId) {
            0 -> {
                // Both casts run before any view is touched, so a wrong value or target fails with
                // no partial UI change.
                val enabled = value as Boolean
                val fragment = target as CustomShareSheetFragment
                val shareOption = DisplayedShareOptions.GMAIL
                if (enabled) {
                    fragment.setupOption(
                        shareOption,
                        fragment._binding!!.gmailOption,
                        fragment._binding!!.gmailOptionIcon,
                    )
                }
                fragment._binding!!.gmailOptionGroup.gone(!enabled)
            }
            else -> {
                val rank = value as Int
                // monitoring must also be a MapMonitoringImpl; this second cast can throw even
                // when target has the right type.
                val monitoring = (target as GetGodViewContentUseCase).monitoring as MapMonitoringImpl
                // Reports a YOU_HAVE_PACKAGES card on the map screen, viewed by swipe. Rank is the
                // only field that varies, and every other optional field is null.
                monitoring.trackEvent(
                    TrackEvent.TrackMapMapCardCardViewed(
                        ScreenViewed.MAP,
                        ScreenType.SCREEN,
                        CardType.YOU_HAVE_PACKAGES,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        rank,
                        null,
                        null,
                        null,
                        null,
                        ViewMethod.SWIPE,
                        null,
                    )
                )
            }
        }
    }
}

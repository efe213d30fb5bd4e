/*
 * Handles Braze in-app message clicks on the message body or on a button. Only URI click actions
 * are considered: the URI is read from the message's JSON and checked against `AppActionFactory`.
 * A URI that maps to an app action is passed to the lazily created `DeepLinkManager`, and the
 * message is hidden without animation. Returning true reports the click as handled; any other
 * click returns false and is left to Braze.
 */
package com.soltezo.app.core.notifications

import com.braze.enums.inappmessage.ClickAction
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
import com.soltezo.app.deeplinks.AppActionFactory
import com.soltezo.app.deeplinks.DeepLinkManager
import com.soltezo.app.deeplinks.Default

import dagger.Lazy

class InAppMessageManagerListener(
    private val lazyDeepLinkManager: Lazy<DeepLinkManager>,
    private val appActionFactory: AppActionFactory,
) : IInAppMessageManagerListener {

    override fun onInAppMessageClicked(inAppMessage: IInAppMessage): Boolean =
        if (inAppMessage.clickAction == ClickAction.URI) {
            // The URI is read from the body JSON with `!!`, so a missing value throws here rather
            // than returning false.
            shouldRedirectToDeeplinkAndClose(inAppMessage, inAppMessage.forJsonPut().getString("uri")!!)
        } else {
            false
        }

    override fun onInAppMessageButtonClicked(inAppMessage: IInAppMessage, button: MessageButton): Boolean =
        when {
        button.clickAction == ClickAction.URI -> {
            // Here a null JSON or URI returns false instead of throwing.
            button.forJsonPut()?.getString("uri")
                ?.let { shouldRedirectToDeeplinkAndClose(inAppMessage, it) }
                ?: false
        }
        else -> false
    }

    /**
     * `Default` from the factory means no app action matches the link, so the click goes back to
     * Braze untouched.
     */
    private fun shouldRedirectToDeeplinkAndClose(message: IInAppMessage, deeplink: String): Boolean {
        // shouldRedirectToDeeplink
        if (appActionFactory.create(deeplink, null) is Default) {
            return false
        }
        // redirectToDeeplinkAndClose
        lazyDeepLinkManager.get().handleInAppMessageDeepLink(deeplink)
        // Animation is turned off on the message and again in the hide call, so the message closes
        // at once while the deep link opens.
        message.animateOut = false
        BrazeInAppMessageManager.getInstance().hideCurrentlyDisplayingInAppMessage(false)
        return true
    }
}

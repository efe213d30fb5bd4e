/*
 * Delivers a text share once it gets the message, the chosen option and an optional subject title;
 * a blank message does nothing. Every outgoing text is the share_order_message string, a space,
 * then the message. COPY puts that text on the clipboard and reports the outcome. MORE records
 * share state on the share-order view model and then opens a system chooser. The default branch
 * launches the option's app and records a completed share.
 */
package com.soltezo.app.ui

import android.content.Intent
import android.app.PendingIntent
import com.soltezo.app.R
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.utils.ShareBroadcastReceiver
import com.soltezo.app.extensions.copyToClipboard
import com.soltezo.app.extensions.toast
import com.soltezo.app.ui.share.ShareOrderViewModel
import kotlin.Triple

internal class ShareResultHandler(val fragment: CustomShareSheetFragment) : (Triple<String, DisplayedShareOptions, String?>) -> Unit {
    override fun invoke(shareData: Triple<String, DisplayedShareOptions, String?>) {
        val (message, option, title) = shareData
        if (message.isNotBlank()) {
            when (option) {
                DisplayedShareOptions.COPY -> {
                    val messageLabel: String = fragment.getString(R.string.order_share_message_label)
                    val completeMessage = "${fragment.getString(R.string.share_order_message)} $message"
                    val copyStatus = fragment.context?.copyToClipboard(messageLabel, completeMessage)

                    // copyStatus is null when the fragment has no context, and only an explicit
                    // true counts as success, so the completion is tracked only then.
                    val status = if (copyStatus == true) {
                        fragment.customShareSheetViewModel.triggerShareCompletedEvent(option.platform, fragment.args.merchantName, fragment.args.screenViewedEvent)
                        fragment.getString(R.string.order_link_copied)
                    } else {
                        fragment.getString(R.string.error_sharing_please_try_again_later)
                    }

                    fragment.requireContext().toast(status)
                    // The Boolean passed here is the same success test, so a failed copy reports
                    // false.
                    fragment.customShareSheetViewModel.handleShareCompleted(copyStatus == true)
                }
                DisplayedShareOptions.MORE -> {
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "${fragment.getString(R.string.share_order_message)} $message")
                    fragment.setSubject(shareIntent, title)
                    shareIntent.type = "text/plain"
                    val broadcastIntent = Intent(fragment.context, ShareBroadcastReceiver::class.java)
                    broadcastIntent.putExtra("order_share", fragment.args.merchantName)
                    val broadcastPendingIntent =
                        PendingIntent.getBroadcast(fragment.context, 0, broadcastIntent, ShareBroadcastReceiver.sharePendingIntentFlags)
                    // The broadcast, sent once a target is picked, carries merchantName under the
                    // order_share key; this branch records no completion itself.
                    val chooserIntent = Intent.createChooser(shareIntent, null, broadcastPendingIntent.intentSender)
                    // All these fields are set before the chooser starts. When merchantName is
                    // null, the sheet-appear event is tracked with an empty name.
                    with(fragment.shareOrderViewModel) {
                        shareOrderMessage = "${fragment.getString(R.string.share_order_message)} $message"
                        val context = fragment.context
                        merchantName = fragment.args.merchantName
                        eventManager.track(TrackEvent.OrderShareSheetAppear(merchantName.orEmpty()))
                        if (context != null) {
                            // Stores whatever getCopiedText returns at this moment; without a
                            // context the earlier value is kept.
                            previouslyCopiedText = ShareOrderViewModel.getCopiedText(context)
                        }
                        shareInProgress = true
                    }

                    fragment.startActivity(chooserIntent)
                }
                else -> {
                    // A predefined option intent gets the text and the subject; otherwise
                    // ACTION_SEND is aimed at the option's package.
                    val optionIntent = option.intent
                    if (optionIntent != null) {
                        optionIntent.putExtra(Intent.EXTRA_TEXT, "${fragment.getString(R.string.share_order_message)} $message")
                        fragment.setSubject(optionIntent, title)
                        fragment.startActivity(optionIntent)
                    } else {
                        val launchIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, "${fragment.getString(R.string.share_order_message)} $message")
                            fragment.setSubject(this, title)
                            setPackage(option.packageName)
                        }
                        fragment.startActivity(launchIntent)
                    }
                    // As with image shares, success is recorded right after launch, not after the
                    // other app finishes.
                    fragment.customShareSheetViewModel.triggerShareCompletedEvent(option.platform, fragment.args.merchantName, fragment.args.screenViewedEvent)
                    fragment.customShareSheetViewModel.handleShareCompleted(true)
                }
            }
        }
    }
}

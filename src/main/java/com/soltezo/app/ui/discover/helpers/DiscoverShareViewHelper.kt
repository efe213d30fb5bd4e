/*
 * Fetches share links for discover actions, caches them per helper instance, and shows the system
 * share chooser. getShareLink checks that an action has both a target id and a subtype and passes
 * them to getShareLinkBySubType, which returns a cached response or asks the repository and caches
 * only successes. Any missing field or failed fetch gives a null response, which getShareLink
 * wraps as a DataResult.Failure built from an empty error. displayShareSheet, in the companion,
 * formats the message from a response, stores it in the shared shareMessage, and opens a chooser
 * that reports the user's pick through a broadcast carrying the share location.
 */
package com.soltezo.app.ui.discover.helpers

import android.app.PendingIntent
import android.content.ClipDescription.MIMETYPE_TEXT_PLAIN
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_SEND

import com.soltezo.app.R
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.core.utils.ShareBroadcastReceiver
import com.soltezo.app.discover.repositories.DiscoverRepository
import com.soltezo.app.discover.repositories.model.DiscoverActionV2
import com.soltezo.app.discover.repositories.model.DiscoverShareLinkResponse
import com.soltezo.app.discover.repositories.model.enums.DiscoverActionSubtype
import javax.inject.Inject

class DiscoverShareViewHelper @Inject constructor(
    private val discoverRepository: DiscoverRepository,
    private val errorManager: ErrorManager,
) {

    companion object {
        /**
         * Belongs to the companion, so every instance sees one value, and each displayShareSheet
         * call overwrites it with the latest formatted message.
         */
        var shareMessage: String? = null

        /**
         * Displays a chooser dialog with all available share option based on the user's installed apps
         * @param context - the context to show the share sheet
         * @param response - the DTO to contain values being shared
         * @param shareLocation - where the share was started, passed on to the share receiver
         */
        fun displayShareSheet(
            context: Context,
            response: DiscoverShareLinkResponse,
            shareLocation: String,
        ) {
            val share = Intent()
            shareMessage = context.getString(
                R.string.share_discover_message,
                response.message,
                response.url,
            )

            share.action = ACTION_SEND
            share.putExtra(Intent.EXTRA_TEXT, shareMessage)
            share.type = MIMETYPE_TEXT_PLAIN

            // Send a receiver with information on the user's share selection
            val broadcastIntent = Intent(context, ShareBroadcastReceiver::class.java)
            // The share location travels as an extra on the broadcast, so it is present when the
            // chooser reports which target was picked.
            broadcastIntent.putExtra("discover_share_location", shareLocation)
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                broadcastIntent,
                ShareBroadcastReceiver.sharePendingIntentFlags,
            )
            // The pending intent's IntentSender is notified when the user picks a target; the
            // chooser title is null.
            context.startActivity(
                Intent.createChooser(share, null, pendingIntent.intentSender),
            )
        }
    }

    /**
     * Cache keyed as "targetId-subtype"; only successful responses are stored and nothing here
     * removes them, so later requests for the same pair skip the repository.
     */
    private val shareMap = mutableMapOf<String, DiscoverShareLinkResponse>()

    suspend fun getShareLink(action: DiscoverActionV2): DataResult<DiscoverShareLinkResponse> {
        // Both fields are required; if either is null no request is made and the result is a
        // Failure.
        val shareResponse = if (action.targetId != null && action.actionSubtype != null) {
            getShareLinkBySubType(action.targetId!!, action.actionSubtype!!)
        } else {
            null
        }
        return if (shareResponse != null) {
            DataResult.Success(shareResponse)
        } else {
            DataResult.Failure(
                errorManager.makeEmptyError(this::getShareLink.toString()),
            )
        }
    }

    suspend fun getShareLinkBySubType(
        targetId: String,
        actionSubtype: DiscoverActionSubtype,
    ): DiscoverShareLinkResponse? {
        var response: DiscoverShareLinkResponse? = null
        // Cached links are keyed by target id and subtype
        val shareKey = "$targetId-$actionSubtype"
        if (shareMap.containsKey(shareKey)) {
            response = shareMap[shareKey]
        } else {
            when (val shareResponse = discoverRepository.getShareLink(targetId, actionSubtype)) {
                is DataResult.Success -> {
                    response = shareResponse.value
                    shareMap[shareKey] = shareResponse.value
                }

                is DataResult.Failure -> {
                    // On failure the error message is replaced with a discover-specific string
                    // before showing it, and response stays null so the caller returns a Failure.
                    shareResponse.value.changeMessage(R.string.discover_error_fetching_share_link)
                    shareResponse.showErrorMessage(false)
                }
            }
        }
        return response
    }
}

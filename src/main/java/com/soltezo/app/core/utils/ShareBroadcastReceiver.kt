/*
 * Handles the callback fired after the user picks an app in the system share sheet. It turns the
 * chosen app's package into a label and records a completion event for each share-source extra the
 * intent carries. The chosen label and the raw package are then written to the "ShareType"
 * preferences file. The callback's pending intent should use the companion flags, so the chooser
 * can fill in EXTRA_CHOSEN_COMPONENT.
 */
package com.soltezo.app.core.utils

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.edit
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ShareBroadcastReceiver (): Hilt_ShareBroadcastReceiver() {
    @Inject
    lateinit var eventManager: EventManager

    companion object {
        /**
         * From Android 12, a PendingIntent must declare its mutability, and it must be mutable so
         * the system can add the chosen component. Older versions need only the update flag.
         */
        val sharePendingIntentFlags: Int get() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else PendingIntent.FLAG_UPDATE_CURRENT
    }


    override fun onReceive(context: Context?, intent: Intent) {
        super.onReceive(context, intent)
        // When there is no chosen component, "Unknown" is used. It contains no listed package, so
        // it passes through unchanged.
        val packageNameUsed = (intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT) as ComponentName?)?.packageName ?: "Unknown"
        // A listed package matches when it contains the chosen package string. Checks run top to
        // bottom and the first hit wins. For example, "com.whatsapp" becomes "WhatsApp", while
        // unlisted packages keep their raw name.
        val packageName = when {
            CommonShareTypes.ANDROID_MESSAGE.packageName.contains(packageNameUsed) -> CommonShareTypes.ANDROID_MESSAGE.niceName
            CommonShareTypes.SAMSUNG_MESSAGE.packageName.contains(packageNameUsed) -> CommonShareTypes.SAMSUNG_MESSAGE.niceName
            CommonShareTypes.GMAIL.packageName.contains(packageNameUsed) -> CommonShareTypes.GMAIL.niceName
            CommonShareTypes.BLUETOOTH.packageName.contains(packageNameUsed) -> CommonShareTypes.BLUETOOTH.niceName
            CommonShareTypes.SLACK.packageName.contains(packageNameUsed) -> CommonShareTypes.SLACK.niceName
            CommonShareTypes.FACEBOOK_FEED.packageName.contains(packageNameUsed) -> CommonShareTypes.FACEBOOK_FEED.niceName
            CommonShareTypes.FACEBOOK_MESSAGE.packageName.contains(packageNameUsed) -> CommonShareTypes.FACEBOOK_MESSAGE.niceName
            CommonShareTypes.GOOGLE_DRIVE.packageName.contains(packageNameUsed) -> CommonShareTypes.GOOGLE_DRIVE.niceName
            CommonShareTypes.WHATS_APP.packageName.contains(packageNameUsed) -> CommonShareTypes.WHATS_APP.niceName
            CommonShareTypes.NEARBY_SHARE.packageName.contains(packageNameUsed) -> CommonShareTypes.NEARBY_SHARE.niceName
            else -> packageNameUsed
        }
        // Discover events get the raw package rather than the mapped label.
        intent.extras?.getString("discover_share_location", null)?.let { shareLocation ->
            eventManager.track(TrackEvent.DiscoverShareCompleted(shareLocation, packageNameUsed))
        }

        intent.extras?.getString("year_in_review_share_page", null)?.let { shareLocation ->
            eventManager.track(TrackEvent.YearInReviewShareCompleted(packageName, shareLocation))
        }

        intent.extras?.getString("order_share", null)?.let { shareLocation ->
            eventManager.track(TrackEvent.OrderShareCompleted(packageName, shareLocation, ""))
        }

        // Each share overwrites both values. The edit extension applies the change asynchronously
        // by default.
        context?.applicationContext?.getSharedPreferences("ShareType", Context.MODE_PRIVATE)?.edit {
            putString("ShareType", packageName)
            putString("shared_package_name", packageNameUsed)
        }
    }
}

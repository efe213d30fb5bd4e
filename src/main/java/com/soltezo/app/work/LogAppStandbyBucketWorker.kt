/*
 * Reports the app's standby bucket as an analytics event from a background WorkManager job. doWork
 * switches to the injected IO dispatcher, reads the bucket from UsageStatsManager, turns it into a
 * readable name and hands a TrackEvent.AppStandbyBucket to the EventManager. It then always
 * reports success.
 */
package com.soltezo.app.work

import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchers
import com.soltezo.app.api.tracker.EventManager
import kotlinx.coroutines.withContext

class LogAppStandbyBucketWorker(
    context: Context,
    params: WorkerParameters,
    private val eventManager: EventManager,
    private val usageStatsManager: UsageStatsManager,
    private val dispatchers: CoroutineDispatchers,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return withContext(dispatchers.io) {
            eventManager.track(
                TrackEvent.AppStandbyBucket(
                    bucket = if (Build.VERSION.SDK_INT < 28) {
                        "Error - SDK_INT of ${Build.VERSION.SDK_INT} is too low"
                    } else {
                        when (val bucket = usageStatsManager.appStandbyBucket) {
                            UsageStatsManager.STANDBY_BUCKET_ACTIVE -> "STANDBY_BUCKET_ACTIVE"
                            UsageStatsManager.STANDBY_BUCKET_WORKING_SET -> "STANDBY_BUCKET_WORKING_SET"
                            UsageStatsManager.STANDBY_BUCKET_FREQUENT -> "STANDBY_BUCKET_FREQUENT"
                            UsageStatsManager.STANDBY_BUCKET_RARE -> "STANDBY_BUCKET_RARE"
                            else -> bucket.toString()
                        }
                    },
                ),
            )
            Result.success()
        }
    }
}

/*
 * Wraps the bucket value of an app standby bucket event in a one-entry map under "Bucket".
 */
package com.soltezo.app.analytics.events

class AppStandbyBucketProperties(
    private val bucket: TrackEvent.AppStandbyBucket
) : () -> Map<String, Any?> {

    override fun invoke(): Map<String, Any?> {
        return mapOf(
            "Bucket" to bucket.bucket
        )
    }
}

/*
 * A mutable holder for one invocation's report, screenshot path, video path and message flag,
 * reset in place by clear(). Equality, hashing and the string form are written out by hand over
 * all four fields.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.ShakeReport

internal class ShakeInvocationData(
    var shakeReport: ShakeReport? = null,
    var screenshotPath: String? = null,
    var videoPath: String? = null,
    var isShowMessage: Boolean = false
) {

    /**
     * Restores every field to its constructor default, so a cleared instance equals a freshly
     * constructed one.
     */
    fun clear() {
        shakeReport = null
        screenshotPath = null
        videoPath = null
        isShowMessage = false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShakeInvocationData

        if (shakeReport != other.shakeReport) return false
        if (screenshotPath != other.screenshotPath) return false
        if (videoPath != other.videoPath) return false
        return isShowMessage == other.isShowMessage
    }

    /**
     * Combines the fields with multiplier 31, counting null as 0 and the flag as 1 or 0. The
     * fields are var, so the hash changes after mutation; do not mutate an instance while it is a
     * hash-set element or map key.
     */
    override fun hashCode(): Int {
        var result = shakeReport?.hashCode() ?: 0
        result = 31 * result + (screenshotPath?.hashCode() ?: 0)
        result = 31 * result + (videoPath?.hashCode() ?: 0)
        result = 31 * result + (if (isShowMessage) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ShakeInvocationData(shakeReport=$shakeReport, screenshotPath=$screenshotPath, videoPath=$videoPath, isShowMessage=$isShowMessage)"
    }
}

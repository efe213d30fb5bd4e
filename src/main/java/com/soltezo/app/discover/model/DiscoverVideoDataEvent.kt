/*
 * One playback progress report for a video URL, with a completion flag.
 */
package com.soltezo.app.discover.model

data class DiscoverVideoDataEvent(
    val videoUrl: String,
    val currentPosition: Long,
    val videoLength: Long,
    val didFinish: Boolean,
    val type: DiscoverVideoDataEventType?
)

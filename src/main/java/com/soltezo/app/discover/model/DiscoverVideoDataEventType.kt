/*
 * Two kinds of video data event: an error during playback, and destroy.
 */
package com.soltezo.app.discover.model

enum class DiscoverVideoDataEventType {
    PLAYER_ERROR_DURING_PLAYBACK,
    DESTROY
}

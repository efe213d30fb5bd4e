/*
 * Asks for short-lived audio focus when a story's volume is set to exactly 1 and gives it up for
 * any other value. The focus request is kept on the fragment, so a later call can abandon the same
 * request. The player's volume changes only when focus is granted; the first float argument is
 * never read.
 */
package com.soltezo.app.ui.orderHistory

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import com.soltezo.app.discover.media.MediaPlayerManager
import com.soltezo.app.ui.discover.story.presentation.DiscoverStoryFragment

// Kotlin Function3, signature: (Float, Float, MediaPlayerManager.ExoContainer) -> Unit
class AudioFocusLambda(
    private val fragment: DiscoverStoryFragment
) : (Float, Float, MediaPlayerManager.ExoContainer) -> Unit {
    override fun invoke(a: Float, volume: Float, mediaExoContainer: MediaPlayerManager.ExoContainer): Unit {
        val audioManager =
            fragment.requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Only exactly 1f counts as unmuting; every other value, such as 0f or 0.5f, goes to the
        // abandon branch and leaves the player's volume alone.
        if (volume == 1f) {
            // A new request replaces the stored one on every unmute, so the else branch always
            // abandons the most recent request.
            fragment.focusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                )
                    .setAudioAttributes(AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                    )
                    .setWillPauseWhenDucked(true)
                    .setOnAudioFocusChangeListener(AudioManager.OnAudioFocusChangeListener { }
                    ).build()

            fragment.focusRequest?.let {
                val response = audioManager.requestAudioFocus(it)
                if (response == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    // On a denied or delayed response the player keeps its previous volume.
                    mediaExoContainer.exoPlayer.volume = volume
                }
            }
        } else {
            // If no unmute has built a request yet, the property is null and nothing happens.
            fragment.focusRequest?.let {
                audioManager.abandonAudioFocusRequest(it)
            }

        }
    }
}

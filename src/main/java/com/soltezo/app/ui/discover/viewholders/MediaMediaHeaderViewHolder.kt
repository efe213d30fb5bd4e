/*
 * Shows a media header that starts as a still image and, when the item has a video, switches to a
 * muted, looping player once playback is ready. bind stores the item and builds a video URL tagged
 * with the screen width, then initializePlayer borrows a player container from the page's
 * MediaPlayerManager. It attaches a state listener that fades the image out and an analytics
 * listener that reports one load. onFullyVisible starts the player again from the position saved
 * on the item. onDetached and onHidden both call deinitializePlayer, which saves the position,
 * detaches the listeners, hands the container back and shows the image again.
 */
package com.soltezo.app.ui.discover.viewholders

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.model.response.RouteAppError
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.databinding.DiscoverMediaMediaHeaderBinding
import com.soltezo.app.discover.media.MediaPlayerManager
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2
import com.soltezo.app.extensions.addUrlOptimizationTags
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible

class MediaMediaHeaderViewHolder(
    private val eventManager: EventManager,
    private val binding: DiscoverMediaMediaHeaderBinding
) : DiscoverItemViewHolder(binding.root) {
    /**
     * Carries the playback position across releases: deinitializePlayer writes it here and
     * onFullyVisible reads it back.
     */
    private var mediaItem: DiscoverMediaItemV2? = null
    /**
     * Null when the item has no video, and then initializePlayer takes no player.
     */
    private var videoUrl: String? = null
    /**
     * Read before a player is taken, so the load event reports whether the cache served this
     * video.
     */
    private var isCacheUsedForVideo: Boolean = false
    /**
     * The borrowed container, or null when none is held; every container taken here is handed back
     * through releaseExoPlayer.
     */
    private var exoData: MediaPlayerManager.ExoContainer? = null

    private val playerListener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            // If pageSettings or its errorManager is null, the error is not reported anywhere.
            binding.pageSettings?.errorManager?.makeAppError(
                RouteAppError.DISCOVER_VIDEO_PLAYER,
                exception = error,
                contextDescription = "MediaMediaHeaderViewHolder: $videoUrl"
            )
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_READY) {
                binding.videoPlayer.visible(true)
                binding.mediaImage.apply {
                    // Starting from full opacity means the fade runs the whole way even if an
                    // earlier fade was cut short.
                    alpha = 1f
                    animate()
                        .alpha(0f)
                        .setDuration(300L)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                // Restoring alpha after hiding means the image shows fully opaque
                                // when deinitializePlayer makes it visible again.
                                binding.mediaImage.gone(true)
                                binding.mediaImage.alpha = 1f
                            }
                        }).start()
                }
            }
        }
    }

    /**
     * Removes itself after the first completed load, so at most one DiscoverVideoLoad is tracked
     * for each player taken.
     */
    private val analyticsListener = object : AnalyticsListener {
        override fun onLoadCompleted(
            eventTime: AnalyticsListener.EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData
        ) {
            eventManager.track(
                TrackEvent.DiscoverVideoLoad(loadEventInfo.loadDurationMs.toInt(), exoData?.videoUrl, exoData?.videoUrl, isCacheUsedForVideo)
            )

            exoData?.exoPlayer?.removeAnalyticsListener(this)
        }
    }

    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        mediaItem = item as DiscoverMediaItemV2
        binding.apply {
            media = item
            setPageSettings(pageSettings)
            videoUrl = item.video?.let { video ->
                video.url.addUrlOptimizationTags(pageSettings.trueScreenWidth)
            }
            // Only items with a video start a player, and playback resumes from the item's saved
            // position.
            videoUrl?.let {
                initializePlayer(
                    seekToPosition = item.seekToPosition
                )
            }
            // Applies the bound values now instead of on the next frame, so the row draws with
            // this item's data.
            executePendingBindings()
        }
    }

    private fun deinitializePlayer() {
        // If no player is held, the saved position on the item is left unchanged.
        val playedPosition = exoData?.exoPlayer?.currentPosition //get position before release
        if (playedPosition != null) {
            mediaItem?.seekToPosition = playedPosition
        }

        // Detaching before release keeps a container reused for another row from calling back into
        // this holder.
        exoData?.exoPlayer?.removeListener(playerListener)
        exoData?.exoPlayer?.removeAnalyticsListener(analyticsListener)
        exoData?.let {
            binding.pageSettings?.mediaPlayerManager?.releaseExoPlayer(it)
        }
        // Clearing this lets the next initializePlayer pass its guard and take a new player.
        exoData = null

        binding.apply {
            videoPlayer.player = null
            videoPlayer.gone(true)
            mediaImage.visible(true)
        }
    }

    /**
     * Releases any held player for a different URL first, so this holder holds at most one
     * container at a time.
     */
    private fun initializePlayer(seekToPosition: Long?) {
        // A player already taken for this video keeps playing; a second take would be lost.
        if (exoData != null && exoData?.videoUrl == videoUrl) return
        isCacheUsedForVideo = binding.pageSettings?.mediaPlayerManager
            ?.isCacheBeingUsedToPlay(videoUrl) ?: false

        videoUrl?.let { url ->
            binding.pageSettings?.mediaPlayerManager?.let { mediaPlayerManager ->
                exoData?.let { old ->
                    old.exoPlayer?.removeListener(playerListener)
                    old.exoPlayer?.removeAnalyticsListener(analyticsListener)
                    mediaPlayerManager.releaseExoPlayer(old)
                }
                exoData = mediaPlayerManager.getExoPlayer(
                    videoUrl = url,
                    listener = playerListener,
                    analyticsListener = analyticsListener
                )

                // The player is prepared, set to loop and muted before playback starts, and the
                // seek comes last; without a saved position no seek is made.
                exoData?.exoPlayer?.also { exoPlayer ->
                    exoPlayer.prepare()
                    exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
                    exoPlayer.volume = 0f

                    binding.videoPlayer.player = exoPlayer
                    exoPlayer.playWhenReady = true

                    seekToPosition?.let { position ->
                        exoPlayer.seekTo(position)
                    }
                }
            }
        }
    }

    /**
     * Resumes from the position saved when the row was last hidden or detached.
     */
    override fun onFullyVisible() {
        initializePlayer(
            seekToPosition = mediaItem?.seekToPosition
        )
    }

    /**
     * Detach and hide share one teardown, so an off-screen row never keeps a player.
     */
    override fun onDetached() {
        deinitializePlayer()
    }

    override fun onHidden() {
        deinitializePlayer()
    }
}

/*
 * Shows a discover media item as a still image that gives way to a muted, looping video once the
 * player is ready. bind stores the item, picks the tap action and builds a width-tagged video URL.
 * A player is requested from the page's media player manager in bind when autoPlay is set and
 * again in onFullyVisible. It is handed back in onHidden and onDetached. The playback position is
 * saved on the item when the player is released and passed to seekTo on the next start, while two
 * listeners handed over with each player swap image for video, report errors and track load time.
 */
package com.soltezo.app.ui.discover.viewholders

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.model.response.RouteAppError
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.databinding.DiscoverMediaStoryBinding
import com.soltezo.app.discover.media.MediaPlayerManager
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverActionV2
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2
import com.soltezo.app.discover.repositories.model.enums.DiscoverActionSubtype
import com.soltezo.app.discover.repositories.model.enums.DiscoverActionType
import com.soltezo.app.extensions.addUrlOptimizationTags
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible

class MediaStoryViewHolder(private val eventManager: EventManager, private val binding: DiscoverMediaStoryBinding) : DiscoverItemViewHolder(binding.root) {

    /**
     * Item from the last bind; its seekToPosition carries the playback position from one player
     * session to the next.
     */
    private var mediaItem: DiscoverMediaItemV2? = null
    /**
     * Container returned by the manager; null while no player is held and cleared again after
     * release.
     */
    private var exoData: MediaPlayerManager.ExoContainer? = null
    private var videoUrl: String? = null
    /**
     * Set before each player is requested and sent with the load analytics event.
     */
    private var isCacheUsedForVideo = false

    override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
        mediaItem = item as DiscoverMediaItemV2
        binding.media = mediaItem
        binding.pageSettings = pageSettings

        // With openBrandStoryAsFullscreenVideo, a tap opens the untagged video URL as a navigation
        // action, and there is no action when the item has no video; otherwise the item's own
        // primary action is used.
        val primaryActionFromV2Response = if (pageSettings.openBrandStoryAsFullscreenVideo) {
            mediaItem?.video?.url?.let { DiscoverActionV2(actionType = DiscoverActionType.NAVIGATION, actionSubtype = DiscoverActionSubtype.VIDEO, url = it) }
        } else {
            mediaItem?.actionMap?.primary
        }
        binding.primaryAction = primaryActionFromV2Response

        videoUrl = mediaItem?.video?.let { video ->
            video.url.addUrlOptimizationTags(pageSettings.trueScreenWidth)
        }
        // Items without a video get neither a player nor a surface click listener.
        if (videoUrl != null) {
            if (mediaItem?.video?.autoPlay == true) {
                initializePlayer(mediaItem?.seekToPosition)
            }

            val rootAction = binding.primaryAction
            if (rootAction != null) {
                binding.videoPlayer.videoSurfaceView?.setOnClickListener {
                    pageSettings.actionHandlerV2?.invoke(rootAction)
                }
            } else {
                // Clears a listener left on a recycled surface by an earlier item that had an
                // action.
                binding.videoPlayer.videoSurfaceView?.setOnClickListener(null)
            }
        }

        binding.executePendingBindings()
    }

    private fun deinitializePlayer() {
        exoData?.apply {
            // Saved so the next initializePlayer resumes from here rather than from the start.
            exoPlayer?.currentPosition?.let { mediaItem?.seekToPosition = it }
            exoPlayer?.run {
                removeListener(playerListener)
                removeAnalyticsListener(this@MediaStoryViewHolder.analyticsListener)
            }
            // Listeners are removed before the player goes back to the manager, so later events
            // from that player do not reach this holder.
            binding.mPageSettings?.mediaPlayerManager?.releaseExoPlayer(this)
        }
        exoData = null
        binding.videoPlayer.player = null
        // Swaps the player view out and the still image back in.
        binding.videoPlayer.gone(removeFromFlow = true)
        binding.mediaImage.visible(removeFromFlow = true)
    }

    private fun initializePlayer(seekPosition: Long?) {
        // Initialize the player with the video url
        val pageSettings = binding.mPageSettings
        val mediaPlayerManager = pageSettings?.mediaPlayerManager
        // Checked before the player is requested; false when there is no manager.
        isCacheUsedForVideo = mediaPlayerManager?.isCacheBeingUsedToPlay(videoUrl) ?: false

        videoUrl?.let { url ->
            mediaPlayerManager?.let { manager ->
                val container = manager.getExoPlayer(url, playerListener, analyticsListener)
                exoData = container
                pageSettings?.mediaCreatedActionHandler?.invoke(container)

                // Muted, looping and set to start as soon as it is ready, with the surface
                // attached before playback begins.
                exoData?.exoPlayer?.run {
                    prepare()
                    repeatMode = Player.REPEAT_MODE_ALL
                    volume = 0f
                    binding.videoPlayer.player = this
                    playWhenReady = true

                    // A null position, as on a first display, plays from the start.
                    seekPosition?.let {
                        seekTo(it)
                    }
                }
            }
        }
    }

    override fun onFullyVisible() {
        initializePlayer(mediaItem?.seekToPosition)
    }

    override fun onHidden() {
        deinitializePlayer()
    }

    override fun onDetached() {
        // de-initialize the player when it is no longer valid for the viewHolder
        deinitializePlayer()
    }

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            // video starts playing
            when (state) {
                // Only the ready state is handled; buffering and ended states leave the views as
                // they are.
                ExoPlayer.STATE_READY -> {
                    // make player visible
                    binding.videoPlayer.visible(removeFromFlow = true)

                    // make image gone
                    binding.mediaImage.alpha = 1f
                    // Alpha is set to 1 first so the 300 ms fade always starts opaque; when it
                    // ends the image is removed and its alpha restored, so it shows fully once the
                    // player is released.
                    binding.mediaImage.animate().alpha(0.0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // once the transition is finished make the view GONE & reset Alpha
                            binding.mediaImage.gone(removeFromFlow = true)
                            binding.mediaImage.alpha = 1f
                        }
                    })
                        .start()
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // The video URL is put in the context so the failing media can be identified.
            binding.mPageSettings?.errorManager?.makeAppError(RouteAppError.DISCOVER_VIDEO_PLAYER, exception = error, contextDescription = "MediaStoryViewHolder: ${videoUrl}")
        }
    }

    private val analyticsListener = object : AnalyticsListener {
        override fun onLoadCompleted(
            eventTime: AnalyticsListener.EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData
        ) {
            eventManager.track(
                TrackEvent.DiscoverVideoLoad(loadEventInfo.loadDurationMs.toInt(), exoData?.videoUrl, exoData?.videoUrl, isCacheUsedForVideo)
            )
            // Removes itself after the first completed load, so later loads on that player are not
            // reported.
            exoData?.exoPlayer?.removeAnalyticsListener(this)
        }
    }
}

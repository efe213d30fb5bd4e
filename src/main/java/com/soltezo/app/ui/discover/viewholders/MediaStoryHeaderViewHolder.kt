/*
 * Binds a discover media story header to an ExoPlayer from the page's MediaPlayerManager and plays
 * its video on a loop, with a volume toggle and a replay button. It also reports load, audio and
 * view-time analytics. bind attaches the player, restores any saved position and registers
 * playerListener. deInitPlayer saves the position, pauses and detaches the player; onHidden calls
 * it, and onFullyVisible binds again once the player has been detached. The seeking flag is shared
 * between the replay click and playerListener, so the replay icon rotates back and the video view
 * stays shown while a replay seek runs.
 */
package com.soltezo.app.ui.discover.viewholders

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.ImageView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.databinding.DiscoverMediaStoryHeaderBinding
import com.soltezo.app.discover.media.MediaPlayerManager
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2
import com.soltezo.app.discover.repositories.model.enums.DiscoverActionType
import com.soltezo.app.extensions.addUrlOptimizationTags
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class MediaStoryHeaderViewHolder(val binding: DiscoverMediaStoryHeaderBinding, val eventManager: EventManager) :
  DiscoverItemViewHolder(binding.root) {
  /**
   * Set only by a replay click and cleared on the next STATE_READY. While it is set, non-ready
   * states leave the video view visible.
   */
  val seeking = AtomicBoolean(false)
  var pageSettings: DiscoverPageSettings? = null
  var videoUrl: String? = null
  var exoContainer: MediaPlayerManager.ExoContainer? = null
  /**
   * Computed in bind before the player is fetched, then sent with the load event.
   */
  var isCacheUsedForVideo = false
  /**
   * Play time accumulated in milliseconds. startPlayTime is non-null only while a play stretch is
   * being timed.
   */
  var totalPlayTime: Long = 0
  var startPlayTime: Date? = null

  /**
   * Reports the first completed load and then removes itself, so each bind adds it for exactly one
   * report.
   */
  val videoLoadAnalyticsListener = object : AnalyticsListener {
    override fun onLoadCompleted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
      eventManager.track(
        TrackEvent.DiscoverVideoLoad(loadEventInfo.loadDurationMs.toInt(), exoContainer?.videoUrl, exoContainer?.videoUrl, isCacheUsedForVideo)
      )
      // remove the listener
      exoContainer?.exoPlayer?.removeAnalyticsListener(this)
    }
  }

  override fun bind(item: DiscoverItemV2, pageSettings: DiscoverPageSettings) {
    // Throws ClassCastException if the item is not a DiscoverMediaItemV2.
    item as DiscoverMediaItemV2
    binding.run {
      this.media = item
      this.pageSettings = pageSettings
      this.showShareIcon = item.actionMap?.primary?.actionType == DiscoverActionType.SHARE
    }

    // Kept so deInitPlayer can save the position and onFullyVisible can bind again.
    this.pageSettings = pageSettings

    binding.mMedia?.video?.let { video ->
      val videoUrl = video.url.addUrlOptimizationTags(pageSettings.trueScreenWidth)
      this.videoUrl = videoUrl
      isCacheUsedForVideo = binding.mPageSettings?.mediaPlayerManager?.isCacheBeingUsedToPlay(videoUrl) == true
      pageSettings.mediaPlayerManager?.let { mediaPlayerManager ->
        val exoContainer = mediaPlayerManager.getExoPlayer(videoUrl, playerListener, null)
        exoContainer.exoPlayer.addAnalyticsListener(videoLoadAnalyticsListener)
        pageSettings.mediaCreatedActionHandler?.invoke(exoContainer)

        this.exoContainer = exoContainer
        val exoPlayer = exoContainer.exoPlayer
        exoPlayer.prepare()
        exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
        // The pair is stored as (position, index), and seekTo takes the index first. For example,
        // a saved (12000, 0) becomes seekTo(0, 12000).
        pageSettings.videoTimePositionMap[videoUrl]?.let { positionAndTimeline ->
          exoPlayer.seekTo(positionAndTimeline.second, positionAndTimeline.first)
        }

        binding.root.run {
          // The icon shows audio on only when the volume is exactly 1f.
          findViewById<ImageView>(R.id.volume)!!.setImageResource(if (pageSettings.currentVolume == 1f) R.drawable.ic_audio_on else R.drawable.ic_audio_off)
          exoPlayer.volume = pageSettings.currentVolume
          exoPlayer.playWhenReady = true
          exoPlayer.play()

          binding.videoPlayer.run {
            player = exoPlayer
            controllerShowTimeoutMs = TimeUnit.SECONDS.toMillis(2).toInt()
          }
          findViewById<ImageView>(R.id.replay)?.run {
            setOnClickListener {
              // restart from the beginning; the flag is cleared once the player is ready again
              if (seeking.getAndSet(true).not()) {
                binding.run {
                  binding.videoPlayer.player?.seekTo(0)
                  binding.root.findViewById<ImageView>(R.id.replay)!!.animate().rotation(90f).setDuration(200).start()
                }
              }
            }
          }
          // Passes the current volume as both the old and new value, announcing the initial state
          // for this container.
          pageSettings.volumeClickedHandler?.invoke(pageSettings.currentVolume, pageSettings.currentVolume, exoContainer)
          findViewById<ImageView>(R.id.volume)!!.setOnClickListener {
            val view = it as ImageView
            val exoPlayer = binding.videoPlayer.player as ExoPlayer
            val analyticsMap = getAnalyticsMap()
            val volume = exoPlayer.volume
            // Toggles between exactly 0 and 1: a volume of 0 becomes 1, and any other value
            // becomes 0. The value read before the change goes to the handler as the old volume.
            if (volume == 0f) {
              view.setImageResource(R.drawable.ic_audio_on)
              pageSettings.currentVolume = 1f
              analyticsMap["On"] = true.toString()
            } else {
              view.setImageResource(R.drawable.ic_audio_off)
              pageSettings.currentVolume = 0f
              analyticsMap["On"] = false.toString()
            }
            this@MediaStoryHeaderViewHolder.exoContainer?.let { container ->
              pageSettings.volumeClickedHandler?.invoke(volume, pageSettings.currentVolume, container)
            }
            exoPlayer.volume = pageSettings.currentVolume

            eventManager.track(
              TrackEvent.ViewScreen(
                screen = ScreenViewed.STORY_VIDEO_AUDIO,
                customParams = analyticsMap
              )
            )
          }
        }
      }
    }
    binding.executePendingBindings()
  }

  /**
   * Saves (position, media item index) under videoUrl so the next bind resumes there. It then
   * pauses and removes playerListener without releasing the player. It does nothing if no
   * container is attached.
   */
  fun deInitPlayer() {
    exoContainer?.let { exoContainer ->
      val exoPlayer = exoContainer.exoPlayer
      videoUrl?.let { videoUrl ->
        pageSettings?.videoTimePositionMap?.set(videoUrl, exoPlayer.currentPosition to exoPlayer.currentMediaItemIndex)
      }
      exoPlayer.pause()
      exoPlayer.removeListener(playerListener)
      this.exoContainer = null
    }
  }

  val playerListener = object : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
      when (playbackState) {
        Player.STATE_READY -> {
          // Rotates the icon back only if a replay seek set the flag, clearing it in the same
          // atomic step.
          if (seeking.compareAndSet(true, false)) {
            binding.run {
              root.findViewById<ImageView>(R.id.replay)!!.run {
                animate().rotation(0f).setDuration(200).start()
              }
            }
          }
          binding.videoPlayer.visible(true)
          // The thumbnail is reset to opaque and then faded out over 300 ms, so it covers the
          // video view until playback is ready.
          binding.mediaImage.alpha = 1f
          binding.mediaImage.animate().alpha(0f).setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
              override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
              }
            })
            .start()
          startPlayTime = Date()
          // Timing restarts at every ready state, so a later view-time report counts only from the
          // last ready.
          totalPlayTime = 0
        }
        Player.STATE_ENDED -> {
          if (seeking.get().not()) {
            binding.videoPlayer.gone(true)
          }
          logStoryVideoViews(false)
          // Saves the position and detaches, so the header stays idle until it is bound again.
          deInitPlayer()
        }
        else -> {
          // Idle and buffering states hide the video view unless a replay seek is in progress.
          if (seeking.get().not()) {
            binding.videoPlayer.gone(true)
          }
        }
      }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
      // Every play or pause change logs a view event; a pause also closes the timed stretch.
      logStoryVideoViews(isPlaying)
    }
  }

  private fun logStoryVideoViews(isPlaying: Boolean) {
    val analyticsMap = getAnalyticsMap()
    analyticsMap["Started"] = (isPlaying).toString()
    eventManager.track(
      TrackEvent.ViewScreen(
        screen = ScreenViewed.STORY_VIDEO_VIEWS,
        customParams = analyticsMap
      )
    )

    // When playback stops, the open stretch is added to the total. For example, a start at 10.0 s
    // and a stop at 14.5 s add 4500 ms, which is reported as "4.5".
    if (isPlaying.not()) {
      startPlayTime?.let {
        val now = Date()
        totalPlayTime += now.time - it.time
        // Clearing the start time stops a repeated stop event from counting the same stretch
        // twice.
        startPlayTime = null
      }
      val totalReadTimeInSec = totalPlayTime.toFloat() / 1000
      val analyticsMap = getAnalyticsMap()
      analyticsMap["Seconds"] = totalReadTimeInSec.toString()
      eventManager.track(
        TrackEvent.ViewScreen(
          screen = ScreenViewed.STORY_VIDEO_VIEW_TIME,
          customParams = analyticsMap
        )
      )
    }
  }

  /**
   * Each call returns a fresh map copied from the item's screen-view data, keeping its order and
   * dropping the "screenview" key. Callers can therefore add keys without affecting other events.
   */
  fun getAnalyticsMap(): LinkedHashMap<String, String> {
    val analyticsMap = LinkedHashMap<String, String>()
    binding.mMedia?.analytics?.screenView?.data?.forEach {
      if (it.key != "screenview") {
        analyticsMap[it.key] = it.value
      }
    }
    return analyticsMap
  }

  override fun onFullyVisible() {
    val media = binding.mMedia
    val settings = pageSettings
    // Binds again only when the player has been detached, the item has a video and settings were
    // stored by a previous bind.
    if (exoContainer == null && media?.video != null && settings != null) {
      bind(media, settings)
    }
    exoContainer?.let { container ->
      container.exoPlayer?.play()
    }
    // Starts a new timed stretch even when no player is attached.
    startPlayTime = Date()
    binding.videoPlayer.visible(true)
  }

  override fun onHidden() {
    // Hiding saves the position and pauses, so the next visible bind resumes from the same point.
    deInitPlayer()
  }
}

/*
 * Runs one discover carousel card that shows a media item and can play its video muted. bind sets
 * the data binding, the secondary action button, the badge and the video URL, and starts the
 * player when the video is marked autoPlay. After that, visibility callbacks start and stop
 * playback. Once the player is ready, a main-thread handler polls its position every 100 ms and
 * emits progress events to the page's video event stream. Polling stops when playback ends, when
 * the player fails, or when deinitializePlayer releases the player and shows the background image
 * again.
 */
package com.soltezo.app.ui.discover.viewholders

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.soltezo.app.api.model.response.RouteAppError
import com.soltezo.app.databinding.ViewSpotlightCarouselItemBinding
import com.soltezo.app.discover.media.MediaPlayerManager
import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.model.DiscoverVideoDataEvent
import com.soltezo.app.discover.model.DiscoverVideoDataEventType
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2
import com.soltezo.app.discover.repositories.model.enums.DiscoverActionType
import com.soltezo.app.extensions.addUrlOptimizationTags
import com.soltezo.app.extensions.fadeAndScaleIn
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.setAnimatePressedListener
import com.soltezo.app.extensions.setOnClickListenerWithHaptics
import com.soltezo.app.extensions.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MediaDailySpotlightItemViewHolder(
	val binding: ViewSpotlightCarouselItemBinding,
	val viewLifecycleScope: CoroutineScope
) : DiscoverItemViewHolder(binding.root) {

	/**
	 * Cleared before every removeCallbacks, so a poll run that is already executing does not post
	 * itself again.
	 */
	private var shouldPoll = false
	private val pollerHandler = Handler(Looper.getMainLooper())
	/**
	 * Each run reads the position and duration. It posts itself again 100 ms later only while the
	 * position is below the duration and polling is on. It then emits a non-final progress event
	 * for the bound item's URL, so the last position is still reported on the run that stops the
	 * loop.
	 */
	private val positionPoller: Runnable = object : Runnable {
		override fun run() {
			val currentExoPlayer = binding.videoPlayer.player
			if (currentExoPlayer != null) {
				val progressMs = currentExoPlayer.currentPosition
				val durationMs = currentExoPlayer.duration
				if (progressMs < durationMs && shouldPoll) {
					pollerHandler.postDelayed(this, 100)
				}
				binding.item?.video?.url?.let { url ->
					viewLifecycleScope.launch {
						DiscoverVideoDataEvent(url, progressMs, durationMs, false, null).let {
							binding.pageSettings?.videoDataEventStream?.emit(it)
						}
					}
				}
			}
		}
	}

	/**
	 * Container lent by the media player manager. It is set by initializePlayer and handed back
	 * and cleared by deinitializePlayer.
	 */
	private var exoData: MediaPlayerManager.ExoContainer? = null

	/**
	 * Set in bind from the item's video URL, with optimization tags for the screen width. It is
	 * null when the item has no video, and then initializePlayer does nothing.
	 */
	var videoUrl: String? = null

	/**
	 * The same listener object is passed to every player this holder obtains, which lets
	 * deinitializePlayer detach it.
	 */
	val playerListener = object : Player.Listener {
		override fun onPlaybackStateChanged(playbackState: Int) {
			when (playbackState) {
				Player.STATE_IDLE -> {
					deinitializePlayer()
				}
				Player.STATE_READY -> {
					// Remove any pending run first, so a repeated READY state does not start a
					// second polling loop.
					pollerHandler.removeCallbacks(positionPoller)
					shouldPoll = true
					pollerHandler.post(positionPoller) // Begin polling player position
					binding.videoPlayer.visible(true)
					// Fades the still image out over 300 ms. It then hides the image and resets
					// alpha to 1, so a later deinitializePlayer shows it fully opaque.
					binding.backgroundImage.apply {
						alpha = 1f
						animate().alpha(0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
							override fun onAnimationEnd(animation: Animator) {
								super.onAnimationEnd(animation)
								binding.backgroundImage.gone(true)
								binding.backgroundImage.alpha = 1f
							}
						})
						.start()
					}
				}
				Player.STATE_ENDED -> {
					binding.item?.video?.url?.let { url ->
						viewLifecycleScope.launch {
							// Completion is reported as 100 of 100 with the final flag set, not
							// with the player's millisecond values.
							DiscoverVideoDataEvent(url, 100, 100, true, null).let {
								binding.pageSettings?.videoDataEventStream?.emit(it)
							}
						}
					}
					shouldPoll = false
					pollerHandler.removeCallbacks(positionPoller)
				}
			}
		}
		
		override fun onPlayerError(error: PlaybackException) {
			// Polling stops before the error is reported, so no progress event follows the error
			// event.
			shouldPoll = false
			pollerHandler.removeCallbacks(positionPoller)
			binding.pageSettings?.errorManager?.makeAppError(
				appError = RouteAppError.DISCOVER_VIDEO_PLAYER,
				exception = error,
				contextDescription = "MediaDailySpotlightItemViewHolder: $videoUrl"
			)
			// The error event carries an empty URL and zero progress. It is emitted in the page
			// scope, not in the view lifecycle scope used for progress events.
			binding.pageSettings?.scope?.launch {
				binding.pageSettings?.videoDataEventStream?.emit(
					DiscoverVideoDataEvent(
						"",
						0,
						0,
						true,
						DiscoverVideoDataEventType.PLAYER_ERROR_DURING_PLAYBACK
					)
				)
			}
		}
	}

	private fun initializePlayer() {
		binding.pageSettings?.mediaPlayerManager?.isCacheBeingUsedToPlay(videoUrl)
		videoUrl?.let { url ->
			binding.pageSettings?.mediaPlayerManager?.let { mediaManager ->
				val container = mediaManager.getExoPlayer(url, playerListener, null)
				exoData = container
				binding.pageSettings?.mediaCreatedActionHandler?.invoke(container)
				// The player is prepared, muted, set not to repeat, attached to the view and
				// started from 0. The READY state that begins polling arrives later through
				// playerListener.
				exoData?.exoPlayer?.let { exoPlayer ->
					exoPlayer.prepare()
					exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
					exoPlayer.volume = 0f
					binding.videoPlayer.player = exoPlayer
					exoPlayer.playWhenReady = true
					exoPlayer.seekTo(0)
				}
			}
		}
	}

	override fun bind(
		item: DiscoverItemV2,
		pageSettings: DiscoverPageSettings
	) {
		// Views are recycled across items, so polling and the notify collector left from the
		// previous item are stopped first.
		shouldPoll = false
		pollerHandler.removeCallbacks(positionPoller)
		notifyUpdateJob?.cancel()
		notifyUpdateJob = null
		// The cast throws if this holder is bound to any other item type.
		val mediaItem = item as DiscoverMediaItemV2
		binding.item = mediaItem
		binding.pageSettings = pageSettings
		
		// Setup secondary action button
		binding.secondaryActionButton.apply {
			setAnimatePressedListener()
			setOnClickListenerWithHaptics(1) {
				// Notify and external-link actions leave the card on screen, so the video keeps
				// playing. Any other secondary action stops the video before the handler runs.
				if (mediaItem.actionMap?.secondary?.actionType !in listOf(
						DiscoverActionType.NOTIFY,
						DiscoverActionType.EXTERNAL_LINK
					)
				) {
					deinitializePlayer()
				}
				pageSettings.actionHandlerV2?.invoke(
					mediaItem.actionMap?.secondary
				)
			}
		}
		
		// Setup badge
		binding.badge.onDropTimerFinished = {
			pageSettings.onDropTimerFinished?.invoke()
		}

		// Update visibility dynamically on notify update
		if (mediaItem.actionMap?.secondary?.actionType == DiscoverActionType.NOTIFY) {
			val action = mediaItem.actionMap?.secondary?.targetId ?: ""
			notifyUpdateJob = pageSettings.scope?.launch {
				// The button stays visible only while the item has a secondary title and its
				// target id is not in the latest notified set. It hides once that id is notified.
				pageSettings.notifyIds?.collect { notifiedIds ->
					binding.secondaryActionButton.visibility = if (
						mediaItem.actionMap?.secondary?.title != null &&
						!notifiedIds.contains(action)
					) {
						View.VISIBLE
					} else {
						View.GONE
					}
				}
			}
		} else {
			// Static visibility based on whether a secondary title exists
			binding.secondaryActionButton.visibility = if (mediaItem.actionMap?.secondary?.title == null) {
				View.GONE
			} else {
				View.VISIBLE
			}
		}
		
		// Setup various video related parameters
		val video = mediaItem.video
		videoUrl = video?.let { vid ->
			vid.url.addUrlOptimizationTags(pageSettings.trueScreenWidth)
		}
		
		// Initialize player / set up auto-play as needed
		if (videoUrl != null && video?.autoPlay == true) {
			initializePlayer()
		}
		
		// Set up various action handlers for hidden / shown
		binding.onHidden.setOnClickListener {
			deinitializePlayer()
		}
		binding.onVisible.setOnClickListener {
			initializePlayer()
		}
		
		// Start up non-media container animation if not yet visible
		binding.nonMediaContainer.apply {
			// The fade runs only when the container is not already fully opaque, so rebinding a
			// shown card does not replay it.
			if (alpha != 1f) fadeAndScaleIn()
		}

		binding.badge.setDiscoverText(mediaItem.textMap?.tertiary)
		binding.executePendingBindings()
	}
	
	/**
	 * Every step works when no player is held, so a repeated call only resets the views.
	 */
	fun deinitializePlayer() {
		shouldPoll = false
		pollerHandler.removeCallbacks(positionPoller)
		// The listener is detached before release, so state changes caused by releasing do not
		// reach this holder.
		exoData?.exoPlayer?.removeListener(playerListener)
		exoData?.let { exoData ->
			binding.pageSettings?.mediaPlayerManager?.releaseExoPlayer(exoData)
		}
		exoData = null
		binding.videoPlayer.player = null
		binding.videoPlayer.gone(true)
		binding.backgroundImage.visible(true)
	}
	
	/**
	 * Collector of notify ids for the bound item. bind cancels it so an earlier item's flow cannot
	 * change the button.
	 */
	private var notifyUpdateJob: Job? = null
	
	override fun onDetached() {
		deinitializePlayer()
	}
	
	override fun onFullyVisible() {
		initializePlayer()
	}
	
	override fun onHidden() {
		deinitializePlayer()
	}

}

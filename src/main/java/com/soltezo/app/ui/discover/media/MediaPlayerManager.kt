/*
 * Keeps one ExoPlayer, built on first use, and a cache of HTTP progressive media sources keyed by
 * URL, so each URL is turned into a source once. Callers set owner, then call play or stop with
 * their own id. Any other id, or a null owner, makes those calls do nothing.
 */
package com.soltezo.app.ui.discover.media

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource

class MediaPlayerManager(
  val context: Context
) {
  val mediaSources = hashMapOf<String, MediaSource>()

  var _player: SimpleExoPlayer? = null
  val player: SimpleExoPlayer
    /**
     * Synchronized so that two threads reading this first do not each build a player. Later reads
     * return the same instance.
     */
    @Synchronized get() {
      if (_player == null) {
        _player = SimpleExoPlayer.Builder(context).build()
      }

      return _player!!
    }

  var owner: Int? = null

  fun createMediaSource(url: String) {
    if (!mediaSources.containsKey(url)) {
      // Create regular http source
      val httpDataSourceFactory: HttpDataSource.Factory =
          DefaultHttpDataSource.Factory()

      // Create media item
      val mediaItem = MediaItem.Builder().setUri(Uri.parse(url)).build()
      mediaSources[url] = ProgressiveMediaSource.Factory(httpDataSourceFactory).createMediaSource(mediaItem)
    }
  }

  fun play(requester: Int) {
    if (owner != null && requester == owner!!) {
      player.setPlayWhenReady(true)
    }
  }

  fun stop(requester: Int) {
    if (owner != null && requester == owner!!) {
      player.stop()
    }
  }
}

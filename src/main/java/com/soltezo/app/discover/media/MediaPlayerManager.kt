/*
 * Keeps one ExoPlayer per video URL, shared through a reference count, and prefetches each
 * requested URL into a disk cache. getExoPlayer builds or reuses the player, raises the count,
 * attaches listeners and starts a background cache write. releaseExoPlayer detaches the listeners,
 * lowers the count and releases the player when the count reaches zero. Players and prefetches
 * read and write through the same AnalyticsCacheProxy.
 */
package com.soltezo.app.discover.media

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.soltezo.app.api.CoroutineDispatchProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MediaPlayerManager @Inject constructor(
  val context: Context,
  val dispatchers: CoroutineDispatchProvider,
  val applicationScope: CoroutineScope,
  fileLocationProvider: FileLocationProvider
) {
  val cache: AnalyticsCacheProxy
  /**
   * Single shared data source used only for prefetch writes. Each CacheWriter run locks on it, so
   * writes never use it concurrently.
   */
  val cacheDataSource: CacheDataSource
  val cacheDataSourceFactory: CacheDataSource.Factory
  /**
   * Released URLs keep their key mapped to null instead of being removed, so the next getExoPlayer
   * call builds a new player.
   */
  val urlToPlayerMap: LinkedHashMap<String, ExoPlayer?> = linkedMapOf()
  /**
   * Counts outstanding ExoContainers per URL. A count that reaches 0 stays in the map and restarts
   * at 1 on the next request.
   */
  val referenceCountMap: LinkedHashMap<String, Int> = linkedMapOf()

  init {
    // LRU eviction caps the cache at 100 * 1024 * 1024 = 104,857,600 bytes and drops the least
    // recently used spans beyond that.
    val evictor = LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024)
    val db = StandaloneDatabaseProvider(context.applicationContext)
    val httpDataSourceFactory = DefaultHttpDataSource.Factory()
    cache = AnalyticsCacheProxy(
      fileLocationProvider, context, evictor, db
    )
    cacheDataSource = CacheDataSource(
      cache,
      httpDataSourceFactory.createDataSource(),
      FileDataSource(),
      CacheDataSink(cache, CacheDataSink.DEFAULT_FRAGMENT_SIZE),
      0,
      null,
    )
    cacheDataSourceFactory = CacheDataSource.Factory()
      .setCache(cache)
      .setUpstreamDataSourceFactory(httpDataSourceFactory)
      .setCacheReadDataSourceFactory(FileDataSource.Factory())
  }

  fun isCacheBeingUsedToPlay(url: String?): Boolean {
    // True once the proxy has served metadata for this key, which with the default cache key
    // factory is the URI string. A null url gives false.
    return url?.let { synchronized(cache.urlsUsed) { cache.urlsUsed.contains(it) } } ?: false
  }

  fun getExoPlayer(
    videoUrl: String,
    listener: Player.Listener?,
    analyticsListener: AnalyticsListener?
  ): ExoContainer {
    var player: ExoPlayer? = urlToPlayerMap[videoUrl]
    if (player == null) {
      player = ExoPlayer.Builder(context).setMediaSourceFactory(
        ProgressiveMediaSource.Factory(
          cacheDataSourceFactory,
          DefaultExtractorsFactory()
        )
      ).build()

      urlToPlayerMap[videoUrl] = player
    }

    // Example: two calls for one URL give counts 1 and then 2, so releaseExoPlayer must be called
    // twice before the player is released.
    val refCount = referenceCountMap[videoUrl]

    // start at 1 or increase the existing count
    if (refCount == null) {
      referenceCountMap[videoUrl] = 1
    } else {
      referenceCountMap[videoUrl] = refCount + 1
    }

    val exoContainer = ExoContainer(
      videoUrl = videoUrl,
      listener = listener,
      exoPlayer = player,
      analyticsListener = analyticsListener,
    )

    // update media url
    player.setMediaItem(MediaItem.fromUri(videoUrl))

    // add listener to player
    listener?.run { player.addListener(this) }

    // cache the url
    val dataSpec = DataSpec(Uri.parse(videoUrl))
    val cacheWriter = CacheWriter(cacheDataSource, dataSpec, null, null)

    // Runs off the caller's thread, so the returned container is ready before caching finishes or
    // fails.
    applicationScope.launch(dispatchers.io) {
      runCatching {
        // All prefetches share cacheDataSource, so the lock makes concurrent requests for
        // different URLs run one after another.
        synchronized(cacheDataSource) {
          cacheWriter.cache()
        }
      }.onFailure { exception ->
        Timber.e(exception)
      }
    }

    analyticsListener?.run { player.addAnalyticsListener(this) }

    return exoContainer
  }

  fun releaseExoPlayer(exoContainer: ExoContainer) {
    exoContainer.run {
      // remove listener and analytics
      listener?.run { exoPlayer.removeListener(this) }
      analyticsListener?.run { exoPlayer.removeAnalyticsListener(this) }

      // decrease reference count
      val refCount = referenceCountMap.getOrElse(videoUrl) { 1 } - 1
      referenceCountMap[videoUrl] = refCount

      // release the player if reference count is 0 and set it to null
      if (referenceCountMap[videoUrl] == 0) {
        exoPlayer.release()

        // this url no longer has a player
        urlToPlayerMap[videoUrl] = null
      }
    }
  }

  class ExoContainer(
    val videoUrl: String,
    val listener: Player.Listener?,
    val exoPlayer: ExoPlayer,
    val analyticsListener: AnalyticsListener?
  ) {

    /**
     * Two containers are equal when the URL, both listeners and the player are equal, so separate
     * requests for one URL with the same listeners compare equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ExoContainer) return false

      if (videoUrl != other.videoUrl) return false
      if (listener != other.listener) return false
      if (exoPlayer != other.exoPlayer) return false
      if (analyticsListener != other.analyticsListener) return false

      return true
    }

    override fun hashCode(): Int {
      // Combines the same four fields as equals, with null listeners counted as 0, so equal
      // containers hash alike.
      var result = videoUrl.hashCode()
      result = 31 * result + (listener?.hashCode() ?: 0)
      result = 31 * result + exoPlayer.hashCode()
      result = 31 * result + (analyticsListener?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "ExoContainer(videoUrl=$videoUrl, listener=$listener, exoPlayer=$exoPlayer, analyticsListener=$analyticsListener)"
    }
  }

}

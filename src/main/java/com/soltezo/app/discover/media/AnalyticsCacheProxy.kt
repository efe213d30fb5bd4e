/*
 * Wraps a SimpleCache kept in a discover-video folder under the app cache directory, and
 * implements Cache by forwarding every call to it. The only added behavior is in
 * getContentMetadata, which first records the requested key in urlsUsed. Callers can then ask
 * whether a key has ever been looked up through this cache. Nothing else in this class reads or
 * changes that set.
 */
package com.soltezo.app.discover.media

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheSpan
import com.google.android.exoplayer2.upstream.cache.ContentMetadata
import com.google.android.exoplayer2.upstream.cache.ContentMetadataMutations
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import java.util.NavigableSet

class AnalyticsCacheProxy(
  fileLocationProvider: FileLocationProvider,
  context: Context,
  evictor: LeastRecentlyUsedCacheEvictor,
  dbProvider: StandaloneDatabaseProvider
) : Cache {
  /**
   * Backing store that every override delegates to. It is built in init and exposed, so other code
   * can reach it directly, which bypasses the key recording.
   */
  val cache: SimpleCache
  /**
   * Filled only by getContentMetadata and never cleared, so it only grows for this instance's
   * lifetime. Writes hold the set's own lock; readers on other threads should lock on it too.
   */
  val urlsUsed = hashSetOf<String>()

  init {
    // SimpleCache locks its folder, so creating a second instance on the same directory while this
    // one is unreleased throws; the owner must keep a single proxy alive.
    cache = SimpleCache(
      File(context.cacheDir, "discover-video"),
      evictor,
      dbProvider
    )
  }

  override fun getCachedBytes(key: String, position: Long, length: Long): Long {
    return cache.getCachedBytes(key, position, length)
  }

  /**
   * The key is recorded before delegating, so a lookup counts even if the wrapped call later
   * throws.
   */
  override fun getContentMetadata(key: String): ContentMetadata {
    synchronized(urlsUsed) {
      urlsUsed.add(key)
    }
    return cache.getContentMetadata(key)
  }

  override fun startReadWriteNonBlocking(key: String, position: Long, length: Long): CacheSpan? {
    return cache.startReadWriteNonBlocking(key, position, length)
  }

  override fun startReadWrite(key: String, position: Long, length: Long): CacheSpan {
    return cache.startReadWrite(key, position, length)
  }

  override fun startFile(key: String, position: Long, length: Long): File {
    return cache.startFile(key, position, length)
  }

  override fun commitFile(file: File, length: Long) {
    cache.commitFile(file, length)
  }

  override fun releaseHoleSpan(holeSpan: CacheSpan) {
    cache.releaseHoleSpan(holeSpan)
  }

  override fun removeSpan(span: CacheSpan) {
    cache.removeSpan(span)
  }

  override fun applyContentMetadataMutations(key: String, mutations: ContentMetadataMutations) {
    cache.applyContentMetadataMutations(key, mutations)
  }

  override fun getCachedLength(key: String, position: Long, length: Long): Long {
    return cache.getCachedLength(key, position, length)
  }

  override fun getUid(): Long = cache.uid

  override fun release() = cache.release()

  override fun addListener(key: String, listener: Cache.Listener): NavigableSet<CacheSpan> = cache.addListener(key, listener)

  override fun removeListener(key: String, listener: Cache.Listener) = cache.removeListener(key, listener)

  override fun getCachedSpans(key: String): NavigableSet<CacheSpan> = cache.getCachedSpans(key)

  override fun getKeys(): Set<String> = cache.keys

  override fun getCacheSpace(): Long = cache.cacheSpace

  /**
   * Removing a resource leaves its key in urlsUsed, so the key still counts as used afterwards.
   */
  override fun removeResource(key: String) = cache.removeResource(key)

  override fun isCached(key: String, position: Long, length: Long): Boolean = cache.isCached(key, position, length)
}

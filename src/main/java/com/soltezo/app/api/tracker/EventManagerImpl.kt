/*
 * Broadcasts analytics events, exceptions and user-session changes to every registered
 * TrackingProvider in registration order. The provider list is guarded by a read-write lock, so
 * dispatch calls can run concurrently while registration runs exclusively. Tap and screen events
 * get a source label taken from the last screen tracked, unless the caller already supplied one.
 * Screen events then become that last screen.
 */
package com.soltezo.app.api.tracker

import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.model.User
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

class EventManagerImpl : EventManager {

  private val trackers = ArrayList<TrackingProvider>()
  private val trackerLock = ReentrantReadWriteLock()
  private var lastScreenTracked: String = ""

  // Use a read lock as a multiple thread lock and a write lock as a way to mutate trackers with a single thread lock.
  private fun withLock(func: () -> Unit, write: Boolean) {
    if (write) {
      val readLock = trackerLock.readLock()

      // Unlock all read locks before we lock the write lock.
      val recursiveReadLockCount = if (trackerLock.writeHoldCount == 0) trackerLock.readHoldCount else 0
      repeat(recursiveReadLockCount) { readLock.unlock() }

      val writeLock = trackerLock.writeLock()
      writeLock.lock()
      try {
        func()
      } finally {
        // Restore the read locks before releasing the write lock.
        repeat(recursiveReadLockCount) { readLock.lock() }
        writeLock.unlock()
      }
    }
    else {
      val readLock = trackerLock.readLock()
      readLock.withLock(func)
    }
  }

  override fun track(trackEvent: TrackEvent) = withLock({
    var parameters = trackEvent.params

    // Label based on the previous screen.
    when (trackEvent) {
      is TrackEvent.Tapped, is TrackEvent.DiscoverTapped -> {
        // TAPPED_FROM is put first so it leads the iteration order. For example, last screen
        // "Home" with params {a=1} gives {TappedFrom=Home, a=1}, while params that already hold
        // TappedFrom pass through unchanged.
        if (parameters?.containsKey(TAPPED_FROM) != true) {
          parameters = LinkedHashMap<String, String>().apply {
            put(TAPPED_FROM, lastScreenTracked)
            if (parameters != null) {
              putAll(parameters)
            }
          }
        }
      }
      is TrackEvent.ViewScreen -> {
        if (parameters?.containsKey(OPENED_FROM) != true) {
          parameters = LinkedHashMap<String, String>().apply {
            put(OPENED_FROM, lastScreenTracked)
            if (parameters != null) {
              putAll(parameters)
            }
          }
        }
        // This is updated after labelling, so OpenedFrom names the screen before this one, and the
        // first screen gets an empty label.
        lastScreenTracked = trackEvent.screen.value
      }
      is TrackEvent.DiscoverViewScreen -> {
        if (parameters?.containsKey(OPENED_FROM) != true) {
          parameters = LinkedHashMap<String, String>().apply {
            put(OPENED_FROM, lastScreenTracked)
            if (parameters != null) {
              putAll(parameters)
            }
          }
        }
        lastScreenTracked = trackEvent.screen
      }
      else -> {
        // Providers take a non-null map, so events without parameters get an empty one.
        if (parameters == null) {
          parameters = mapOf()
        }
      }
    }

    for (tracker in trackers) {
      tracker.track(trackEvent, parameters)
    }
  }, false)

  override fun track(exception: Exception, parameters: Map<String, String>) = withLock({
    for (tracker in trackers) {
      tracker.track(exception, parameters)
    }
  }, false)

  /**
   * The write lock keeps the list from changing during a dispatch. Providers are appended,
   * duplicates included.
   */
  override fun addTracking(vararg tracking: TrackingProvider) = withLock({
    trackers.addAll(tracking.toList())
  }, true)

  override fun newUserSession(user: User) = withLock({
    for (tracker in trackers) {
      tracker.onNewUserSession(user)
    }
  }, false)

  override fun destroyUserSession() = withLock({
    for (tracker in trackers) {
      tracker.onDestroyUserSession()
    }
  }, false)

  override fun mainUiIsStarting() = withLock({
    for (tracker in trackers) {
    }
  }, false)

  override fun appStateUpdated() = withLock({
    for (tracker in trackers) {
    }
  }, false)

  private companion object {
    const val TAPPED_FROM = "TappedFrom"
    const val OPENED_FROM = "OpenedFrom"
  }

}

/*
 * Holds an insertion-ordered list without duplicates and guards every read and write with one
 * coroutine Mutex. Items enter through add or addAll and leave from the front through removeFirst,
 * or all at once through clear.
 */
package com.soltezo.app.util

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutexHandler<T> {
    private val mutex = Mutex()
    private val list = arrayListOf<T>()

    suspend fun add(it: T) {
        mutex.withLock {
            // Add to queue if not already present
            if (!list.contains(it)) {
                list.add(it)
            }
        }
    }

    /**
     * Duplicates inside the argument are also dropped: adding [a, b, a] to an empty list yields
     * [a, b].
     */
    suspend fun addAll(it: List<T>) {
        mutex.withLock {
            // Add to queue if not already present
            it.forEach { t ->
                if (!list.contains(t)) {
                    list.add(t)
                }
            }

        }
    }

    suspend fun clear() {
        mutex.withLock {
            list.clear()
        }
    }

    /**
     * Mutex is not reentrant, so the predicate must not call back into this handler.
     */
    suspend fun exists(t: (T) -> Boolean): Boolean {
        mutex.withLock {
            return list.any { t(it) }
        }
    }

    suspend fun find(t: (T) -> Boolean): T? {
        mutex.withLock {
            list.forEach {
                if (t(it)) return it
            }
            return null
        }
    }

    suspend fun getFirstOrNull(): T? {
        mutex.withLock {
            return list.firstOrNull()
        }
    }

    suspend fun removeFirst() {
        mutex.withLock {
            if (list.isNotEmpty()) {
                list.removeFirst()
            }
        }
    }
}

package com.soltezo.app.core.services.logger

import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Implementation of a [Logger] to allow us to broadcast log messages to multiple logging providers.
 *
 */
class LoggerManagerImpl : Logger {
    /**
     * Read under the read lock and changed only under the write lock, through withLock.
     */
    val loggers = arrayListOf<LoggerProvider>()
    val loggerLock = ReentrantReadWriteLock()

    override fun info(message: String) {
        // The read lock lets threads log at once. If a provider throws, later providers miss the
        // message and the exception reaches the caller.
        withLock(function = {
            loggers.forEach {
                it.info(message)
            }
        }, writeLock = false)
    }

    override fun error(message: String) {
        withLock(function = {
            loggers.forEach {
                it.error(message)
            }
        }, writeLock = false)
    }

    /**
     * Performs the provided [function] while using read or write locks dependent on if the function
     * is doing a structural mutation operation or a mutation-free element operation on the [loggers].
     *
     * @param writeLock Controls if the locking done to protect the underlying structure is taking
     *                  place against the read or write contexts.
     * @param function Body of the operation to be performed while inside the locking code block.
     */
    fun withLock(function: () -> Unit, writeLock: Boolean) =
        loggerLock.run {
            // ReentrantReadWriteLock cannot upgrade a read hold to a write hold; the thread would
            // wait on itself forever. Read holds are dropped first and restored afterwards.
            var capturedReadHold = 0

            if (writeLock) {
                // Remove and cache any existing read locks we have. If we don't do this, this will
                // not be allowed next, as it changes data versus just referencing it.
                with (readLock()) {
                    // A thread that already holds the write lock can re-lock it, so its read holds
                    // stay.
                    capturedReadHold = if (writeHoldCount == 0) readHoldCount else 0

                    repeat(capturedReadHold) {
                        unlock()
                    }
                }

                // Obtain our write lock.
                with (writeLock()) {
                    lock()

                    try {
                        // Run our write operation after obtaining a global write lock. This will be
                        // ran in a mutually exclusive fashion.
                        function()
                    } finally {
                        // Restore any read holds we had before modifying our register.
                        repeat(capturedReadHold) {
                            // Re-obtain the read holds which were previously held before the modification.
                            readLock().lock()
                        }

                        // Read holds are restored before the write lock is released, so no other
                        // writer gets in between.
                        unlock()
                    }
                }
            } else {
                with (readLock()) {
                    // Blocks only while another thread holds the write lock.
                    lock()

                    try {
                        // If another thread is handling a modification operation we will block.
                        // This applies to all other read operations as well as those from this call.
                        function()
                    } finally {
                        unlock()
                    }
                }
            }
        }
}

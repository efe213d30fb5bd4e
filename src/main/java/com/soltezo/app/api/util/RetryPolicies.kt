package com.soltezo.app.api.util

import kotlinx.coroutines.delay

/**
 * setTimesPolicy - Executes the block until it is successful or fails with the list of delays
 * @param delays The list of delays between each retry
 * @param block The action to be executed
 * @return In case of success :- true, Failure :- false
 */
internal suspend fun retrySetTimesPolicy(
    delays: List<Long>,
    block: suspend () -> Boolean
): Boolean {
    // The block runs up to delays.size + 1 times; with an empty list it runs once.
    if (block()) {
        return true
    }
    for (delayLong in delays) {
        delay(delayLong)
        if (block()) {
            return true
        }
    }
    return false
}

/**
 * exponentialBackoffPolicy - Executes the block until it is successful or reach a maximum retry count.
 * The delay after each failed try is multiplied by initialDelayFactor, capped at maxDelay.
 * @param count the block is tried at most count - 1 times
 * @param initialDelay DelayTime of first retry in ms
 * @param maxDelay Max DelayTime of nth retry in ms
 * @param initialDelayFactor Expo series multiplication factor
 *
 * @param  block The action to be performed
 * @return In case of success :- true, Failure :- false
 */
internal suspend fun retryWithExponentialBackoffPolicy(
    count: Int,
    initialDelay: Long,
    maxDelay: Long,
    initialDelayFactor: Int,
    block: suspend () -> Boolean
): Boolean {
    var nextDelay = initialDelay
    // The block runs at most count - 1 times, with a delay after every failed try. A count of 1 or
    // less never runs it and returns false. For example, initialDelay 100, factor 2 and maxDelay
    // 500 give delays of 100, 200, 400 and then 500.
    repeat(count - 1) {
        if (block()) {
            return true
        }
        delay(nextDelay)
        nextDelay = minOf(
            (initialDelayFactor * nextDelay),
            maxDelay
        )
    }
    return false
}

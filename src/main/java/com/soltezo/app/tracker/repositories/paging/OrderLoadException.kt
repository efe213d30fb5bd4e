package com.soltezo.app.tracker.repositories.paging

import com.soltezo.app.api.data.DataResult

/**
 * An exception wrapping the [DataResult.Failure] returned when fetching paged orders.
 */
data class OrderLoadException(val failureResult: DataResult.Failure) : Exception()

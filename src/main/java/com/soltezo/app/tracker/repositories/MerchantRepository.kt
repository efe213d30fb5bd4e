/*
 * Forwards a merchant search, with its result limit and search term, to the tracker service and
 * returns its result unchanged.
 */
package com.soltezo.app.tracker.repositories

import com.soltezo.app.database.db.AppDatabase
import com.soltezo.app.tracker.repositories.api.TrackerServiceImpl
import javax.inject.Inject

class MerchantRepository @Inject constructor(
    val db: AppDatabase,
    val trackerService: TrackerServiceImpl
) {
    suspend fun searchMerchant(limit: Int, searchTerm: String) = trackerService.searchMerchant(limit, searchTerm)
}

package com.soltezo.app.tracker.repositories

import com.soltezo.app.database.db.AppDatabase
import com.soltezo.app.tracker.repositories.api.TrackerServiceImpl

/**
 * Holds the database and tracker service; declares no members of its own.
 */
class MerchantRepository(
    val db: AppDatabase,
    val trackerService: TrackerServiceImpl
)

/*
 * Keeps a local table of followed merchants in step with the server, and stores when the following
 * feed was last viewed. Follow and unfollow change the table first and then call the service. On
 * success the table is replaced with the server's list; on failure the local change is undone. A
 * collector started at construction refetches the list when a new session begins, and clears the
 * table and stored time when the session is destroyed.
 */
package com.soltezo.app.discover.repositories

import android.content.SharedPreferences
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.SessionManager.Event
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.data.DataResult.Failure
import com.soltezo.app.api.data.DataResult.Success
import com.soltezo.app.database.db.AppDatabase
import com.soltezo.app.database.model.FollowMerchant
import com.soltezo.app.discover.repositories.api.DiscoverServiceImpl
import com.soltezo.app.discover.repositories.model.FollowMerchantResponse
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DiscoverFollowRepository @Inject constructor(
    val db: AppDatabase,
    val discoverService: DiscoverServiceImpl,
    sessionManager: SessionManager,
    dispatchers: CoroutineDispatchProvider,
    applicationScope: CoroutineScope,
    val sharedPreferences: SharedPreferences
) {
    init {
        // Collection runs on the io dispatcher in applicationScope, so it starts as soon as the
        // repository is injected and lasts as long as that scope.
        applicationScope.launch(dispatchers.io) {
            sessionManager.events.collect {
                when (it) {
                    Event.NEW_SESSION -> getFollowedMerchants()
                    Event.DESTROY_SESSION -> {
                        db.discoverFollowingDao().deleteAll()
                        saveLastFollowFeedViewedTime(null)
                    }
                    else -> Unit
                }
            }
        }
    }

    suspend fun unfollowMerchant(merchantId: String): DataResult<List<FollowMerchantResponse>> {
        // Cache merchant before deleting
        val discoverFollowingDao = db.discoverFollowingDao()
        // The row is read before deleting so that a failed call can reinsert it with its stored
        // fields; if there is no row, a FollowMerchant holding only the id is used instead.
        val merchant = discoverFollowingDao.getMerchantById(merchantId)
            ?: FollowMerchant(id = merchantId)
        // Optimistic update, delete locally
        discoverFollowingDao.deleteMerchant(merchantId)
        // Send request to API
        val result = discoverService.unfollowMerchant(merchantId)
        // A result that is neither Success nor Failure is returned as is, and the optimistic
        // delete stays in place.
        if (result is Success) {
            updateFollowedMerchants(result.value)
        } else if (result is Failure) {
            // revert delete
            discoverFollowingDao.insertMerchant(merchant)
        }
        return result
    }

    suspend fun followMerchant(merchantId: String): DataResult<List<FollowMerchantResponse>> {
        // Save locally
        db.discoverFollowingDao().insertMerchant(FollowMerchant(id = merchantId))
        // Send request to API
        val result = discoverService.followMerchant(merchantId)
        if (result is Success) {
            updateFollowedMerchants(result.value)
        } else if (result is Failure) {
            // Revert local insert
            db.discoverFollowingDao().deleteMerchant(merchantId)
        }
        return result
    }

    suspend fun getFollowedMerchants(): DataResult<List<FollowMerchantResponse>> {
        val result = discoverService.getFollowedMerchants()
        if (result is Success) {
            updateFollowedMerchants(result.value)
        }
        return result
    }

    /**
     * The direction is chosen from local state: if the merchant has a row, it is unfollowed,
     * otherwise it is followed.
     */
    suspend fun followUnfollowMerchant(merchantId: String): DataResult<List<FollowMerchantResponse>> =
        if (db.discoverFollowingDao().getMerchantById(merchantId) != null) {
            unfollowMerchant(merchantId)
        } else {
            followMerchant(merchantId)
        }

    suspend fun updateFollowedMerchants(merchantList: List<FollowMerchantResponse>?) {
        if (merchantList != null) {
            // Responses whose merchant is null are dropped, so three responses with one null
            // merchant give two rows.
            val list = merchantList.mapNotNull { it.merchant }
            db.discoverFollowingDao().updateMerchantList(ArrayList(list))
        } else {
            // If null, follow merchants are cleared
            db.discoverFollowingDao().deleteAll()
        }
    }

    /**
     * A null time removes the key, so no stale time survives a destroyed session; otherwise the
     * time is stored as epoch milliseconds.
     */
    fun saveLastFollowFeedViewedTime(lastViewTime: Date?) {
        if (lastViewTime == null) {
            sharedPreferences.edit().remove("following_feed_last_view_time").apply()
        } else {
            sharedPreferences.edit()?.putLong("following_feed_last_view_time", lastViewTime.time)
                ?.apply()
        }
    }
}

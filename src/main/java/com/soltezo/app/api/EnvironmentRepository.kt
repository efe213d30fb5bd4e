/*
 * Keeps a persisted staging-or-production choice and applies it to a StageInterceptor's host
 * fields. changeToStaging and changeToProduction store the flag in private SharedPreferences and
 * then set the interceptor hosts. loadEnvironment reads the stored flag back and makes the same
 * assignments. All three switch to Dispatchers.Main, so the flag and the interceptor fields are
 * written from the main thread.
 */
package com.soltezo.app.api

import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.MainThread

import com.soltezo.app.api.interceptors.StageInterceptor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EnvironmentRepository(
    application: Context,
    val dispatchers: CoroutineDispatchProvider,
    val hostInterceptor: StageInterceptor
) {

    val sharedPrefs: SharedPreferences =
        application.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Stays false until loadEnvironment or one of the change methods runs, so read it only after
     * one of them.
     */
    var isStagingEnabled: Boolean = false
        private set

    @MainThread
    suspend fun changeToProduction() = withContext(Dispatchers.Main) {
        // apply() writes to disk asynchronously, but the in-memory value updates at once, so a
        // later loadEnvironment sees it.
        sharedPrefs.edit().putBoolean(IS_STAGING, false).apply()
        // Production clears both hosts to null instead of assigning values, the same as
        // loadEnvironment's non-staging branch.
        hostInterceptor.host = null
        hostInterceptor.webHost = null
        isStagingEnabled = false
    }

    @MainThread
    suspend fun changeToStaging() = withContext(Dispatchers.Main) {
        sharedPrefs.edit().putBoolean(IS_STAGING, true).apply()
        hostInterceptor.host = hostInterceptor.stagingHost
        hostInterceptor.webHost = hostInterceptor.stagingWebHost
        isStagingEnabled = true
    }

    suspend fun loadEnvironment() = withContext(Dispatchers.Main) {
        // Defaults to false when the key was never written, so a first launch uses production.
        val isStaging = sharedPrefs.getBoolean(IS_STAGING, false)
        if (isStaging) {
            hostInterceptor.host = hostInterceptor.stagingHost
            hostInterceptor.webHost = hostInterceptor.stagingWebHost
        } else {
            hostInterceptor.host = null
            hostInterceptor.webHost = null
        }
        isStagingEnabled = isStaging
    }

    companion object {
        private const val SHARED_PREFS_NAME = "EnvironmentPreferences"
        private const val IS_STAGING = "isStaging"
    }
}

/*
 * Keeps at most one PersonalizedOnboardingInfo as Gson JSON in a private SharedPreferences file.
 * Saving wipes the whole file before writing, and so does finding an expired entry. A read returns
 * the entry only when its email key matches, or the caller's key is blank, and it passes the
 * isDaysAgo(8) check. Every exception is swallowed, and a read then yields null.
 */
package com.soltezo.app.ui.onboarding

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.soltezo.app.database.model.PersonalizedOnboardingInfo
import com.soltezo.app.extensions.isDaysAgo
import java.util.Date
import javax.inject.Inject

class OnboardingRepository @Inject constructor(applicationContext: Context) {
    private val sharedPrefs: SharedPreferences =
        applicationContext.getSharedPreferences(
            ONBOARDING_INFO_PREFERENCE_FILE,
            Context.MODE_PRIVATE
        )

    fun savePersonalizedOnboardingInfo(info: PersonalizedOnboardingInfo) {
        try {
            // Clearing first removes every key in this preference file, so only the new entry
            // remains.
            clearPersonalizedOnboardingInfo()

            val json = Gson().toJson(info)

            // apply() writes to disk in the background, but the in-memory value is updated at
            // once, so an immediate read sees it.
            sharedPrefs.edit().putString(ONBOARDING_INFO_KEY, json).apply()
        } catch (ex: Exception) {
        }
    }

    fun clearPersonalizedOnboardingInfo() {
        try {
            sharedPrefs.edit().clear().apply()
        } catch (ex: Exception) {
        }
    }

    fun checkForPersonalizedOnboardingInfo(emailKey: String): PersonalizedOnboardingInfo? {
        try {
            val json = sharedPrefs.getString(ONBOARDING_INFO_KEY, null)
            if (json != null) {
                val personalizedOnboardingInfo =
                    Gson().fromJson(json, PersonalizedOnboardingInfo::class.java)

                // A blank key matches any saved user
                val matchingSavedUser =
                    if (emailKey.isNotBlank() && personalizedOnboardingInfo.emailKey != emailKey) {
                        // A mismatched key returns null but leaves the stored entry in place.
                        null
                    } else {
                        personalizedOnboardingInfo
                    }

                matchingSavedUser?.let {
                    // Date reads timeSaved as epoch milliseconds. An entry that isDaysAgo(8) marks
                    // as stale is deleted, so later reads find nothing to parse.
                    if (Date(it.timeSaved).isDaysAgo(8)) {
                        clearPersonalizedOnboardingInfo()
                        return null
                    } else {
                        return it
                    }
                }
            }
        } catch (ex: Exception) {
            // Malformed JSON or a preferences error yields null, the same result as having no
            // entry.
            return null
        }

        return null
    }

    companion object {
        private const val ONBOARDING_INFO_PREFERENCE_FILE = "onboarding_info_preference_file"
        private const val ONBOARDING_INFO_KEY = "onboarding_info_key"
    }
}

/*
 * Reads the stored settings row from the settings table through Room.
 */
package com.soltezo.app.core.repositories.db

import androidx.room.Dao
import androidx.room.Query

import com.soltezo.app.core.repositories.db.model.Settings

@Dao
internal interface SettingsDao {
    /**
     * Null when the table is empty; Room maps only the first row.
     */
    @Query("SELECT * from settings_table")
    fun getSettings(): Settings?
}

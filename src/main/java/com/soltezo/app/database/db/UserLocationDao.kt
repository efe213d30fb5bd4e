/*
 * Room DAO for userLocationTable: it writes with REPLACE, reads a row once or as a Flow that emits
 * again when the table changes, and clears the table.
 */
package com.soltezo.app.database.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.soltezo.app.database.model.UserLocationModel
import kotlinx.coroutines.flow.Flow

@Dao
interface UserLocationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upInsertUserLocation(userLocationModel: UserLocationModel)

    /**
     * Room returns the first row it reads, or null when the table is empty.
     */
    @Query("SELECT * from userLocationTable")
    suspend fun getUserLocation(): UserLocationModel?

    @Query("DELETE FROM userLocationTable")
    suspend fun deleteAll()

    @Query("SELECT * FROM userLocationTable")
    fun observeUserLocation(): Flow<UserLocationModel>
}

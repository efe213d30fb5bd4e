/*
 * Room DAO for variable onboarding cards: it inserts with REPLACE on conflict, streams the whole
 * table as a list Flow, and clears it.
 */
package com.soltezo.app.database.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.soltezo.app.database.model.VariableOnboardingCard
import kotlinx.coroutines.flow.Flow

@Dao
interface VariableOnboardingCardDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVOCard(variableOnboardingCard: VariableOnboardingCard)

    /**
     * Emits again on every change to variable_onboarding_card_table.
     */
    @Query("SELECT * FROM variable_onboarding_card_table")
    fun observeVOCards(): Flow<List<VariableOnboardingCard>>

    /**
     * This is not a suspend function, so the delete blocks the calling thread, and Room refuses it
     * on the main thread by default.
     */
    @Query("DELETE FROM variable_onboarding_card_table")
    fun deleteAll()
}

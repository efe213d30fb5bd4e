/*
 * Contract for streaming the stored variable onboarding cards and adding one card at a time.
 */
package com.soltezo.app.growth.repositories

import com.soltezo.app.database.model.VariableOnboardingCard
import kotlinx.coroutines.flow.Flow

interface VariableOnboardingRepository {

    fun observeVOCards(): Flow<List<VariableOnboardingCard>>

    suspend fun insertVOCard(voCard: VariableOnboardingCard)
}

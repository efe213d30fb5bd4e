/*
 * Implements the card repository on the app database's card DAO and runs every database call on
 * the IO dispatcher. At construction it launches a collector in the application scope that listens
 * to session events. Each time the session manager emits DESTROY_SESSION, the collector deletes
 * all stored cards, so cards from one session do not carry into the next.
 */
package com.soltezo.app.growth.repositories

import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.database.db.AppDatabase
import com.soltezo.app.database.model.VariableOnboardingCard
import com.soltezo.app.inject.ApplicationScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VariableOnboardingRepositoryImpl @Inject constructor(
    val db: AppDatabase,
    val sessionManager: SessionManager,
    val dispatchers: CoroutineDispatchProvider,
    @ApplicationScope applicationScope: CoroutineScope
) : VariableOnboardingRepository {

    init {
        // Clears the stored cards when the session is destroyed
        applicationScope.launch(dispatchers.io) {
            sessionManager.events.collect { event ->
                when (event) {
                    SessionManager.Event.DESTROY_SESSION -> db.variableOnboardingCardDao().deleteAll()
                    else                                 -> {}
                }
            }
        }
    }

    override fun observeVOCards(): Flow<List<VariableOnboardingCard>> {
        // flowOn runs the DAO query upstream on IO, while collectors receive the lists in their
        // own context.
        return db.variableOnboardingCardDao().observeVOCards().flowOn(dispatchers.io)
    }

    override suspend fun insertVOCard(voCard: VariableOnboardingCard) {
        withContext(dispatchers.io) {
            db.variableOnboardingCardDao().insertVOCard(voCard)
        }
    }
}

/*
 * Serves branding from the local notification store and refreshes it from the remote API. Both
 * reads, the one-shot getBranding and the observed flow, convert database values through the
 * mapper, and flowOn moves the flow's upstream work, including the mapping, onto the IO
 * dispatcher. fetchBranding pulls branding from the API, maps it to the database form and inserts
 * it into the store.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.Branding
import com.syvinor.shake.internal.utils.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class BrandingRepositoryImpl(
    private val api: ShakeApi,
    private val db: NotificationRepository,
    private val mapper: BrandingMapper
) : BrandingRepository {

    override fun observeBranding(): Flow<Branding> {
        return db.observeBranding().map { mapper.toBranding(it) }.flowOn(Dispatchers.IO)
    }

    override fun getBranding(): Branding {
        return mapper.toBranding(db.getBranding())
    }

    override suspend fun fetchBranding() {
        // Any exception from the API call, the mapping or the insert is logged and swallowed, so
        // callers cannot tell a failed fetch from a successful one.
        try {
            val branding = api.getBranding()
            db.insertBranding(mapper.toDbBranding(branding))
        } catch (ex: Exception) {
            Logger2.logError("Failed to fetch branding", ex)
        }
    }
}

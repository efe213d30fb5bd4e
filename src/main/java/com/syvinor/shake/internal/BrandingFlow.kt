package com.syvinor.shake.internal

import com.syvinor.shake.internal.data.db.models.DbBranding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Re-reads the branding from the database each time the source flow emits.
internal class BrandingFlow(private val flow: Flow<Boolean>, private val helper: ShakeDatabaseHelper) :
    Flow<DbBranding?> {
    /**
     * Every collect subscribes to the source anew, so each collector gets its own re-reads.
     */
    override suspend fun collect(collector: FlowCollector<DbBranding?>) {
        flow.collect(BrandingFlowCollector(collector, helper))
    }
}

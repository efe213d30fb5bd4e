/*
 * Feeds BrandingFlow: each Boolean signal triggers one branding read, and the nullable result goes
 * downstream; the flag's value is ignored.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.data.db.models.DbBranding
import kotlinx.coroutines.flow.FlowCollector

internal class BrandingFlowCollector(
    private val collector: FlowCollector<DbBranding?>,
    private val helper: ShakeDatabaseHelper
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val branding = helper.getBranding()
        collector.emit(branding)
    }
}

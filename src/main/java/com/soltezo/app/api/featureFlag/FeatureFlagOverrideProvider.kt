/*
 * Exposes the stored feature-flag overrides and a sort choice as flows, with suspend calls to save
 * or remove one override, set the sort and clear everything.
 */
package com.soltezo.app.api.featureFlag

import kotlinx.coroutines.flow.Flow

interface FeatureFlagOverrideProvider {
    val sortOption: Flow<SortOption>
    val overrides: Flow<Map<FeatureFlagType, Set<String>>>
    suspend fun saveOverride(type: FeatureFlagType, values: Set<String>)
    suspend fun setSort(sortOption: SortOption)
    suspend fun removeOverride(type: FeatureFlagType)
    suspend fun clear()
}

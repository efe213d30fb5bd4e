package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.Branding
import kotlinx.coroutines.flow.Flow

internal interface BrandingRepository {
    fun observeBranding(): Flow<Branding>
    fun getBranding(): Branding
    suspend fun fetchBranding()
}

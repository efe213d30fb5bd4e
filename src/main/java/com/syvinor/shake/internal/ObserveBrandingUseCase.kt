/*
 * Exposes the branding repository's stream of branding values as a use case that takes no
 * parameters.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.Branding
import kotlinx.coroutines.flow.Flow

internal class ObserveBrandingUseCase(private val brandingRepository: BrandingRepository) : UseCase<Unit, Flow<Branding>>() {

    override fun execute(params: Unit?) = brandingRepository.observeBranding()
}

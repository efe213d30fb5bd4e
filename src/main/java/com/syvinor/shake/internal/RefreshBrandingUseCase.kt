/*
 * Fetches branding through BrandingRepository as a suspend call, ignoring params.
 */
package com.syvinor.shake.internal

internal class RefreshBrandingUseCase(
    private val brandingRepository: BrandingRepository,
) : SuspendUseCase<Unit, Unit>() {
    override suspend fun execute(params: Unit?) {
        brandingRepository.fetchBranding()
    }
}

package com.soltezo.app.resolve.repositories.util

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Implementation of the [ResolveDevOptions] interface that provides control over
 * mocked data for Resolve-related features.
 */
@Singleton
class ResolveDevOptionsImpl @Inject constructor() : ResolveDevOptions {
    /**
     * Every flag starts false, so mocks and the forced email flow stay off until set.
     */
    override var enableResolveMockedDataSources: Boolean = false
    override var enablePhoneVerificationMockedDataSources: Boolean = false
    override var forceReturnsEmailFlow: Boolean = false
}

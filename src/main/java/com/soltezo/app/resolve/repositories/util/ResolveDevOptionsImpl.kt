package com.soltezo.app.resolve.repositories.util

/**
 * Implementation of the [ResolveDevOptions] interface that provides control over
 * mocked data for Resolve-related features.
 */
class ResolveDevOptionsImpl : ResolveDevOptions {
    /**
     * Every flag starts false, so mocks and the forced email flow stay off until set.
     */
    override var enableResolveMockedDataSources: Boolean = false
    override var enablePhoneVerificationMockedDataSources: Boolean = false
    override var forceReturnsEmailFlow: Boolean = false
}

package com.soltezo.app.resolve.repositories.util

/**
 * Interface for development options related to Resolve Mocked data Sources.
 */
interface ResolveDevOptions {
    /**
     * Flag to enable/disable mocked data sources for resolving scenarios.
     */
    var enableResolveMockedDataSources: Boolean

    /**
     * Flag to enable/disable mocked data sources for phone verification.
     */
    var enablePhoneVerificationMockedDataSources: Boolean

    /**
     * Flag to Forcefully trigger email flow for returns
     * regardless of returnability
     */
    var forceReturnsEmailFlow: Boolean
}

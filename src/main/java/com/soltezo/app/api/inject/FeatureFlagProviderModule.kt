package com.soltezo.app.api.inject

import dagger.Module

/**
 * Dagger module; its class body declares no provider methods.
 */
@Module
class FeatureFlagProviderModule

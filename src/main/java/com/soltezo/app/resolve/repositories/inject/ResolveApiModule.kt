package com.soltezo.app.resolve.repositories.inject

import dagger.Module

/**
 * Dagger module for the Resolve API dependencies.
 */
@Module
class ResolveApiModule

package com.soltezo.app.resolve.repositories.inject

/**
 * Dagger module for Moshi-related dependencies of the Resolve API.
 */
class ResolveMoshiModule

package com.soltezo.app.api.inject

import dagger.Module

/**
 * Dagger module that builds the base Moshi and its Retrofit converter.
 */
@Module
class ApiMoshiModule

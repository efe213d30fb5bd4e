package com.soltezo.app.api.inject

import dagger.Module

/**
 * Dagger module; an instance is passed to each of its provider functions.
 */
@Module
class ApiDataModule

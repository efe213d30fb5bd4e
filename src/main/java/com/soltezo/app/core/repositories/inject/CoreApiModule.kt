package com.soltezo.app.core.repositories.inject

/**
 * Holds no state; the factory methods take an instance but never read it.
 */
class CoreApiModule

package com.soltezo.app.core.repositories.inject

/**
 * Holds no state; the provider methods take an instance but never read it.
 */
class CoreMoshiModule

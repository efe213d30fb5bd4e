package com.soltezo.app.deeplinks.inject

/**
 * Has no members; provideDeeplinkManager takes an instance as its first argument.
 */
class DeeplinkModule

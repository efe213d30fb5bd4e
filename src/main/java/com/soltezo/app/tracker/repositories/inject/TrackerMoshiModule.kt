package com.soltezo.app.tracker.repositories.inject

/**
 * Holds no state. Its provider methods ignore the instance passed to them.
 */
class TrackerMoshiModule

package com.soltezo.app.tracker.repositories.inject

/**
 * Holds no state. The provider methods accept an instance but never read it.
 */
class TrackerApiModule

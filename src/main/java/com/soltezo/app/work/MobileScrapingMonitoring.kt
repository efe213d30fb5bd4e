package com.soltezo.app.work

/**
 * Empty class with no members, state or behavior of its own.
 */
class MobileScrapingMonitoring

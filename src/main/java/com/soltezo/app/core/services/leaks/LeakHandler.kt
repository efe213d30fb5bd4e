package com.soltezo.app.core.services.leaks

/**
 * Interface which acts as an empty signal for the leak detection service.
 */
interface LeakHandler

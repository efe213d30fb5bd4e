/*
 * Leak handler that does nothing; the interface declares no members.
 */
package com.soltezo.app.core.services.leaks

import javax.inject.Inject

class EmptyLeakHandler @Inject constructor() : LeakHandler

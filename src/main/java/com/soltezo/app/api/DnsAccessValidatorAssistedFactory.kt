/*
 * Dagger assisted factory that builds a new DnsAccessValidator on each create() call.
 */
package com.soltezo.app.api

import dagger.assisted.AssistedFactory

/**
 * Factory for [DnsAccessValidator].
 */
@AssistedFactory
fun interface DnsAccessValidatorAssistedFactory {
    fun create(): DnsAccessValidator
}

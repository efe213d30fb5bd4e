package com.soltezo.app.api

/**
 * Factory for [DnsAccessValidator].
 */
fun interface DnsAccessValidatorAssistedFactory {
    /**
     * Each call must return a new instance, since a Thread can be started only once.
     */
    fun create(): DnsAccessValidator
}

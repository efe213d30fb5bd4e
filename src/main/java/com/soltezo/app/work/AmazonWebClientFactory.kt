package com.soltezo.app.work

/**
 * Single-method interface, so a lambda taking an operation can act as the factory.
 */
fun interface AmazonWebClientFactory {

    fun create(operation: AmazonWebClient.Operation): AmazonWebClient
}

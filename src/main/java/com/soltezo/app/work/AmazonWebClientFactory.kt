/*
 * Dagger assisted factory creating an AmazonWebClient for a given Operation.
 */
package com.soltezo.app.work

import dagger.assisted.AssistedFactory

@AssistedFactory
fun interface AmazonWebClientFactory {

    fun create(operation: AmazonWebClient.Operation): AmazonWebClient
}

/*
 * Collects the flow, showing a remove-email confirmation popup for each emitted Email.
 */
package com.soltezo.app.ui.profile

import com.soltezo.app.api.model.Email
import kotlinx.coroutines.flow.Flow

suspend fun observeRemoveEmail(flow: Flow<Email>, fragment: CollectionsProfileFragment) {
    flow.collect(RemoveEmailCollector(fragment))
}

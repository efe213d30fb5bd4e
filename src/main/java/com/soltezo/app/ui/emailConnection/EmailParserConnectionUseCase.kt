/*
 * Contract for watching one email address's connection state as a flow.
 */
package com.soltezo.app.ui.emailConnection

import com.soltezo.app.api.model.Email
import kotlinx.coroutines.flow.Flow

interface EmailParserConnectionUseCase {
    fun receiveUpdates(email: String): Flow<Email?>
}

/*
 * Collects the session user and keeps a count of connected and verified emails. It forces an order
 * refresh only when that count changes between two signed-in emissions.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.api.model.User

internal val OrderHistoryViewModel.handleOnResumeUserFlow: suspend () -> Unit
    get() =
        {
            sessionManager.userFlow.collect { user ->
                if (user == null) {
                    // Signing out clears the baseline. The next user's first emission then only
                    // records a count and does not refresh.
                    numberOfConnectedEmails = null
                } else {
                    // refresh orders when the number of connected and verified emails changes
                    val currentNumberOfConnectedEmails =
                        user.connectedAndVerifiedEmails().size

                    // The first emission sets the baseline. Going from 2 to 3 emails refreshes,
                    // while 2 followed by 2 does not.
                    if (numberOfConnectedEmails == null) {
                        numberOfConnectedEmails = currentNumberOfConnectedEmails
                    } else if (numberOfConnectedEmails != currentNumberOfConnectedEmails) {
                        numberOfConnectedEmails = currentNumberOfConnectedEmails
                        refreshOrders(force = true)
                    }
                }
            }
        }

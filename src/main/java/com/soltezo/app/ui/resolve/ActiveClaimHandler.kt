/*
 * Keeps the Hilt component for the current claim. newClaim() builds a fresh one seeded with issue
 * data and replaces any earlier one, and getData() reads the claim data through an entry point.
 * Until newClaim() runs, getData() takes the fallback path.
 */
package com.soltezo.app.ui.resolve

import com.soltezo.app.inject.ActiveClaimComponent
import com.soltezo.app.inject.ActiveClaimComponentBuilder
import com.soltezo.app.inject.ActiveClaimEntryPoint
import com.soltezo.app.resolve.model.ResolveFlowIssueObject
import dagger.hilt.EntryPoints
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

class ActiveClaimHandler(
    public val activeClaimComponentBuilder: Provider<ActiveClaimComponentBuilder>
) : GeneratedComponent {
    var activeClaimComponent: ActiveClaimComponent? = null

    // Falls back to empty claim data, after notifying the caller, when no claim is active
    fun getData(onNoActiveClaim: () -> Unit): ActiveClaimData {
        return activeClaimComponent?.let { EntryPoints.get(it, ActiveClaimEntryPoint::class.java).getData() }
            ?: run {
                onNoActiveClaim()
                ActiveClaimData(ResolveFlowIssueObject())
            }
    }

    fun newClaim(data: ResolveFlowIssueObject) {
        // Each call asks the provider for a new builder, and the old component is dropped, not
        // reset.
        activeClaimComponent = activeClaimComponentBuilder.get().setIssueData(data).build()
    }
}

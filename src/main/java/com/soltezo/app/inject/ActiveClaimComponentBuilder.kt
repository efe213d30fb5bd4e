/*
 * Hilt builder for ActiveClaimComponent: a ResolveFlowIssueObject must be bound through
 * setIssueData before build creates the component.
 */
package com.soltezo.app.inject

import com.soltezo.app.resolve.model.ResolveFlowIssueObject
import dagger.BindsInstance
import dagger.hilt.DefineComponent

@DefineComponent.Builder
interface ActiveClaimComponentBuilder {
    fun setIssueData(
            @BindsInstance issueData: ResolveFlowIssueObject
    ): ActiveClaimComponentBuilder

    fun build(): ActiveClaimComponent
}

package com.soltezo.app.inject

import com.soltezo.app.resolve.model.ResolveFlowIssueObject
import com.soltezo.app.ui.resolve.ActiveClaimData
import com.soltezo.app.ui.resolve.ActiveClaimHandler
import dagger.Module
import dagger.Provides
import dagger.hilt.android.scopes.ActivityRetainedScoped
import javax.inject.Provider
import javax.inject.Scope

/** One ActiveClaimData per active-claim component: every screen of the claim reads and fills the same one. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActiveClaimScoped

@Module
object ActiveClaimModule {
    @Provides
    @ActivityRetainedScoped
    fun provideActiveClaimHandler(builder: Provider<ActiveClaimComponentBuilder>) = ActiveClaimHandler(builder)
}

@Module
object ActiveClaimDataModule {
    @Provides
    @ActiveClaimScoped
    fun provideActiveClaimData(issueData: ResolveFlowIssueObject) = ActiveClaimData(issueData)
}

/*
 * Supplies the application-wide coroutine scope for dependency injection. The static provider and
 * get each build a new scope on every call, backed by a SupervisorJob.
 */
package com.soltezo.app.api.inject;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.ContextScope;

public final class ApiModule_ProvideApplicationScopeFactory implements Provider {
    public static ContextScope provideApplicationScope(ApiModule apiModule) {
        // Dereferences the module so that a null module throws NullPointerException before any
        // scope is built.
        apiModule.getClass();
        // With a SupervisorJob, a failing child coroutine does not cancel its siblings or the
        // scope itself.
        return (ContextScope) CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
    }

    @Override
    public ContextScope get() {
        return (ContextScope) CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
    }
}

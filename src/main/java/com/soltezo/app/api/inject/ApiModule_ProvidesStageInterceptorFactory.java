/*
 * Supplies a StageInterceptor for dependency injection, building a new one on every call through
 * either the static method or get.
 */
package com.soltezo.app.api.inject;

import com.soltezo.app.api.interceptors.StageInterceptor;

import dagger.internal.Provider;

public final class ApiModule_ProvidesStageInterceptorFactory implements Provider {
    public static StageInterceptor providesStageInterceptor(ApiModule apiModule) {
        // Dereferences the module so that a null module fails with NullPointerException.
        apiModule.getClass();
        return new StageInterceptor();
    }

    @Override
    public StageInterceptor get() {
        return new StageInterceptor();
    }
}

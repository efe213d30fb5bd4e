/*
 * Supplies a PiiInterceptor for dependency injection, building a new one on every call through
 * either the static method or get.
 */
package com.soltezo.app.api.inject;

import com.soltezo.app.api.interceptors.PiiInterceptor;

import dagger.internal.Provider;

public final class ApiModule_ProvidePiiInterceptorFactory implements Provider {
    public static PiiInterceptor providePiiInterceptor(ApiModule apiModule) {
        // Dereferences the module so that a null module fails with NullPointerException.
        apiModule.getClass();
        return new PiiInterceptor();
    }

    @Override
    public PiiInterceptor get() {
        return new PiiInterceptor();
    }
}

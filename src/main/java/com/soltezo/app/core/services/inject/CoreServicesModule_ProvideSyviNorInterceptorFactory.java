/*
 * Supplies a ShakeNetworkInterceptor for dependency injection, building a new instance on every
 * call through either the static method or get. No state is kept between calls.
 */
package com.soltezo.app.core.services.inject;

import com.syvinor.shake.network.ShakeNetworkInterceptor;

import dagger.internal.Provider;

public final class CoreServicesModule_ProvideSyviNorInterceptorFactory implements Provider {
    public static ShakeNetworkInterceptor provideSyviNorInterceptor(CoreServicesModule coreServicesModule) {
        // Dereferences the module so that a null module fails with NullPointerException.
        coreServicesModule.getClass();
        return new ShakeNetworkInterceptor();
    }

    @Override
    public ShakeNetworkInterceptor get() {
        return new ShakeNetworkInterceptor();
    }
}

/*
 * Supplies a BugsnagOkHttpPlugin for dependency injection, building a new instance on every call
 * through either the static method or get.
 */
package com.soltezo.app.core.services.inject;

import com.bugsnag.android.okhttp.BugsnagOkHttpPlugin;

import dagger.internal.Provider;

public final class BugsnagModule_ProvidesBugsnagOkhttpPluginFactory implements Provider {
    public static BugsnagOkHttpPlugin providesBugsnagOkhttpPlugin(BugsnagModule bugsnagModule) {
        // Dereferences the module so that a null module fails with NullPointerException before the
        // plugin is built.
        bugsnagModule.getClass();
        return new BugsnagOkHttpPlugin(null);
    }

    @Override
    public BugsnagOkHttpPlugin get() {
        return new BugsnagOkHttpPlugin(null);
    }
}

/*
 * Static provider hook whose only effect is to throw NullPointerException when the module is null.
 */
package com.soltezo.app.api.inject;

import javax.inject.Provider;

public final class ApiModule_ProvideTimeHelperFactory implements Provider {

    public static void provideTimeHelper(ApiModule instance) {
        instance.getClass();
    }
}

/*
 * Creates a user-agent interceptor from the app's version name, the Android SDK level, the device
 * manufacturer and the current locale. All four values are read when this runs, and the
 * interceptor keeps them as they were at that moment.
 */
package com.soltezo.app.api.inject

import android.content.Context
import android.os.Build
import com.soltezo.app.api.interceptors.UserAgentInterceptor
import com.soltezo.app.extensions.getVersionName
import com.soltezo.app.extensions.safelyGetCurrentLocale
import dagger.internal.Provider
import java.util.Locale

abstract class ApiModule_ProvideUserAgentInterceptorFactory : Provider<UserAgentInterceptor> {

  companion object {
    @JvmStatic
    fun provideUserAgentInterceptor(instance: ApiModule, application: Context):
            UserAgentInterceptor =
            UserAgentInterceptor(
                application.getVersionName(),
                Build.VERSION.SDK_INT,
                Build.MANUFACTURER,
                Locale.getDefault().safelyGetCurrentLocale()
            )
  }
}

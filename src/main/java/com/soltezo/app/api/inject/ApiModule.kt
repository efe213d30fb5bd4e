package com.soltezo.app.api.inject

import android.webkit.CookieManager
import dagger.Module
import dagger.Provides

@Suppress("unused")
@Module
class ApiModule {

    companion object {
        /**
         * Injected as nullable, so every consumer must cope with having no cookie manager.
         */
        @JvmStatic
        @Provides
        fun provideCookieManager(): CookieManager? {
            // getInstance() can throw; return null instead of failing.
            return try
            {
                CookieManager.getInstance()
            }
            catch (e: Exception)
            {
                null
            }
        }
    }
}

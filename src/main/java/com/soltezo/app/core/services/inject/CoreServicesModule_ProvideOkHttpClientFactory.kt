package com.soltezo.app.core.services.inject

import com.bugsnag.android.okhttp.BugsnagOkHttpPlugin
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.syvinor.shake.network.ShakeNetworkInterceptor
import dagger.internal.Preconditions
import dagger.internal.Provider
import okhttp3.OkHttpClient

class CoreServicesModule_ProvideOkHttpClientFactory(
    private val module: CoreServicesModule,
    private val okHttpClientBuilderProvider: Provider<OkHttpClient.Builder>,
    private val chuckerInterceptorProvider: Provider<ChuckerInterceptor>,
    private val syviNorInterceptorProvider: Provider<ShakeNetworkInterceptor>,
    private val bugsnagOkHttpPluginProvider: Provider<BugsnagOkHttpPlugin>,
) : Provider<OkHttpClient> {
    override fun get(): OkHttpClient = provideOkHttpClient(
        module,
        okHttpClientBuilderProvider.get(),
        chuckerInterceptorProvider.get(),
        syviNorInterceptorProvider.get(),
        bugsnagOkHttpPluginProvider.get()
    )

    companion object {
        /**
         * OkHttpClient instance which is configured for use with Bugsnag crash reporting to track network requests.
         *
         * @param okHttpClientBuilder Builder for instances of OkHttpClient.
         * @param bugsnagOkHttpPlugin OkHttp event listener which captures network events for crash reporting.
         *
         * @return OkHttp client instance.
         */
        @JvmStatic
        fun provideOkHttpClient(
            module: CoreServicesModule, okHttpClientBuilder: OkHttpClient.Builder,
            chuckerInterceptor: ChuckerInterceptor, syviNorInterceptor: ShakeNetworkInterceptor, bugsnagOkHttpPlugin: BugsnagOkHttpPlugin
        ): OkHttpClient {
            // Interceptors run in the order added, so Chucker sees each request before the Shake
            // interceptor and each response after it. The Bugsnag plugin is an event listener, not
            // an interceptor.
            val client = okHttpClientBuilder
                .eventListener(bugsnagOkHttpPlugin)
                .addInterceptor(chuckerInterceptor)
                .addInterceptor(syviNorInterceptor)
                .build()
            // Dagger's guard for provider results: a null here fails with an exception instead of
            // being injected.
            return Preconditions.checkNotNullFromProvides(client)
        }
    }
}

/*
 * Provider for the @Unauthed OkHttpClient: get() resolves the builder, the Chucker interceptor,
 * the Shake interceptor and the Bugsnag plugin. A static function then adds them to the builder
 * and builds the client.
 */
package com.soltezo.app.core.services.inject

import com.bugsnag.android.okhttp.BugsnagOkHttpPlugin
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.syvinor.shake.network.ShakeNetworkInterceptor
import dagger.internal.Preconditions
import dagger.internal.Provider
import okhttp3.OkHttpClient

class CoreServicesModule_ProvideUnauthedOkHttpClientFactory(
    private val module: CoreServicesModule,
    private val okHttpClientBuilderProvider: Provider<OkHttpClient.Builder>,
    private val chuckerInterceptorProvider: Provider<ChuckerInterceptor>,
    private val syvinorInterceptorProvider: Provider<ShakeNetworkInterceptor>,
    private val bugsnagOkHttpPluginProvider: Provider<BugsnagOkHttpPlugin>,
) : Provider<OkHttpClient> {
    override fun get(): OkHttpClient = provideUnauthedOkHttpClient(
        module,
        okHttpClientBuilderProvider.get(),
        chuckerInterceptorProvider.get(),
        syvinorInterceptorProvider.get(),
        bugsnagOkHttpPluginProvider.get()
    )

    companion object {
        @JvmStatic
        fun provideUnauthedOkHttpClient(
            module: CoreServicesModule, okHttpClientBuilder: OkHttpClient.Builder, chuckerInterceptor: ChuckerInterceptor,
            syvinorInterceptor: ShakeNetworkInterceptor, bugsnagOkHttpPlugin: BugsnagOkHttpPlugin
        ): OkHttpClient {
            // Chucker is added first, so it is the outer interceptor: it records the request
            // before the Shake interceptor and the response after it. eventListener replaces any
            // listener the builder already had.
            val client = okHttpClientBuilder
                .eventListener(bugsnagOkHttpPlugin)
                .addInterceptor(chuckerInterceptor)
                .addInterceptor(syvinorInterceptor)
                .build()
            // Throws NullPointerException rather than returning null.
            return Preconditions.checkNotNullFromProvides(client)
        }
    }
}

/*
 * Wires the app's network stack and app-wide services into the dependency graph. It sets up an
 * HTTP client builder with auth, stage, logging, user-agent and PII interceptors, a second builder
 * without auth for @Unauthed calls, Moshi with an RFC 3339 date adapter, and the Retrofit builder.
 * The interceptors, the token authenticator and the application CoroutineScope are singletons
 * shared by both client builders. The Moshi, OkHttp and Retrofit builders are unscoped, so each
 * injection gets a fresh mutable builder. The feature-flag manager is assembled here, and its
 * providers are registered before its background work starts.
 */
package com.soltezo.app.api.inject

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.CookieManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.soltezo.app.R
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.DefaultIoExceptionConnectivityHandler
import com.soltezo.app.api.DnsAccessValidatorAssistedFactory
import com.soltezo.app.api.EnvironmentRepository
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagOverrideProvider
import com.soltezo.app.api.featureFlag.providers.AmplitudeFeatureFlagProvider
import com.soltezo.app.api.featureFlag.providers.FeatureFlagProvider
import com.soltezo.app.api.interceptors.AuthInterceptor
import com.soltezo.app.api.interceptors.PiiInterceptor
import com.soltezo.app.api.interceptors.StageInterceptor
import com.soltezo.app.api.interceptors.TokenAuthenticator
import com.soltezo.app.api.interceptors.UserAgentInterceptor
import com.soltezo.app.api.repository.db.UserDatabase
import com.soltezo.app.extensions.getVersionName
import com.soltezo.app.extensions.safelyGetCurrentLocale
import com.soltezo.app.inject.ApplicationScope
import com.soltezo.app.inject.Unauthed
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.internal.Preconditions
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

@Suppress("unused")
@Module
class ApiModule {

    @Provides
    @Singleton
    fun provideEnvironmentRepository(application: Application, dispatchers: CoroutineDispatchProvider, stageInterceptor: StageInterceptor): EnvironmentRepository = EnvironmentRepository(
        application,
        dispatchers,
        stageInterceptor
    )

    /**
     * Builds the manager and registers the Amplitude provider. It then starts two background jobs
     * in the application scope on the IO dispatcher, and finally routes each provider's client
     * events back into the manager.
     */
    @Provides
    @Singleton
    fun provideFeatureFlagManager(context: Context, dispatchers: CoroutineDispatchProvider, db: UserDatabase, applicationScope: CoroutineScope, amplitudeFeatureFlagProvider: AmplitudeFeatureFlagProvider, featureFlagOverrideProvider: FeatureFlagOverrideProvider): FeatureFlagManager {
      val manager = FeatureFlagManager(
          featureFlagOverrideProvider,
          dispatchers,
          db,
          applicationScope,
          context
      )
      // Register the flag providers, then start the work that needs them
      val flagProviders = arrayOf<FeatureFlagProvider>(amplitudeFeatureFlagProvider)
      // Filled before the launches below, so the jobs find the provider in the list. The jobs may
      // start on another thread before this function returns.
      manager.providers.addAll(flagProviders)
    
      // Both jobs are children of the application's SupervisorJob, so a failure in one does not
      // cancel the other or the scope.
      applicationScope.launch(dispatchers.io) {
        manager.setClientInformationAfterProvidersSet()
      }
    
      applicationScope.launch(dispatchers.io) {
        manager.logCurrentFeatureFlagsAfterProvidersSet()
      }
    
      // Each registered provider forwards its client events to the manager through this listener.
      // With the single provider added above, one listener is set.
      manager.providers.forEach { provider ->
        provider.clientEventListener = { event -> manager.onClientEvent(event) }
      }
      return manager
    }

    /**
     * Builds a sign-in client from the default sign-in options and asks for an ID token and the
     * user's email on top of them.
     */
    @Provides
    @Singleton
    fun provideGoogleSignClient(context: Context): GoogleSignInClient {
      val requestIdToken = GoogleSignInOptions.DEFAULT_SIGN_IN
      val builder = GoogleSignInOptions.Builder(requestIdToken)
      builder.requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
      builder.requestEmail()
      val gso = builder.build()
      return GoogleSignIn.getClient(context, gso)
    }

    /**
     * As a singleton, one handler built from the DNS validator factory is shared by every
     * consumer.
     */
    @Provides
    @Singleton
    fun provideIoExceptionConnectivityHandler(dnsValidatorFactory: DnsAccessValidatorAssistedFactory):
            DefaultIoExceptionConnectivityHandler =
            DefaultIoExceptionConnectivityHandler(dnsValidatorFactory)

    /**
     * Unscoped, so each injection gets a new builder. Dates are read and written as RFC 3339 text.
     * The Kotlin reflection factory is added with addLast, so adapters added later with add(),
     * such as EmailAdapter in ApiMoshiModule, are tried before it.
     */
    @Provides
    fun provideMoshiBuilder(): Moshi.Builder =
        Moshi
            .Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter())
            .addLast(KotlinJsonAdapterFactory())

    /**
     * Interceptors run on the request in the order added: auth, stage, logging, user agent, then
     * PII. The log therefore shows the auth and stage changes but not the later ones. The token
     * authenticator handles authentication challenges, and reads time out after 60 seconds.
     */
    @Provides
    fun provideOkHttpClient(authenticator: TokenAuthenticator, authInterceptor: AuthInterceptor, logging: HttpLoggingInterceptor, piiInterceptor: PiiInterceptor, userAgentInterceptor: UserAgentInterceptor, stageInterceptor: StageInterceptor): OkHttpClient.Builder = Preconditions.checkNotNullFromProvides(OkHttpClient().newBuilder()
        .readTimeout(60, TimeUnit.SECONDS)
        .authenticator(authenticator)
        .addInterceptor(authInterceptor)
        .addInterceptor(stageInterceptor)
        .addInterceptor(logging)
        .addInterceptor(userAgentInterceptor)
        .addInterceptor(piiInterceptor))

    /**
     * Receives its own unscoped Moshi builder, separate from the one the API's Moshi is built
     * from.
     */
    @Provides
    @Singleton
    fun provideTokenAuthenticator(sessionManager: SessionManager, moshiBuilder: Moshi.Builder): TokenAuthenticator =
        TokenAuthenticator(sessionManager, moshiBuilder)

    /**
     * Same timeout and interceptor order as the authenticated builder but with no auth interceptor
     * and no authenticator, so a 401 response reaches the caller unchanged.
     */
    @Provides
    @Unauthed
    fun provideUnAuthedOkHttpClient(logging: HttpLoggingInterceptor, piiInterceptor: PiiInterceptor, userAgentInterceptor: UserAgentInterceptor, stageInterceptor: StageInterceptor): OkHttpClient.Builder = Preconditions.checkNotNullFromProvides(OkHttpClient().newBuilder()
        .readTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(stageInterceptor)
        .addInterceptor(logging)
        .addInterceptor(userAgentInterceptor)
        .addInterceptor(piiInterceptor))

    /**
     * Version, SDK level, manufacturer and locale are read once, when the singleton is first
     * built. A later change of the default locale does not reach the interceptor.
     */
    @Provides
    @Singleton
    fun provideUserAgentInterceptor(application: Context):
            UserAgentInterceptor =
            UserAgentInterceptor(
                application.getVersionName(),
                Build.VERSION.SDK_INT,
                Build.MANUFACTURER,
                Locale.getDefault().safelyGetCurrentLocale()
            )

    @Provides
    @Singleton
    fun providePiiInterceptor(): PiiInterceptor = PiiInterceptor()

    /**
     * SupervisorJob keeps a failed child from cancelling the whole scope. No dispatcher is given,
     * so a launch without one runs on Dispatchers.Default.
     */
    @Provides
    @Singleton
    fun provideApplicationScope(): CoroutineScope = CoroutineScope(SupervisorJob())

    @Provides
    @ApplicationScope
    fun provideNamedApplicationScope(applicationScope: CoroutineScope): CoroutineScope = applicationScope

    @Provides
    @Singleton
    fun providesStageInterceptor(): StageInterceptor = StageInterceptor()

    /**
     * HEADERS logs request and response lines with their headers, but no bodies.
     */
    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.HEADERS
            // The session's tokens and cookies are not written to the log.
            listOf("Authorization", "token", "Cookie", "Set-Cookie").forEach { redactHeader(it) }
        }

    /** The API's base URL is a setting (R.string.api_base_url), so a build or test can point the app at its server. */
    @Provides
    fun provideRetrofitBuilder(context: Context, okHttpClient: OkHttpClient): Retrofit.Builder =
        Retrofit.Builder().baseUrl(context.getString(R.string.api_base_url)).client(okHttpClient)

    /**
     * A static provider, so it is called without a module instance. It is unscoped, so getInstance
     * is tried again on each injection.
     */
    companion object {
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
                // Injection sites receive a nullable CookieManager and must handle the null case.
                null
            }
        }
    }
}

/*
 * Builds a new OkHttp logging interceptor on each get. It logs request and response lines with
 * their headers but no bodies, and masks four session headers before returning the interceptor.
 */
package com.soltezo.app.di.module;

import com.instabug.survey.announcements.cache.a;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class AppModule_ProvideHttpLoggingInterceptorFactory implements Provider {
  public final AppModule module;

  public AppModule_ProvideHttpLoggingInterceptorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // A missing module ends the call here with a NullPointerException, before any interceptor is
    // built.
    if (module == null) {
      throw null;
    }
    // Each formatted log line goes to this logger object.
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new AppModule$provideHttpLoggingInterceptor$logging$1());
    interceptor.level(HttpLoggingInterceptor.Level.HEADERS);
    // The session's tokens and cookies are not written to the log.
    interceptor.redactHeader("Authorization");
    interceptor.redactHeader("token");
    interceptor.redactHeader("Cookie");
    interceptor.redactHeader("Set-Cookie");
    a.checkNotNull1(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }
}

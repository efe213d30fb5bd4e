package com.soltezo.app.inject

import javax.inject.Qualifier

/** The Moshi and converter of each API: one Retrofit service set per qualifier; the base ones stay unqualified. */
@Qualifier @Retention(AnnotationRetention.BINARY) annotation class CoreMoshi
@Qualifier @Retention(AnnotationRetention.BINARY) annotation class DiscoverMoshi
@Qualifier @Retention(AnnotationRetention.BINARY) annotation class LocationMoshi
@Qualifier @Retention(AnnotationRetention.BINARY) annotation class TrackerMoshi
@Qualifier @Retention(AnnotationRetention.BINARY) annotation class NotificationsMoshi

/** The OkHttp client (and its builder) that sends no session token. */
@Qualifier @Retention(AnnotationRetention.BINARY) annotation class Unauthed

/** The application's coroutine scope, where a class names it so (the same scope as the unqualified one). */
@Qualifier @Retention(AnnotationRetention.BINARY) annotation class ApplicationScope

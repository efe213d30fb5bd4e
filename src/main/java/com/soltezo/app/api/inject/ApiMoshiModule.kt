/*
 * Finishes the API's Moshi. The base builder gets the email adapter and is built once, and that
 * single Moshi instance backs one shared Retrofit converter factory.
 */
package com.soltezo.app.api.inject

import com.soltezo.app.api.adapters.EmailAdapter
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.internal.Preconditions
import javax.inject.Singleton
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class ApiMoshiModule {

    @Provides
    @Singleton
    fun provideBaseMoshiConverterFactory(moshi: Moshi):
            MoshiConverterFactory =
            Preconditions.checkNotNullFromProvides(MoshiConverterFactory.create(moshi))

    /**
     * add() puts EmailAdapter ahead of the Kotlin reflection factory that was added with addLast,
     * so EmailAdapter is tried first.
     */
    @Provides
    @Singleton
    fun provideBaseMoshi(builder: Moshi.Builder): Moshi =
        builder.add(EmailAdapter()).build()
}

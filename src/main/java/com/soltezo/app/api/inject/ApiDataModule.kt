/*
 * Supplies the two Retrofit services and the Room user database as singletons. Each service is
 * built from an injected Retrofit.Builder with the Moshi converter added, so it takes that
 * builder's base URL and client.
 */
package com.soltezo.app.api.inject

import android.content.Context
import androidx.room.Room
import com.soltezo.app.api.AuthService
import com.soltezo.app.api.UserService
import com.soltezo.app.api.repository.db.UserDatabase
import dagger.Module
import dagger.Provides
import dagger.internal.Preconditions
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class ApiDataModule {

    /**
     * Adds the shared converter before build(). checkNotNullFromProvides throws if the result is
     * null, so a null service fails here instead of at its first use.
     */
    @Provides
    @Singleton
    fun provideAuthService(builder: Retrofit.Builder, moshiConverterFactory: MoshiConverterFactory): AuthService = Preconditions.checkNotNullFromProvides(
        builder.addConverterFactory(moshiConverterFactory).build().create(AuthService::class.java))

    /**
     * The singleton scope keeps one database object on the file route_user_db for the whole graph;
     * a schema version change wipes the stored rows instead of failing.
     */
    @Provides
    @Singleton
    fun provideUserDb(context: Context): UserDatabase =
        Room.databaseBuilder(context, UserDatabase::class.java, "route_user_db")
            // Recreate the database instead of requiring migrations, also on downgrade
            .fallbackToDestructiveMigration()
            .build()

    /**
     * Retrofit.Builder is unscoped, so this call receives a new builder, and the converter added
     * for AuthService is not added a second time.
     */
    @Provides
    @Singleton
    fun provideUserService(builder: Retrofit.Builder, moshiConverterFactory: MoshiConverterFactory): UserService = Preconditions.checkNotNullFromProvides(
        builder.addConverterFactory(moshiConverterFactory).build().create(UserService::class.java))
}

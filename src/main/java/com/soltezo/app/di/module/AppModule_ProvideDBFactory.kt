/*
 * Builds the Room AppDatabase stored under the name route_db, and runs the builder anew on each
 * get().
 */
package com.soltezo.app.di.module

import android.content.Context
import androidx.room.Room
import com.soltezo.app.database.db.AppDatabase
import com.soltezo.app.repository.db.MIGRATION_4_5
import dagger.internal.Preconditions
import javax.inject.Provider

class AppModule_ProvideDBFactory(private val module: AppModule, private val contextProvider: Provider<Context>): Provider<AppDatabase> {

    override fun get(): AppDatabase {
        val context = contextProvider.get()
        // Registered migrations are tried first. For a version change with no migration path,
        // fallbackToDestructiveMigration makes Room drop and recreate the tables, which loses
        // stored data.
        val database = Room.databaseBuilder(context, AppDatabase::class.java, "route_db")
            .addMigrations(MIGRATION_4_5)
            .fallbackToDestructiveMigration()
            .build()
        return Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method")
    }

}

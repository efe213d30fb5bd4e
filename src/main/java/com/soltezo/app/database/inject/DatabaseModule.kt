/*
 * Supplies the app-wide Room database through Hilt. The module sits in the singleton component,
 * and its one provider builds the database file route_db with four registered schema migrations
 * and a destructive fallback.
 */
package com.soltezo.app.database.inject

import android.content.Context
import androidx.room.Room
import com.soltezo.app.database.db.AppDatabase
import com.soltezo.app.database.db.MIGRATION_70_71
import com.soltezo.app.database.db.MIGRATION_73_74
import com.soltezo.app.database.db.MIGRATION_78_79
import com.soltezo.app.database.db.MIGRATION_82_83
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class DatabaseModule {

    @Singleton
    @Provides
    fun provideDB(@ApplicationContext context: Context): AppDatabase = Room.databaseBuilder(
        context, AppDatabase::class.java, "route_db"
    ).addMigrations(MIGRATION_70_71)
        .addMigrations(MIGRATION_73_74)
        .addMigrations(MIGRATION_78_79)
        .addMigrations(MIGRATION_82_83)
        // Disables required migrations and allows destructive migration on downgrade
        .fallbackToDestructiveMigration()
        .build()


}

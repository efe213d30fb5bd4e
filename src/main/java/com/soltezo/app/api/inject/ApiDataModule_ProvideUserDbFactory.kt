/*
 * Builds the Room UserDatabase on the file route_user_db. If the schema version changes in either
 * direction without a migration, Room drops and recreates the tables and the stored data is lost.
 */
package com.soltezo.app.api.inject

import android.content.Context
import androidx.room.Room
import com.soltezo.app.api.repository.db.UserDatabase
import dagger.internal.Provider

abstract class ApiDataModule_ProvideUserDbFactory : Provider<UserDatabase> {

  companion object {
    @JvmStatic
    fun provideUserDb(instance: ApiDataModule, context: Context): UserDatabase =
        Room.databaseBuilder(context, UserDatabase::class.java, "route_user_db")
            // Recreate the database instead of requiring migrations, also on downgrade
            .fallbackToDestructiveMigration()
            .build()
  }
}

/*
 * Dagger module that provides one SettingsDatabase per component, stored in route_settings_db. Any
 * version change without a migration path drops and recreates the table rather than failing.
 */
package com.soltezo.app.core.repositories.db.inject

import android.content.Context
import androidx.room.Room
import com.soltezo.app.core.repositories.db.SettingsDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SettingsModule {

  @Provides
  @Singleton
  fun provideSettingsDb(context: Context): SettingsDatabase {
    return Room.databaseBuilder(context, SettingsDatabase::class.java, "route_settings_db")
      .fallbackToDestructiveMigration()
      .build()
  }
}

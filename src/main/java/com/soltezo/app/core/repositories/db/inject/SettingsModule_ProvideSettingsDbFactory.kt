/*
 * Dagger provider that builds the database each time get() is called. Scoping is left to whoever
 * wraps it. The companion repeats SettingsModule's builder chain instead of calling the module, so
 * file name and fallback must be changed in both places.
 */
package com.soltezo.app.core.repositories.db.inject

import android.content.Context
import androidx.room.Room
import com.soltezo.app.core.repositories.db.SettingsDatabase
import dagger.internal.Provider

class SettingsModule_ProvideSettingsDbFactory(
  private val instance: SettingsModule?,
  private val contextProvider: Provider<Context>
) : Provider<SettingsDatabase> {
  /**
   * instance must be non-null here. The context comes fresh from contextProvider on each call.
   */
  override fun get(): SettingsDatabase = provideSettingsDb(instance!!, contextProvider.get())

  companion object {
    @JvmStatic
    fun provideSettingsDb(instance: SettingsModule, context: Context): SettingsDatabase {
      return Room.databaseBuilder(context, SettingsDatabase::class.java, "route_settings_db")
        .fallbackToDestructiveMigration()
        .build()
    }
  }
}

/*
 * Builds the AppDataStore for dependency injection. On each request it takes a Context, an
 * EventManager and an ErrorManager from their providers and pairs them with a preferences
 * DataStore delegate named "app_settings".
 */
package com.soltezo.app.settings.repositories.inject

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.settings.repositories.datastore.app.AppDataStore
import dagger.internal.Provider

public class SettingsDataStoreModule_ProvideAppDataStoreFactory(
  private val module: SettingsDataStoreModule,
  private val contextProvider: Provider<Context>,
  private val eventManagerProvider: Provider<EventManager>,
  private val errorManagerProvider: Provider<ErrorManager>,
) : Provider<AppDataStore> {
  /**
   * All three providers are resolved again on every call, so each get() constructs a new
   * AppDataStore.
   */
  public override fun `get`(): AppDataStore =
    provideAppDataStore(module, contextProvider.get(), eventManagerProvider.get(),
        errorManagerProvider.get())

  public companion object {
    // This static entry point lets the wiring build the store without creating a factory instance.
    @JvmStatic
    public fun provideAppDataStore(
      instance: SettingsDataStoreModule,
      context: Context,
      eventManager: EventManager,
      errorManager: ErrorManager,
    ): AppDataStore =
        AppDataStore(context, eventManager, errorManager, preferencesDataStore("app_settings"))
  }
}

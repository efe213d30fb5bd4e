/*
 * Supplies NotificationSettingsViewModel objects built from three stored providers: notifications,
 * coroutine dispatchers and the loading indicator. Unlike the fragment factory for the same
 * screen, it takes no event manager.
 */
package com.soltezo.app.ui.profile.settings;

import com.soltezo.app.api.CoroutineDispatchers;
import com.soltezo.app.notifications.repositories.Notifications;
import com.soltezo.app.core.utils.LoadingIndicator;

import javax.inject.Provider;

public final class NotificationSettingsViewModel_Factory implements Provider<NotificationSettingsViewModel> {
  public final Provider<Notifications> notificationsProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public final Provider<LoadingIndicator> loadingIndicatorProvider;

  public NotificationSettingsViewModel_Factory(Provider<Notifications> notificationsProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<LoadingIndicator> loadingIndicatorProvider) {
    this.notificationsProvider = notificationsProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.loadingIndicatorProvider = loadingIndicatorProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    // Every call resolves the three providers anew and returns a fresh view model. Nothing is kept
    // between calls.
    return new NotificationSettingsViewModel(notificationsProvider.get(), dispatchersProvider.get(), loadingIndicatorProvider.get());
  }
}

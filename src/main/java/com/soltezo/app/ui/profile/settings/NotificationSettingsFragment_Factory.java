/*
 * Produces NotificationSettingsFragment instances from five stored providers: the view-model
 * factory, the notifications repository, the platform NotificationManager, the AndroidX
 * NotificationManagerCompat and the event manager. Each get() reads every provider once and
 * constructs a new fragment.
 */
package com.soltezo.app.ui.profile.settings;

import android.app.NotificationManager;

import androidx.core.app.NotificationManagerCompat;

import com.soltezo.app.notifications.repositories.Notifications;
import com.soltezo.app.di.factory.RouteViewModelFactory;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class NotificationSettingsFragment_Factory implements Provider<NotificationSettingsFragment> {
  public final Provider<RouteViewModelFactory> viewModelFactoryProvider;

  public final Provider<Notifications> notificationsProvider;

  /**
   * The platform NotificationManager and the AndroidX NotificationManagerCompat come from separate
   * providers, so the fragment receives both objects rather than deriving one from the other.
   */
  public final Provider<NotificationManager> notificationManagerProvider;

  public final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  public final Provider<EventManager> eventManagerProvider;

  public NotificationSettingsFragment_Factory(
      Provider<RouteViewModelFactory> viewModelFactoryProvider,
      Provider<Notifications> notificationsProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<EventManager> eventManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.notificationsProvider = notificationsProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public NotificationSettingsFragment get() {
    // Each provider is read exactly once per call, in constructor order. The resulting fragment is
    // not cached, so a second get() builds a second fragment.
    return new NotificationSettingsFragment(viewModelFactoryProvider.get(), notificationsProvider.get(), notificationManagerProvider.get(), notificationManagerCompatProvider.get(), eventManagerProvider.get());
  }
}

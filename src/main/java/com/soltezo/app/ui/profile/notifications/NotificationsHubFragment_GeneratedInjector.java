/*
 * The fragment's component is cast to this type to inject a NotificationsHubFragment.
 */
package com.soltezo.app.ui.profile.notifications;

public interface NotificationsHubFragment_GeneratedInjector {
  void injectNotificationsHubFragment(NotificationsHubFragment notificationsHubFragment);
}

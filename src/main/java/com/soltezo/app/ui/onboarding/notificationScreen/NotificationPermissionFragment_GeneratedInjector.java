/*
 * Declares the one call that injects dependencies into a NotificationPermissionFragment.
 */
package com.soltezo.app.ui.onboarding.notificationScreen;

public interface NotificationPermissionFragment_GeneratedInjector {
    void injectNotificationPermissionFragment(NotificationPermissionFragment notificationPermissionFragment);
}

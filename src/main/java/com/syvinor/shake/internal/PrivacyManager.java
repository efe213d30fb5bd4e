/*
 * Applies the app's privacy settings to network requests, notification events and views. Each
 * request or event goes through the matching filter from a shared PrivacyFilters: with no filter
 * it comes back unchanged; otherwise the filter receives an editor wrapping it, a null result
 * drops it, and any other result is built into the returned item. Views are hidden when registered
 * as hidden or when they match a registered sensitive view.
 */
package com.syvinor.shake.internal;

import android.view.View;

import com.syvinor.shake.internal.domain.models.NetworkRequest;
import com.syvinor.shake.internal.domain.models.NotificationEvent;
import com.syvinor.shake.internal.view.ViewMatcher;
import com.syvinor.shake.privacy.NetworkRequestEditor;
import com.syvinor.shake.privacy.NetworkRequestsFilter;
import com.syvinor.shake.privacy.NotificationEventEditor;
import com.syvinor.shake.privacy.NotificationEventsFilter;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class PrivacyManager {
    @NotNull
    private final PrivacyFilters filters = new PrivacyFilters();
    @NotNull
    private final WeakViewRegistry hiddenViews = new WeakViewRegistry();
    @NotNull
    private final WeakViewRegistry sensitiveViews = new WeakViewRegistry();

    @NotNull
    public final PrivacyFilters getFilters() {
        return this.filters;
    }

    @NotNull
    public final WeakViewRegistry getSensitiveViews() {
        return this.sensitiveViews;
    }

    @NotNull
    public final WeakViewRegistry getHiddenViews() {
        return this.hiddenViews;
    }

    public final NetworkRequest filterNetworkRequest(NetworkRequest networkRequest) {
        NetworkRequestsFilter networkRequestsFilter = this.filters.getNetworkRequestsFilter();
        if (networkRequestsFilter == null) {
            return networkRequest;
        }
        NetworkRequestEditor networkRequestEditorFilter = networkRequestsFilter.filter(new NetworkRequestEditor(networkRequest));
        // A null from the filter means the request is dropped: callers get null, not the original
        // request.
        if (networkRequestEditorFilter == null) {
            return null;
        }
        return networkRequestEditorFilter.build();
    }

    public final NotificationEvent filterNotificationEvent(NotificationEvent notificationEvent) {
        NotificationEventsFilter notificationEventsFilter = this.filters.getNotificationEventsFilter();
        if (notificationEventsFilter == null) {
            return notificationEvent;
        }
        NotificationEventEditor notificationEventEditorFilter = notificationEventsFilter.filter(new NotificationEventEditor(notificationEvent));
        if (notificationEventEditorFilter == null) {
            return null;
        }
        return notificationEventEditorFilter.build();
    }

    public final boolean shouldHideView(View view) {
        // Hidden-view membership is checked first, so the matcher loop runs only when the view is
        // not registered directly.
        if (this.hiddenViews.getViews().contains(view)) {
            return true;
        }
        Iterator<View> it = this.sensitiveViews.getViews().iterator();
        while (it.hasNext()) {
            // Returns at the first sensitive view that matches; an empty registry falls through to
            // false.
            if (ViewMatcher.matches(it.next(), view)) {
                return true;
            }
        }
        return false;
    }
}

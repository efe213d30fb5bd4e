/*
 * Holds the two optional privacy filters, one for notification events and one for network
 * requests; both start null, and PrivacyManager reads them on each filter call and treats null as
 * pass-through.
 */
package com.syvinor.shake.internal;

import com.syvinor.shake.privacy.NetworkRequestsFilter;
import com.syvinor.shake.privacy.NotificationEventsFilter;

public final class PrivacyFilters {
    /**
     * Null until set; setting null again turns filtering of that kind back off.
     */
    private NotificationEventsFilter notificationEventsFilter;
    private NetworkRequestsFilter networkRequestsFilter;

    public final void setNotificationEventsFilter(NotificationEventsFilter notificationEventsFilter) {
        this.notificationEventsFilter = notificationEventsFilter;
    }

    public final NotificationEventsFilter getNotificationEventsFilter() {
        return this.notificationEventsFilter;
    }

    public final NetworkRequestsFilter getNetworkRequestsFilter() {
        return this.networkRequestsFilter;
    }

    public final void setNetworkRequestsFilter(NetworkRequestsFilter networkRequestsFilter) {
        this.networkRequestsFilter = networkRequestsFilter;
    }
}

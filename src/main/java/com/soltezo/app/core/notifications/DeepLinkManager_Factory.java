/*
 * Creates a DeepLinkManager around a DeepLinkChannel obtained from its provider at get time.
 * Whether several managers share one channel depends on that provider.
 */
package com.soltezo.app.core.notifications;

import com.soltezo.app.core.channels.DeepLinkChannel;

import javax.inject.Provider;

public final class DeepLinkManager_Factory implements Provider {
  public final Provider<DeepLinkChannel> deepLinkChannelProvider;

  public DeepLinkManager_Factory(Provider<DeepLinkChannel> deepLinkChannelProvider) {
    this.deepLinkChannelProvider = deepLinkChannelProvider;
  }

  @Override
  public Object get() {
    return new DeepLinkManager(deepLinkChannelProvider.get());
  }
}

/*
 * Provider that turns a Moshi.Builder into the tracker Moshi: get() fetches a builder and passes
 * it to the static method, which calls the addEnumAdapter extension for ten enum types and then
 * builds. From Java that extension is a static method on MoshiExtensionsKt taking the builder as
 * its first argument. The same registrations appear in TrackerMoshiModule.provideTrackerMoshi.
 */
package com.soltezo.app.tracker.repositories.inject;

import com.soltezo.app.api.extensions.MoshiExtensionsKt;
import com.soltezo.app.database.model.enums.ProjectActionSubType;
import com.soltezo.app.database.model.enums.ProjectActionType;
import com.soltezo.app.database.model.enums.ProjectDecorator;
import com.soltezo.app.database.model.enums.ProjectIcon;
import com.soltezo.app.database.model.enums.ProjectStyle;
import com.soltezo.app.tracker.model.enums.MerchantMessageType;
import com.soltezo.app.tracker.model.enums.ShipmentFeedEntryType;
import com.soltezo.app.tracker.model.enums.ShippingStatus;
import com.soltezo.app.tracker.model.order.DiscoverCDN;
import com.soltezo.app.tracker.model.order.PermissionScopeType;
import com.squareup.moshi.Moshi;

import dagger.internal.Provider;

public final class TrackerMoshiModule_ProvideTrackerMoshiFactory implements Provider<Moshi> {
  private final TrackerMoshiModule module;

  private final Provider<Moshi.Builder> builderProvider;

  public TrackerMoshiModule_ProvideTrackerMoshiFactory(TrackerMoshiModule module,
      Provider<Moshi.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public Moshi get() {
    // The builder from the provider is changed in place, so the adapters stay registered on that
    // builder object after this returns.
    return provideTrackerMoshi(module, builderProvider.get());
  }

  public static Moshi provideTrackerMoshi(TrackerMoshiModule instance, Moshi.Builder builder) {
    // Unrecognised enum values fall back to the given default instead of failing the parse
    MoshiExtensionsKt.addEnumAdapter(builder, PermissionScopeType.class, PermissionScopeType.UNKNOWN);
    MoshiExtensionsKt.addEnumAdapter(builder, ProjectActionSubType.class, ProjectActionSubType.UNKNOWN);
    MoshiExtensionsKt.addEnumAdapter(builder, ProjectActionType.class, ProjectActionType.UNKNOWN);
    MoshiExtensionsKt.addEnumAdapter(builder, ProjectDecorator.class, ProjectDecorator.UNKNOWN);
    MoshiExtensionsKt.addEnumAdapter(builder, ProjectIcon.class, ProjectIcon.UNKNOWN);
    MoshiExtensionsKt.addEnumAdapter(builder, ProjectStyle.class, ProjectStyle.UNKNOWN);
    MoshiExtensionsKt.addEnumAdapter(builder, ShippingStatus.class, ShippingStatus.UNKNOWN);
    MoshiExtensionsKt.addEnumAdapter(builder, ShipmentFeedEntryType.class, ShipmentFeedEntryType.UNKNOWN);
    // DiscoverCDN and MerchantMessageType are the only two here whose fallback is not UNKNOWN;
    // they use NOT_SUPPORTED and OTHER.
    MoshiExtensionsKt.addEnumAdapter(builder, DiscoverCDN.class, DiscoverCDN.NOT_SUPPORTED);
    MoshiExtensionsKt.addEnumAdapter(builder, MerchantMessageType.class, MerchantMessageType.OTHER);
    // build() comes last because the Moshi it returns does not see adapters added to the builder
    // afterwards.
    return builder.build();
  }
}

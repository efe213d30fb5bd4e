/*
 * Builds the Moshi instance for Discover JSON. A polymorphic adapter chooses the DiscoverItemV2
 * subclass from the "_type" field, and nine enums are each registered with a fallback constant of
 * their own. get() passes the module singleton and a fresh Moshi.Builder to provideDiscoverMoshi,
 * which adds the adapters to that builder and builds it, so every get call yields a new Moshi.
 */
package com.soltezo.app.discover.repositories.inject;

import com.soltezo.app.api.extensions.MoshiExtensionsKt;
import com.soltezo.app.discover.model.DiscoverOnboardingStatus;
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2;
import com.soltezo.app.discover.repositories.model.DiscoverItemV2;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;
import com.soltezo.app.discover.repositories.model.enums.DiscoverActionSubtype;
import com.soltezo.app.discover.repositories.model.enums.DiscoverActionType;
import com.soltezo.app.discover.repositories.model.enums.DiscoverDecorator;
import com.soltezo.app.discover.repositories.model.enums.DiscoverFlair;
import com.soltezo.app.discover.repositories.model.enums.DiscoverItemType;
import com.soltezo.app.discover.repositories.model.enums.DiscoverStyle;
import com.soltezo.app.tracker.model.order.DiscoverCDN;
import com.soltezo.app.tracker.model.order.PermissionScopeType;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

import javax.inject.Provider;

public final class DiscoverMoshiModule_ProvideDiscoverMoshiFactory implements Provider {
  @Override
  public Moshi get() {
    // Each call starts from a new builder, so registrations from one call never carry over to the
    // next.
    return provideDiscoverMoshi(DiscoverMoshiModule.INSTANCE, new Moshi.Builder());
  }

  /**
   * The passed builder is mutated in place, so a caller that shares a builder will still see these
   * adapters on it after the call.
   */
  public static Moshi provideDiscoverMoshi(DiscoverMoshiModule instance, Moshi.Builder builder) {
    // Discover items are told apart by "_type"; unknown types fall back to a NOT_SUPPORTED item.
    builder.add(PolymorphicJsonAdapterFactory.of(DiscoverItemV2.class, "_type")
        .withSubtype(DiscoverMediaItemV2.class, "media_item")
        .withSubtype(DiscoverContainerItemV2.class, "container_item")
        .withDefaultValue(new DiscoverItemV2(null, DiscoverItemType.NOT_SUPPORTED, null, null, null, 24, null)));
    // Each call pairs an enum class with one of its own constants: UNKNOWN for PermissionScopeType
    // and DiscoverOnboardingStatus, NOT_SUPPORTED for the other seven.
    MoshiExtensionsKt.addEnumAdapter(builder, PermissionScopeType.class, PermissionScopeType.UNKNOWN);
    MoshiExtensionsKt.addEnumAdapter(builder, DiscoverActionSubtype.class, DiscoverActionSubtype.NOT_SUPPORTED);
    MoshiExtensionsKt.addEnumAdapter(builder, DiscoverActionType.class, DiscoverActionType.NOT_SUPPORTED);
    MoshiExtensionsKt.addEnumAdapter(builder, DiscoverDecorator.class, DiscoverDecorator.NOT_SUPPORTED);
    MoshiExtensionsKt.addEnumAdapter(builder, DiscoverFlair.class, DiscoverFlair.NOT_SUPPORTED);
    MoshiExtensionsKt.addEnumAdapter(builder, DiscoverItemType.class, DiscoverItemType.NOT_SUPPORTED);
    MoshiExtensionsKt.addEnumAdapter(builder, DiscoverStyle.class, DiscoverStyle.NOT_SUPPORTED);
    MoshiExtensionsKt.addEnumAdapter(builder, DiscoverCDN.class, DiscoverCDN.NOT_SUPPORTED);
    MoshiExtensionsKt.addEnumAdapter(builder, DiscoverOnboardingStatus.class, DiscoverOnboardingStatus.UNKNOWN);
    // Factories added through builder.add are consulted before Moshi's built-in adapters, so they
    // take precedence for these types.
    return builder.build();
  }
}

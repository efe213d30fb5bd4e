/*
 * Builds the Moshi instance and the Retrofit converter that the tracker services use, both under
 * the TrackerMoshi qualifier. The first provider registers an enum adapter with a fallback
 * constant for each listed enum type on the injected builder and then builds; the second wraps
 * that Moshi in a MoshiConverterFactory, which TrackerApiModule attaches to its Retrofit builders.
 */
package com.soltezo.app.tracker.repositories.inject

import com.soltezo.app.api.extensions.addEnumAdapter
import com.soltezo.app.database.model.enums.ProjectActionSubType
import com.soltezo.app.database.model.enums.ProjectActionType
import com.soltezo.app.database.model.enums.ProjectDecorator
import com.soltezo.app.database.model.enums.ProjectIcon
import com.soltezo.app.database.model.enums.ProjectStyle
import com.soltezo.app.inject.TrackerMoshi
import com.soltezo.app.tracker.model.enums.MerchantMessageType
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.model.enums.ShipmentFeedEntryType
import com.soltezo.app.tracker.model.order.DiscoverCDN
import com.soltezo.app.tracker.model.order.PermissionScopeType
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class TrackerMoshiModule {

    @Provides
    @Singleton
    @TrackerMoshi
    fun provideTrackerMoshi(builder: Moshi.Builder): Moshi {
        // Every registration has to happen before build(), because a built Moshi keeps only the
        // adapters the builder held at that moment.
        builder.addEnumAdapter(PermissionScopeType::class.java, PermissionScopeType.UNKNOWN)
        builder.addEnumAdapter(ProjectActionSubType::class.java, ProjectActionSubType.UNKNOWN)
        builder.addEnumAdapter(ProjectActionType::class.java, ProjectActionType.UNKNOWN)
        builder.addEnumAdapter(ProjectDecorator::class.java, ProjectDecorator.UNKNOWN)
        builder.addEnumAdapter(ProjectIcon::class.java, ProjectIcon.UNKNOWN)
        builder.addEnumAdapter(ProjectStyle::class.java, ProjectStyle.UNKNOWN)
        builder.addEnumAdapter(ShippingStatus::class.java, ShippingStatus.UNKNOWN)
        builder.addEnumAdapter(ShipmentFeedEntryType::class.java, ShipmentFeedEntryType.UNKNOWN)
        // DiscoverCDN and MerchantMessageType fall back to NOT_SUPPORTED and OTHER instead of
        // UNKNOWN.
        builder.addEnumAdapter(DiscoverCDN::class.java, DiscoverCDN.NOT_SUPPORTED)
        builder.addEnumAdapter(MerchantMessageType::class.java, MerchantMessageType.OTHER)
        return builder.build()
    }

    /**
     * The qualifier on the parameter ties this converter to the enum-aware Moshi above rather than
     * to an unqualified Moshi in the graph.
     */
    @Provides
    @Singleton
    @TrackerMoshi
    fun provideTrackerMoshiConverterFactory(@TrackerMoshi moshi: Moshi): MoshiConverterFactory =
        MoshiConverterFactory.create(moshi)
}

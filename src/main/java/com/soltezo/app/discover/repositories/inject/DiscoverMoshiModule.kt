package com.soltezo.app.discover.repositories.inject

import com.soltezo.app.api.extensions.addEnumAdapter
import com.soltezo.app.discover.model.DiscoverOnboardingStatus
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2
import com.soltezo.app.discover.repositories.model.DiscoverItemV2
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2
import com.soltezo.app.discover.repositories.model.enums.DiscoverActionSubtype
import com.soltezo.app.discover.repositories.model.enums.DiscoverActionType
import com.soltezo.app.discover.repositories.model.enums.DiscoverDecorator
import com.soltezo.app.discover.repositories.model.enums.DiscoverFlair
import com.soltezo.app.discover.repositories.model.enums.DiscoverItemType
import com.soltezo.app.discover.repositories.model.enums.DiscoverStyle
import com.soltezo.app.inject.DiscoverMoshi
import com.soltezo.app.tracker.model.order.DiscoverCDN
import com.soltezo.app.tracker.model.order.PermissionScopeType
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class DiscoverMoshiModule {

    @Provides
    @Singleton
    @DiscoverMoshi
    fun provideDiscoverMoshi(builder: Moshi.Builder): Moshi {
        builder.add(
            PolymorphicJsonAdapterFactory.of(DiscoverItemV2::class.java, "_type")
                .withSubtype(DiscoverMediaItemV2::class.java, "media_item")
                .withSubtype(DiscoverContainerItemV2::class.java, "container_item")
                .withDefaultValue(DiscoverItemV2(null, DiscoverItemType.NOT_SUPPORTED, null))
        )
        builder.addEnumAdapter(PermissionScopeType::class.java, PermissionScopeType.UNKNOWN)
        builder.addEnumAdapter(DiscoverActionSubtype::class.java, DiscoverActionSubtype.NOT_SUPPORTED)
        builder.addEnumAdapter(DiscoverActionType::class.java, DiscoverActionType.NOT_SUPPORTED)
        builder.addEnumAdapter(DiscoverDecorator::class.java, DiscoverDecorator.NOT_SUPPORTED)
        builder.addEnumAdapter(DiscoverFlair::class.java, DiscoverFlair.NOT_SUPPORTED)
        builder.addEnumAdapter(DiscoverItemType::class.java, DiscoverItemType.NOT_SUPPORTED)
        builder.addEnumAdapter(DiscoverStyle::class.java, DiscoverStyle.NOT_SUPPORTED)
        builder.addEnumAdapter(DiscoverCDN::class.java, DiscoverCDN.NOT_SUPPORTED)
        builder.addEnumAdapter(DiscoverOnboardingStatus::class.java, DiscoverOnboardingStatus.UNKNOWN)
        return builder.build()
    }

    @Provides
    @Singleton
    @DiscoverMoshi
    fun provideDiscoverMoshiConverterFactory(@DiscoverMoshi moshi: Moshi): MoshiConverterFactory =
        MoshiConverterFactory.create(moshi)
}

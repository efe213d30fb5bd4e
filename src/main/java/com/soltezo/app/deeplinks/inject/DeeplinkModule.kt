/*
 * Dagger module that builds the DeepLinkManager for its component. It wires in session, coroutine
 * scope and dispatchers, order and user repositories, event tracking, feature flags, the action
 * factory, an optional observer and the logger.
 */
package com.soltezo.app.deeplinks.inject

import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.repository.UserRepository
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.services.logger.Logger
import com.soltezo.app.deeplinks.AppActionFactory
import com.soltezo.app.deeplinks.DeepLinkManager
import com.soltezo.app.deeplinks.DeepLinkObserver
import com.soltezo.app.tracker.repositories.OrderRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
class DeeplinkModule {

    @Provides
    @Singleton
    fun provideDeeplinkManager(sessionManager: SessionManager, applicationScope: CoroutineScope, coroutineDispatchers: CoroutineDispatchProvider, eventManager: EventManager, orderRepository: OrderRepository, userRepository: UserRepository, featureFlagManager: FeatureFlagManager, appActionFactory: AppActionFactory, deepLinkObserver: DeepLinkObserver?, logger: Logger): DeepLinkManager {
        // Arguments are passed in constructor order, not parameter order: eventManager moves after
        // orderRepository and userRepository. Adding or reordering a dependency must follow the
        // DeepLinkManager constructor. deepLinkObserver may be null and is passed through
        // unchanged.
        return DeepLinkManager(
            sessionManager,
            applicationScope,
            coroutineDispatchers,
            orderRepository,
            userRepository,
            eventManager,
            featureFlagManager,
            appActionFactory,
            deepLinkObserver,
            logger
        )
    }
}

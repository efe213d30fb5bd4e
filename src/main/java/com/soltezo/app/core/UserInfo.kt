package com.soltezo.app.core

import com.mparticle.MParticle
import com.mparticle.identity.IdentityApiRequest
import com.soltezo.app.api.CoroutineDispatchers
import com.soltezo.app.core.channels.AuthStateChannel
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.model.User
import com.soltezo.app.api.repository.UserRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * On auth state change, fetch the user. On user fetched, login with the mParticle client to get the
 * mParticle user id for the feature flags and then refresh user feature flags.
 */
class UserInfo(
        private val userRepository: UserRepository,
        private val dispatchers: CoroutineDispatchers,
        private val authStateChannel: AuthStateChannel,
        private val mParticle: MParticle?,
        private val featureFlagManager: FeatureFlagManager
) {
    /**
     * Only this class assigns it, from the background coroutines below and from clearCurrentUser.
     */
    var currentUser: User? = null
        private set

    init {
        GlobalScope.launch(dispatchers.io) {
            // Grab user from cache if there is one
            currentUser = userRepository.db.userDao().getUser()

            // Keep the cached user up to date
            authStateChannel.channel.openSubscription().consumeEach {
                when(it) {
                    // Only these two states trigger a fetch; other auth states leave the cached
                    // user untouched.
                    Authentication.AuthState.SignedIn, Authentication.AuthState.Refreshed -> userRepository.fetchUser()
                    else -> Unit
                }
            }
        }

        GlobalScope.launch(dispatchers.io) {
            userRepository.observeUser().collect { user ->
                currentUser = user

                // A null user updates currentUser but skips the mParticle login and the flag
                // refresh.
                if (user == null) return@collect

                // Create the user object to login
                val identityRequest = IdentityApiRequest
                        .withEmptyUser()
                        .email(user.email)
                        .customerId(user.id)
                        .build()

                // If the mParticle user id does not match the active feature flag user id, update it
                mParticle?.let { client ->
                    client.Identity().login(identityRequest).addSuccessListener {
                        val mParticleUserId = it.user.id.toString()
                        // Compared first so the provider is only re-keyed when the id actually
                        // changes; userId is stored afterwards so the next login compares against
                        // it.
                        if (mParticleUserId != featureFlagManager.userId) {
                            featureFlagManager.provider.setUserId(mParticleUserId)
                            featureFlagManager.userId = mParticleUserId
                        }
                    }
                }

                // Runs for every non-null user without waiting for the login listener, and also
                // when mParticle is null.
                userRepository.refreshUserFeatureFlags()
            }
        }
    }

    /**
     * The in-memory user is cleared at once; the table deletes finish later on the io dispatcher.
     */
    fun clearCurrentUser() {
        currentUser = null
        GlobalScope.launch(dispatchers.io) {
            userRepository.db.userDao().deleteAll()
            userRepository.db.settingsDao().deleteAll()
        }
    }

}

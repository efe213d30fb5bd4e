/*
 * Produces a value chosen by classId, and target must match that choice. For 0, target is an
 * OrderHistoryViewModel and the result is a StateFlow of the Amazon status cell. For any other id,
 * target is a DiscoverStoryFragment whose view model is checked for missing page content.
 */
package com.soltezo.app.ui.orderHistory

import androidx.lifecycle.viewModelScope
import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.discover.story.presentation.DiscoverStoryFragment
import com.soltezo.app.ui.orderHistory.model.TopItem
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class OrderHistoryStateFactory(
    private val classId: Int,
    private val target: Any
) :
    Function0<Any> {
    override fun invoke(): Any {
        // classId 0 builds the Amazon status state; any other value checks the story page content
        when (classId) {
            0 -> {
                val model = target as OrderHistoryViewModel
                // Null users are filtered out, so combine emits nothing until both a non-null user
                // and the empty-Amazon-order count have arrived. After that, a change in either
                // rebuilds the cell from the latest pair. Until the first emission, subscribers
                // see the initial cell: zero orders, not signed in, card not closed, and no close
                // callback.
                return model.sessionManager.userFlow
                    .filterNotNull()
                    .combine(
                        flow = model.orderRepository.numberOfEmptyAmazonOrders(),
                        transform = { user, emptyAmazonOrdersCount ->
                            TopItem.AmazonStatusCell(
                                numberOfOrders = emptyAmazonOrdersCount,
                                isSignedInToAmazon = user.isUserAmazonSignedIn,
                                hasClosedAmazonCard = user.hasClosedAmazonSignInOrderHistoryCard,
                                isCloseViewVisible = true,
                                closeAmazonCardCallback = {
                                    model.viewModelScope.launch(model.dispatchers.io) {
                                        // Closing the card only writes through the user repository
                                        // on IO. The shown cell changes only when the user flow
                                        // later emits the updated flag.
                                        model.userRepository.closeAmazonSignInOrderHistoryCard()
                                    }
                                }
                            ).apply {
                                // armorPiercerCallback is assigned after construction through
                                // apply. It forwards a tap to handleAmazonSignInClick with a null
                                // argument.
                                armorPiercerCallback = { model.handleAmazonSignInClick(null) }
                            }
                        })
                    .stateIn(
                        scope = model.viewModelScope,
                        // Keep the upstream active for 5 seconds after the last subscriber goes away.
                        started = SharingStarted.WhileSubscribed(5_000L),
                        initialValue =
                        TopItem.AmazonStatusCell(
                            numberOfOrders = 0,
                            isSignedInToAmazon = false,
                            hasClosedAmazonCard = false,
                            isCloseViewVisible = true,
                            closeAmazonCardCallback = null
                        )
                    )
            }
            else -> {
                val viewModel = (target as DiscoverStoryFragment).viewModel
                // Back navigation is posted only when the page content is null at this moment; if
                // content is present, nothing happens.
                if (viewModel._pageContent.value == null) {
                    viewModel._navigateBack.postValue(Event(Unit))
                }
                // This branch works by side effect alone, so it yields Unit rather than a state.
                return Unit
            }
        }
    }
}

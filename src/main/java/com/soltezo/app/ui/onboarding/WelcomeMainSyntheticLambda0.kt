/*
 * Runs one of two callbacks chosen by classId, casting viewModel and target differently in each.
 * Branch 0 handles the email sign-in tap: it reads the provider and OAuth flags from a Compose
 * State, tracks the tap, then routes to Google, Microsoft, Yahoo or email sign-up. Any other
 * classId takes the feed page's popover, fills in a missing primary target, and writes it to a
 * MediatorLiveData unless a popover record already holds its id.
 */
package com.soltezo.app.ui.onboarding

import androidx.compose.runtime.State
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.soltezo.app.analytics.events.OnboardingScreenName
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.database.model.PopoverRecord
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2
import com.soltezo.app.discover.repositories.model.DiscoverPageV2
import com.soltezo.app.ui.discover.feed.presentation.DiscoverFeedViewModel
import kotlinx.coroutines.flow.update

/**
 * Shared no-argument callback. With [classId] 0 it handles a tap on the email provider sign-in button,
 * otherwise it publishes the discover feed popover that has not been shown yet.
 */
class WelcomeMainSyntheticLambda0(
    val viewModel: ViewModel,
    val target: Any?,
    val classId: Int,
) : () -> Unit {

    override fun invoke() {
        when (classId) {
            0 -> {
                // Here target must be a State of WelcomeUiState; the cast is unchecked, so a State
                // of another type fails only at the first property read.
                @Suppress("UNCHECKED_CAST")
                val state = target as State<WelcomeUiState>
                // Provider and OAuth flags come from the Compose state, while welcomeType and
                // emailAddress below come from the view model's flow.
                val emailProvider = state.value.emailProvider
                val isMicrosoftOAuthAvailable = state.value.isMicrosoftOAuthAvailable
                val isYahooOAuthAvailable = state.value.isYahooOAuthAvailable
                val model = viewModel as WelcomeViewModel
                // A tap while pageState is HANDLING_ACTION does nothing at all: no tracking and no
                // routing.
                if (model.uiState.value.pageState != WelcomePageState.HANDLING_ACTION) {
                    model.setUserActionBeingProcessed()
                    val name = OnboardingScreenName.WELCOME
                    val provider = emailProvider.toEventProvider()
                    val uiStateFlow = model._uiState
                    val welcomeType = uiStateFlow.value.welcomeType
                    // Tracking happens before routing and always sends both OAuth flags, whatever
                    // the provider.
                    model.onboardingMonitoring.trackSignInUpTapped(
                        name,
                        provider,
                        isMicrosoftOAuthAvailable,
                        isYahooOAuthAvailable,
                        welcomeType,
                    )
                    // Example: OUTLOOK with Microsoft OAuth unavailable starts email sign-up with
                    // the flow's current address, while GMAIL starts Google SSO without checking
                    // any flag.
                    when (emailProvider) {
                        EmailProvider.GMAIL -> model.startGoogleSSO()
                        EmailProvider.EXCHANGE,
                        EmailProvider.OUTLOOK,
                        EmailProvider.HOTMAIL,
                        EmailProvider.MICROSOFT -> {
                            if (isMicrosoftOAuthAvailable) {
                                // Here the tap only sets showMicrosoftOAuth in the flow; no
                                // sign-in is started from this callback.
                                uiStateFlow.update { it.copy(showMicrosoftOAuth = true) }
                            } else {
                                model.startEmailSignUp(uiStateFlow.value.emailAddress)
                            }
                        }
                        EmailProvider.YAHOO -> {
                            if (isYahooOAuthAvailable) {
                                model.startYahooSSO()
                            } else {
                                model.startEmailSignUp(uiStateFlow.value.emailAddress)
                            }
                        }
                        else -> model.startEmailSignUp(uiStateFlow.value.emailAddress)
                    }
                }
            }
            else -> {
                // In this branch viewModel must be a DiscoverFeedViewModel, or the cast throws
                // ClassCastException.
                val model = viewModel as DiscoverFeedViewModel
                // A null page or a page without a popover leaves both popover and resolvedPopover
                // null, so null is published.
                val page: DiscoverPageV2? = model.feedPageContent.value
                val popover: DiscoverMediaItemV2? = page?.popover
                val targetId = popover?.actionMap?.primary?.targetId
                // A popover whose primary action has no target points that action at the popover itself
                val resolvedPopover: DiscoverMediaItemV2? = if (targetId == null) {
                    if (popover != null) {
                        val actionMap = popover.actionMap
                        // A null actionMap or primary stays null, so the rebuilt popover then has
                        // no primary target either.
                        val updatedActionMap = if (actionMap != null) {
                            val primary = actionMap.primary
                            val updatedPrimary = if (primary != null) {
                                primary.copy(
                                    primary.actionType,
                                    primary.actionSubtype,
                                    primary.url,
                                    popover.id,
                                    primary.analytics,
                                    primary.title,
                                )
                            } else {
                                null
                            }
                            // Secondary and tertiary actions are carried over unchanged.
                            actionMap.copy(updatedPrimary, actionMap._secondary, actionMap._tertiary)
                        } else {
                            null
                        }
                        popover.copy(actionMap = updatedActionMap)
                    } else {
                        null
                    }
                } else {
                    popover
                }
                // A null records value counts as no records, so the popover is then shown.
                val records = model._popoverRecords.value ?: emptyList()
                val seenIds = records.map { record: PopoverRecord -> record.id }
                // The seen check uses the original popover's id, which the rebuilt copy keeps; a
                // popover whose id matches any record publishes null.
                val shownPopover = if (popover != null && !seenIds.contains(popover.id)) resolvedPopover else null
                // Target must be the MediatorLiveData that receives the popover; assigning value
                // directly requires the main thread.
                @Suppress("UNCHECKED_CAST")
                (target as MediatorLiveData<DiscoverMediaItemV2?>).value = shownPopover
            }
        }
    }
}

/*
 * Describes a move to a destination, with an optional back-stack pop target.
 */
package com.soltezo.app.ui.onboarding

data class OnboardingNavigationAction(
    val destination: OnboardingDestination,
    val popUpTo: OnboardingDestination? = null,
    val popUpToInclusive: Boolean = false
)

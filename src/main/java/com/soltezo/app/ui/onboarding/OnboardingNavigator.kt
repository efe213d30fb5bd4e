/*
 * Declares an empty interface that has no members to implement.
 */
package com.soltezo.app.ui.onboarding

interface OnboardingNavigator

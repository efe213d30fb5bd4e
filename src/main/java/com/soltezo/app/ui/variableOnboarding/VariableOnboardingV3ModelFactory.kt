package com.soltezo.app.ui.variableOnboarding

/** Builds the menu models of the variable onboarding screen. */
interface VariableOnboardingV3ModelFactory

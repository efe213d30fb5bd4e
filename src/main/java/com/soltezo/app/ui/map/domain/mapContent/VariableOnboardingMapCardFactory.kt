package com.soltezo.app.ui.map.domain.mapContent

/**
 * Declares no members, so it only serves as a type that implementations share.
 */
interface VariableOnboardingMapCardFactory

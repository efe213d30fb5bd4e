/*
 * Declares an empty interface, so implementing it adds no members or behavior.
 */
package com.soltezo.app.ui.mapv2

interface VariableOnboardingV3MapV2CardFactory

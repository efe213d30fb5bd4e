/*
 * Carries no navigation actions, and nothing outside can construct it.
 */
package com.soltezo.app.ui.discover.onboarding

@Suppress("UNUSED")
class DiscoverStartOnboardingFragmentDirections private constructor() {
  companion object
}

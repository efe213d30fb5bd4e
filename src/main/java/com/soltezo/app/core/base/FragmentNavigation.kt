/*
 * Read-only per-screen flags describing toolbar, navigation icon, bottom navigation and
 * background-hiding preferences.
 */
package com.soltezo.app.core.base

interface FragmentNavigation {
    val isBlankFragment: Boolean
    val shouldHideInBackground: Boolean
    val showToolbar: Boolean
    val showNavIcon: Boolean
    val showBottomNavigation: Boolean
    val liftOnScrollTargetViewId: Int
    val runToolbarHideAnimation: Boolean
}

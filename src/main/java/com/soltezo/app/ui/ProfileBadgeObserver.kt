/*
 * Keeps the bottom navigation's profile badge in step with the ProfileBadge values it observes.
 * Each update first removes any badge. When shouldShow is set, it recreates the badge through
 * getOrCreateBadge, applies offsets and a color, and stores it in activity.profileBadge, so the
 * activity always refers to the badge currently attached.
 */
package com.soltezo.app.ui

import androidx.lifecycle.Observer
import com.soltezo.app.R
import com.soltezo.app.model.ProfileBadge

internal class ProfileBadgeObserver(
    private val activity: MainActivity
) : Observer<ProfileBadge> {
    override fun onChanged(value: ProfileBadge) {
        val shouldShowBadge = value.shouldShow
        val backgroundColor = value.color
        val binding = activity.binding

        // Detach any existing badge from the profile icon
        binding.mainBottomNavigationView.removeBadge(R.id.profileNavGraph)

        // Nothing more is needed to hide the badge, because the removal above has already taken it
        // off.
        if (!shouldShowBadge) return

        // Show Profile Icon Badge
        activity.profileBadge =
            binding.mainBottomNavigationView.getOrCreateBadge(R.id.profileNavGraph)
        // One dimension resource sets both the horizontal and the vertical offset.
        activity.profileBadge.horizontalOffset =
            activity.resources.getDimensionPixelSize(R.dimen.navigation_view_profile_badge_offset)
        activity.profileBadge.verticalOffset =
            activity.resources.getDimensionPixelSize(R.dimen.navigation_view_profile_badge_offset)
        // GREEN maps to primary_accent and RED to text_red; null or any other value yields no
        // color.
        val color = when (backgroundColor) {
            null -> null
            MainActivityViewModel.BadgeColor.GREEN -> activity.resources.getColor(
                R.color.primary_accent,
                null
            )

            MainActivityViewModel.BadgeColor.RED -> activity.resources.getColor(R.color.text_red, null)

            else -> null
        }

        // With no color, the badge keeps its default background.
        if (color != null) {
            activity.profileBadge.setBackgroundColor(color)
        }

        activity.profileBadge.isVisible = true
    }
}

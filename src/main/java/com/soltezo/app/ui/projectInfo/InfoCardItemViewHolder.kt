/*
 * Binds a project item to an info card with two icon slots and two text lines. The primary icon
 * value picks a drawable, the current user's profile image from sessionManager, or neither. The
 * secondary value picks a drawable or hides the slot. Each branch sets the visibility of every
 * view it changes, so a recycled holder does not keep an earlier item's icons.
 */
package com.soltezo.app.ui.projectInfo

import android.view.View
import android.widget.ImageView
import com.soltezo.app.R
import com.soltezo.app.api.SessionManager
import com.soltezo.app.database.model.ProjectItem
import com.soltezo.app.database.model.enums.ProjectIcon
import com.soltezo.app.databinding.ProjectInfoItemInfoCardBinding
import com.soltezo.app.extensions.glide
import com.soltezo.app.extensions.gone

class InfoCardItemViewHolder(
view: View,
val sessionManager: SessionManager
) : ProjectInfoItemViewHolder(view) {

val binding = ProjectInfoItemInfoCardBinding.bind(view)

override fun bind(item: ProjectItem) {
    binding.apply {

        // This is the same icon-to-drawable mapping as the secondary slot below, and only the
        // primary slot handles PROFILE.
        when (item.iconMap?.primary) {
            ProjectIcon.TREE -> setAndTogglePrimaryIcon(R.drawable.ic_cds_tree_24)
            ProjectIcon.HEART -> setAndTogglePrimaryIcon(R.drawable.ic_cds_heart_24)
            ProjectIcon.PIN -> setAndTogglePrimaryIcon(R.drawable.ic_cds_pin_24)
            ProjectIcon.BOOKMARK -> setAndTogglePrimaryIcon(R.drawable.ic_cds_save_24)
            ProjectIcon.CALENDAR -> setAndTogglePrimaryIcon(R.drawable.ic_cds_calendar_32)
            ProjectIcon.WIND -> setAndTogglePrimaryIcon(R.drawable.ic_status_wind)
            ProjectIcon.PROFILE -> {
                profileImage.gone(false)
                // When there is no current user, glide receives a null image.
                profileImage.glide(sessionManager.currentUser?.image)

                primaryIcon.gone(true)
            }
            else -> {
                // Null or unmapped values hide both the icon and the profile image.
                primaryIcon.gone(true)
                profileImage.gone(true)
            }
        }

        when (item.iconMap?.secondary) {
            ProjectIcon.TREE -> setIcon(secondaryIcon, R.drawable.ic_cds_tree_24)
            ProjectIcon.HEART -> setIcon(secondaryIcon, R.drawable.ic_cds_heart_24)
            ProjectIcon.PIN -> setIcon(secondaryIcon, R.drawable.ic_cds_pin_24)
            ProjectIcon.BOOKMARK -> setIcon(secondaryIcon, R.drawable.ic_cds_save_24)
            ProjectIcon.CALENDAR -> setIcon(secondaryIcon, R.drawable.ic_cds_calendar_32)
            ProjectIcon.WIND -> setIcon(secondaryIcon, R.drawable.ic_status_wind)
            else -> secondaryIcon.gone(true)
        }

        primaryText.setText(item.textMap?.primary?.text)
        secondaryText.setText(item.textMap?.secondary?.text)
    }
}

// Shows the primary icon and hides the profile image in its place
fun setAndTogglePrimaryIcon(resourceId: Int) {
    binding.apply {
        setIcon(primaryIcon, resourceId)
        profileImage.gone(true)
    }
}

companion object {
    @JvmStatic
    fun setIcon(view: ImageView, resourceId: Int) {
        view.gone(false)
        view.setImageResource(resourceId)
    }
}
}

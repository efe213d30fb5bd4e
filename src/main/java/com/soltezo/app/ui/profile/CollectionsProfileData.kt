/*
 * Bundles a user, the profile's display sections and a gear-badge flag.
 */
package com.soltezo.app.ui.profile

import com.soltezo.app.api.model.User

data class CollectionsProfileData(
    val user: User,
    val displaySections: List<ProfileDisplaySection>,
    val showGearBadge: Boolean,
)

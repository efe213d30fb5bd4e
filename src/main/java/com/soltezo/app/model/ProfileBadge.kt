package com.soltezo.app.model

import com.soltezo.app.ui.MainActivityViewModel

/** The profile tab's badge: shown or not, and in which colour. */
data class ProfileBadge(val shouldShow: Boolean, val color: MainActivityViewModel.BadgeColor?)

package com.soltezo.app.ui.profile

data class ProfileHeaderDisplay(
    val name: String?,
    val userName: String?,
    val profileImage: String?,
    val currentLocation: String,
    val isLocationEnabled: Boolean,
) : ProfileDisplaySection()

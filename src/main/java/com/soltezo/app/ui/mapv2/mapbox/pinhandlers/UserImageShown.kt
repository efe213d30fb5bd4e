/*
 * Callable with no arguments that hides a profile pin's placeholder and shows the profile image;
 * it is the reverse of UserPlaceholderShown.
 */
package com.soltezo.app.ui.mapv2.mapbox.pinhandlers

import com.soltezo.app.databinding.ViewProfileMapPinBinding
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible

internal class UserImageShown(
    private val binding: ViewProfileMapPinBinding,
) : () -> Unit {
    override fun invoke() {
        binding.profileImagePlaceholder.gone(true)
        binding.profileImage.visible(true)
    }
}

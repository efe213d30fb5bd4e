/*
 * Callable with no arguments that shows a profile pin's placeholder and hides its image; it is the
 * reverse of UserImageShown.
 */
package com.soltezo.app.ui.mapv2.mapbox.pinhandlers

import com.soltezo.app.databinding.ViewProfileMapPinBinding
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible

internal class UserPlaceholderShown(
    private val binding: ViewProfileMapPinBinding,
) : () -> Unit {
    override fun invoke() {
        binding.profileImagePlaceholder.visible(true)
        binding.profileImage.gone(true)
    }
}

/*
 * Loads a profile photo URL into the bound pin and swaps the placeholder for the photo once
 * loading succeeds.
 */
package com.soltezo.app.ui.map.mapbox.pinhandlers

import com.soltezo.app.databinding.ViewProfileMapPinBinding
import com.soltezo.app.extensions.glide
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible

class UserPinCallbackOne(
    private val binding: ViewProfileMapPinBinding,
) {
    fun addCallbacks(photoUrl: String) {
        // Resetting to the placeholder first keeps a reused binding from showing its previous
        // photo while the new URL loads.
        binding.profileImagePlaceholder.visible(true)
        binding.profileImage.gone(true)
        binding.profileImage.glide(
            photoUrl,
            onSuccess = {
                binding.profileImagePlaceholder.gone(true)
                binding.profileImage.visible(true)
            },
        )
    }
}

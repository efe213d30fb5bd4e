/*
 * Describes the navigation action from location settings to the location editor, packing its
 * single flag into the argument bundle the destination reads.
 */
package com.soltezo.app.ui.profile.location

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

class LocationSettingsFragmentDirections {
    data class ActionLocationSettingsFragmentToEditLocationFragment(val isEditing: Boolean = true) :
        NavDirections {
        override val actionId = R.id.action_locationSettingsFragment_to_editLocationFragment
        override val arguments: Bundle
            get() {
                // Built fresh on each read, carrying isEditing, which is true unless set.
                val result = Bundle()
                result.putBoolean("isEditing", this.isEditing)
                return result
            }
    }
}

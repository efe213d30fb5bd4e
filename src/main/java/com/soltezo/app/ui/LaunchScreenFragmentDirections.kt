package com.soltezo.app.ui

import android.os.Bundle

import androidx.navigation.NavDirections

import com.soltezo.app.R

class LaunchScreenFragmentDirections {
    /**
     * Because the default is an empty string, getArguments always puts a sharedOrderId key, even
     * when no id is given.
     */
    data class ActionLaunchScreenFragmentToUnauthedMapFragment(val sharedOrderId: String = "") : NavDirections {
        override fun getActionId(): Int = R.id.action_launchScreenFragment_to_unauthedMapFragment

        override fun getArguments(): Bundle = Bundle().apply {
            putString("sharedOrderId", this@ActionLaunchScreenFragmentToUnauthedMapFragment.sharedOrderId)
        }
    }

    companion object
}

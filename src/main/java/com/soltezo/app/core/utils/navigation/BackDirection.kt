/*
 * Navigation direction with action id 0 and a new empty Bundle per read.
 */
package com.soltezo.app.core.utils.navigation

import android.os.Bundle

import androidx.navigation.NavDirections

class BackDirection : NavDirections {
    override val actionId = 0
    override val arguments: Bundle
        get() = Bundle(0)
}

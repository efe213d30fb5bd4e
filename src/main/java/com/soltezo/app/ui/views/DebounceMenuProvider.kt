/*
 * Abstract MenuProvider that adds only a public, mutable lastMenuClickTime, starting at 0, for
 * implementations to read and set.
 */
package com.soltezo.app.ui.views

import androidx.core.view.MenuProvider

abstract class DebounceMenuProvider : MenuProvider {
    var lastMenuClickTime: Long = 0
}

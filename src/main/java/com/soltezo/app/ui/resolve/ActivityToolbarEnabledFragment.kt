package com.soltezo.app.ui.resolve

/** A fragment that shows the activity's toolbar, optionally in its own app bar colour. */
interface ActivityToolbarEnabledFragment {
    val customAppBarColor: Int?
}

class ActivityToolbarEnabledFragmentImpl(val toolbarEnabled: Boolean) : ActivityToolbarEnabledFragment {
    override val customAppBarColor: Int? = null
}

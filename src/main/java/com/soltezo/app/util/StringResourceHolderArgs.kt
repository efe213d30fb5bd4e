/*
 * Holds a string resource id and optional format arguments, and resolves them against the
 * context's resources only when getString is called.
 */
package com.soltezo.app.util

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

class StringResourceHolderArgs(
    private val stringResourceId: Int,
    private val stringArgs: MutableList<String>? = null
) : StringResourceHolder() {

    /**
     * A non-null list is spread as format arguments, so an id with "%1$s" and ["A"] yields "A". A
     * null list uses the plain lookup, and an empty list is passed as zero arguments.
     */
    override fun getString(context: FragmentContextWrapper): String = if (stringArgs != null) context.resources.getString(
        stringResourceId,
        *stringArgs.toTypedArray()
    ) else context.resources.getString(stringResourceId)
}

/*
 * Defers resolving text until a FragmentContextWrapper is available.
 */
package com.soltezo.app.util

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

abstract class StringResourceHolder {

    abstract fun getString(context: FragmentContextWrapper): String
}

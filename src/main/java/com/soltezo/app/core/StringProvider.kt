/*
 * Resolves Android string resources through a Context, substituting any given format arguments.
 */
package com.soltezo.app.core

import android.content.Context
import javax.inject.Inject

class StringProvider @Inject constructor(private val context: Context) {

    fun getFormattedString(res: Int, vararg args: Any): String {
        return context.getString(res, *args)
    }
}

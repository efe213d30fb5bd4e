package com.soltezo.app.core

import android.content.Context

class StringProvider(private val context: Context) {

    /**
     * Args fill the resource's format placeholders in order.
     */
    fun getFormattedString(res: Int, vararg args: Any): String {
        return context.getString(res, *args)
    }
}

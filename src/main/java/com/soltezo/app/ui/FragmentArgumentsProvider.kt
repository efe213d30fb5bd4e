/*
 * Reads the fragment's arguments on each call and throws IllegalStateException when they are null.
 */
package com.soltezo.app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(private val thisNavArgs: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val fragment = thisNavArgs
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}

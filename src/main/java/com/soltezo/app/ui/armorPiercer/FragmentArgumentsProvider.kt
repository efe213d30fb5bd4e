/*
 * Supplies a fragment's arguments bundle on demand. It throws IllegalStateException instead of
 * returning null when no arguments are set.
 */
package com.soltezo.app.ui.armorPiercer

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    val ownerProducer: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle =
        ownerProducer.arguments ?: throw IllegalStateException("Fragment $ownerProducer has null arguments")
}

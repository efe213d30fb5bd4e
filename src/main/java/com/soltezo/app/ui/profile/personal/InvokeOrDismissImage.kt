package com.soltezo.app.ui.profile.personal

import com.soltezo.app.ui.discover.merchant.FullScreenProductImageDialogFragment

// Variant 0 runs a callback; any other variant dismisses the full screen product image dialog.
class InvokeOrDismissImage(val variant: Int, val target: Any) : () -> Unit {

    override fun invoke() {
        // The variant must match the target's type: 0 needs a function, anything else the dialog
        // fragment, or the cast throws.
        when (variant) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Unit).invoke()
            }
            else -> (target as FullScreenProductImageDialogFragment).dismiss()
        }
    }
}

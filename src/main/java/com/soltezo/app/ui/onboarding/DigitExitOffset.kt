package com.soltezo.app.ui.onboarding

/** Target vertical offset of an exiting digit: its full height, upwards. */
class DigitExitOffset : (Int) -> Int {

    override fun invoke(offset: Int): Int {
        // Negating the height moves the old digit up and out, e.g. 40 becomes -40.
        return -offset
    }
}

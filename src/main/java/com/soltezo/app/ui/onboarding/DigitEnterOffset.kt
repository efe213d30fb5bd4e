package com.soltezo.app.ui.onboarding

/** Initial vertical offset of an entering digit: its full height. */
class DigitEnterOffset : (Int) -> Int {

    override fun invoke(offset: Int): Int {
        // A positive offset starts the digit one full height below its resting place, e.g. 40 for
        // a 40 px digit.
        return offset
    }
}

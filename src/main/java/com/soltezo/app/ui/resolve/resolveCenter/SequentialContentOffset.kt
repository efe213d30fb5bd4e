package com.soltezo.app.ui.resolve.resolveCenter

class SequentialContentOffset(
    private val initialOffset: Int
): (Int) -> Int {

    /**
     * Ignores fullHeight and always returns the same initialOffset.
     */
    override fun invoke(fullHeight: Int): Int {
        return initialOffset
    }
}

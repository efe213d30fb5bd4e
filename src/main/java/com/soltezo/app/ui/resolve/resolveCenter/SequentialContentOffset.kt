package com.soltezo.app.ui.resolve.resolveCenter

class SequentialContentOffset(
    private val initialOffset: Int
): (Int) -> Int {

    /**
     * Ignores p1 and always returns the same initialOffset.
     */
    override fun invoke(p1: Int): Int {
        return initialOffset
    }
}

/*
 * A function object whose invoke always returns false.
 */
package com.soltezo.app.ui

object DefaultNavigateUpFallback : () -> Boolean {

    override fun invoke(): Boolean {
        return false
    }
}

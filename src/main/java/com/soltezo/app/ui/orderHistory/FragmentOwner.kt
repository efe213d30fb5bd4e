/*
 * Returns a lambda that yields this same fragment instance each time.
 */
package com.soltezo.app.ui.orderHistory

import androidx.fragment.app.Fragment

internal fun Fragment.fragmentOwner(): () -> Fragment = { this }

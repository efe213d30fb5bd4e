/*
 * Supplies a lazy-list item composable that adds a fixed 16 dp horizontal gap, for use between
 * carousel items.
 */
package com.soltezo.app.ui.discover.engage

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val expandableEngageCarouselSpacerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.width(16.dp))
}

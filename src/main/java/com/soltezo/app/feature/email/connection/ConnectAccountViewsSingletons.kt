/*
 * Defines two identical LazyItemScope item lambdas, each emitting a 32 dp vertical Spacer; as
 * top-level vals each is built once and shared by every caller.
 */
package com.soltezo.app.feature.email.connection

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val firstSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(32.dp))
}

val secondSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(32.dp))
}

/*
 * Holds two shared composable lambdas, each rendering one fixed text label, so the same instances
 * are reused.
 */
package com.soltezo.app.ui.profile.dev

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
  val `lambda-1`: @Composable () -> Unit = @Composable { Text("Treatment") }
  val `lambda-2`: @Composable () -> Unit = @Composable { Text("Properties (must be valid JSON)") }
}

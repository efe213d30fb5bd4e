package com.soltezo.app.ui.mapv2.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.soltezo.app.R

/**
 * Decorative icon: a null contentDescription hides it from screen readers, and the end padding
 * separates it from the content after it.
 */
private val protectShieldContent: @Composable () -> Unit = {
  Image(
    painter = painterResource(R.drawable.protect_shield),
    contentDescription = null,
    modifier = Modifier.padding(end = 8.dp),
  )
}

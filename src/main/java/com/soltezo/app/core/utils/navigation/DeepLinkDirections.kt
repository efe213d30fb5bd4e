/*
 * Pairs a deep-link Uri with optional NavOptions for link-based navigation.
 */
package com.soltezo.app.core.utils.navigation

import android.net.Uri

import androidx.navigation.NavOptions

data class DeepLinkDirections(
    val uri: Uri,
    val navOptions: NavOptions?
)

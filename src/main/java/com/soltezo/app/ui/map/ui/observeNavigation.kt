/*
 * Passes each emitted deep-link URI to the fragment's navigation controller, while JvmName fixes
 * the generated JVM class name holding this file's function.
 */
@file:JvmName("ObserveNavigationUriKt")

package com.soltezo.app.ui.map.ui

import android.net.Uri
import androidx.navigation.fragment.findNavController
import com.soltezo.app.core.extensions.navigateSafe
import kotlinx.coroutines.flow.Flow

/**
 * Navigates to each emitted deep link.
 */
internal suspend fun Flow<Uri>.collect(fragment: MapFragment) =
    collect {
        with(fragment.findNavController()) {
            navigateSafe(it)
        }
    }

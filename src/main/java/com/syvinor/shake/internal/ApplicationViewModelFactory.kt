/*
 * Builds view models for a ViewModelProvider by passing the Application into the one view model
 * type it supports.
 */
package com.syvinor.shake.internal

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ApplicationViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches EditorViewModel or any supertype of it; every other class throws
        // IllegalArgumentException.
        return if (modelClass.isAssignableFrom(EditorViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            EditorViewModel(application) as T
        } else
            throw IllegalArgumentException("Unknown ViewModel class")
    }
}

package com.soltezo.app.inject

import com.soltezo.app.ui.resolve.ActiveClaimData
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Entry point for accessing active claim data.
 */
@EntryPoint
@InstallIn(ViewModelComponent::class)
interface ActiveClaimEntryPoint {
    /**
     * Gives code outside injection access to ActiveClaimData from the ViewModel component.
     */
    fun getData(): ActiveClaimData
}

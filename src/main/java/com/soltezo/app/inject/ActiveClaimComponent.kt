package com.soltezo.app.inject

import dagger.hilt.DefineComponent
import dagger.hilt.android.components.ViewModelComponent

/**
 * Component interface for active claim-scoped dependencies.
 */
@DefineComponent(parent = ViewModelComponent::class)
interface ActiveClaimComponent

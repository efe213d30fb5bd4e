package com.soltezo.app.ui.resolve.resolutionPreference

import com.soltezo.app.ui.resolve.model.ResolutionPreferenceOption

enum class ResolutionPreferencePageState { LOADING, DONE, ERROR }

data class ResolutionPreferenceUiState(
    val pageState: ResolutionPreferencePageState = ResolutionPreferencePageState.LOADING,
    val options: List<ResolutionPreferenceOption> = emptyList(),
)

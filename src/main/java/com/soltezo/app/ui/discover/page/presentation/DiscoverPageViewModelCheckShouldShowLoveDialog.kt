package com.soltezo.app.ui.discover.page.presentation

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

/**
 * Checks whether love dialog should be shown
 */
fun DiscoverPageViewModel.checkShouldShowLoveDialog() {
    // Runs on the scope's main dispatcher and is cancelled when the ViewModel is cleared.
    viewModelScope.launch {
        loveDialogManager.showLoveDialogIfNeeded()
    }
}

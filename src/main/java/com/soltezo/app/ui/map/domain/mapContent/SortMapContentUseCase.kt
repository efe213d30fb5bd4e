package com.soltezo.app.ui.map.domain.mapContent

/**
 * Declares no members or constructor parameters here, so instances hold no state.
 */
class SortMapContentUseCase

/*
 * Holds the whole resolve-center screen state. The defaults describe a LOADING page with an empty
 * merchant name, no hero or logo image, blank contact fields, no display models and every flag
 * off.
 */
package com.soltezo.app.ui.resolve.resolveCenter

import com.soltezo.app.ui.resolve.AllProtectedOrdersModel

data class ResolveCenterUiState(
    val merchantName: String = "",
    val storeHero: String? = null,
    val storeLogo: String? = null,
    val pageState: ResolveCenterPageState = ResolveCenterPageState.LOADING,

    /**
     * Merchant contact details.
     */
    val websiteUrl: String = "",
    val email: String = "",
    val phone: String = "",

    val displayModels: List<AllProtectedOrdersModel> = emptyList(),

    val extraOrdersVisible: Boolean = false,

    val showCircularLoadingSpinner: Boolean = false,
    val isRefreshing: Boolean = false,
)

/*
 * Holds the display flags for one email row in a profile list: removal, loading, right-side
 * visibility and provider support states.
 */
package com.soltezo.app.ui.profile

import com.soltezo.app.api.model.Email

data class EmailListCollectionModel(
    val email: Email,
    val enableRemove: Boolean,
    val shouldHideRightComponent: Boolean,
    val enableLoading: Boolean,
    val isProviderSupported: Boolean,
    val isTemporarilyNotSupported: Boolean,
)

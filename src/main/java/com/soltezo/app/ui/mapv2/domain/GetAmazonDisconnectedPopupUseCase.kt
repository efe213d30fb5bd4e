package com.soltezo.app.ui.mapv2.domain

/**
 * Declares no members or constructor parameters, so instances carry no state.
 */
class GetAmazonDisconnectedPopupUseCase

package com.soltezo.app.ui.mapv2.domain

/**
 * Has no constructor parameters or members, so instances carry no state.
 */
class GetEmailDisconnectedPopupUseCase()

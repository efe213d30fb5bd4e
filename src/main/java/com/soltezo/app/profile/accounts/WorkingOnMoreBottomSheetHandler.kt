/*
 * Contract the sheet layout binds to: two text flows plus close.
 */
package com.soltezo.app.profile.accounts

import kotlinx.coroutines.flow.StateFlow

interface WorkingOnMoreBottomSheetHandler {

  val title: StateFlow<String>

  val description: StateFlow<String>

  fun handleClose()
}

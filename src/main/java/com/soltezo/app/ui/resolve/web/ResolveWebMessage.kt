/*
 * Parsed from web JSON; a field is null when its key is absent.
 */
package com.soltezo.app.ui.resolve.web

import androidx.annotation.Keep

@Keep
data class ResolveWebMessage(
  val type: MessageType?,
  val payload: ResolveIdWrapper?,
)

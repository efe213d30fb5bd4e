/*
 * A single id field; @Keep stops shrinking from renaming what Gson reads.
 */
package com.soltezo.app.ui.resolve.web

import androidx.annotation.Keep

@Keep
data class ResolveIdWrapper(
  val id: String,
)

package com.soltezo.app.ui.resolve

/** No-op click listener. */
object NoOpClickListener : () -> Unit {
  /**
   * One shared instance, usable as a default for any () -> Unit callback.
   */
  override fun invoke() {}
}

package com.soltezo.app.ui.resolve.resolveCenter

/** Content type of every list item: none. */
object ItemsContentTypeLambda : Function1<Any?, Any?> {
  /**
   * Every item gets the same null content type.
   */
  override fun invoke(item: Any?): Any? = null
}

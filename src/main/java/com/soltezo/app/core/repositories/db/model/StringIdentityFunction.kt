package com.soltezo.app.core.repositories.db.model

// Returns the given status string unchanged.
class StringIdentityFunction : kotlin.jvm.functions.Function1<String, String> {
  /**
   * This is a pure pass-through, so any string, including an empty one, is returned unchanged.
   */
  override operator fun invoke(status: String): String {
    return status
  }
}

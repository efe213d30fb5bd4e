/*
 * Declares no actions, and its private constructor prevents any instance from being created.
 */
package com.soltezo.app.ui.phoneVerification

class PhoneVerificationTimeoutFragmentDirections private constructor() {
  companion object
}

/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.soltezo.app.ui.profile.dev

class DeveloperFragmentDirections {
  companion object
}

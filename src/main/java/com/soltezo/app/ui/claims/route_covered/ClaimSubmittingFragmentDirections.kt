/*
 * Empty directions holder, with a private constructor and an empty companion.
 */
package com.soltezo.app.ui.claims.route_covered

class ClaimSubmittingFragmentDirections private constructor() {
  companion object
}

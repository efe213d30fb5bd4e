package com.soltezo.app.ui.claims.route_covered

/**
 * Empty companion: this screen declares no navigation actions here.
 */
class ClaimItemSelectionFragmentDirections private constructor() {
  companion object
}

/*
 * Declares a directions type that cannot be instantiated and has an empty companion.
 */
package com.soltezo.app.ui.claims.route_covered

class PoliceReportFragmentDirections private constructor() {
  public companion object
}

/*
 * Declares an empty use case class, injected with no dependencies.
 */
package com.soltezo.app.ui.mapv2.domain

import javax.inject.Inject

class SortMapContentUseCase @Inject constructor() {

}

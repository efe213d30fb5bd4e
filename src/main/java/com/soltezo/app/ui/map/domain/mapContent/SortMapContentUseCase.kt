/*
 * Declares an empty use case that dependency injection can construct.
 */
package com.soltezo.app.ui.map.domain.mapContent

import javax.inject.Inject

class SortMapContentUseCase @Inject constructor()

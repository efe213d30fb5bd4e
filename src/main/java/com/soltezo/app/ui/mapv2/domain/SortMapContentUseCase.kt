package com.soltezo.app.ui.mapv2.domain

/**
 * Has no members; map content ordering happens inside MapContentProvider.observe.
 */
class SortMapContentUseCase {

}

/*
 * One row of the collection picker: its id, title, product count and display model, built for each
 * fetched collection.
 */
package com.soltezo.app.ui.discover.collections

import com.soltezo.app.ui.profile.CollectionDisplay

data class CollectionListBottomSheetDisplay(val collectionId: String,
                                            val name: String,
                                            val itemCount: Int,
                                            val collectionDisplay: CollectionDisplay)

package com.soltezo.app.ui.discover.collections

/**
 * Display types:
 *  CollectionDetailHeaderDisplay - header visible at top of collection details list
 *  CollectionProductDisplay - display for a single product row
 */
open class CollectionDetailsDisplay

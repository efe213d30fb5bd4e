/*
 * Marker entry that the adapter renders as the show-more button row.
 */
package com.soltezo.app.ui.discover.search

class MerchantShowMore: MerchantDisplay()

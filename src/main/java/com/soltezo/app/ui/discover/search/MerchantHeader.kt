/*
 * Marker entry that the adapter renders with the brand header layout.
 */
package com.soltezo.app.ui.discover.search

class MerchantHeader: MerchantDisplay()

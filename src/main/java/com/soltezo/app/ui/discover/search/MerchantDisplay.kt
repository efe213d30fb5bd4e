/*
 * Base type for every entry in the merchant search list.
 */
package com.soltezo.app.ui.discover.search

open class MerchantDisplay

/*
 * A merchant row entry with a required id and nullable icon, name and subtext.
 */
package com.soltezo.app.ui.discover.search

class MerchantDisplayModel(
    val id: String,
    val icon: String?,
    val name: String?,
    val subText: String?
): MerchantDisplay()

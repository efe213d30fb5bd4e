/*
 * Wraps an Amazon account row so it can appear as a profile display section.
 */
package com.soltezo.app.ui.profile

data class AmazonDisplay(
    val amazonAccount: AccountListCollectionModel.AmazonAccount
): ProfileDisplaySection()

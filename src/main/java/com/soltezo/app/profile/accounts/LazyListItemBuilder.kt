/*
 * Lazy-list builder that adds exactly one item: a ProfileCard wrapping ShowingAll.
 */
package com.soltezo.app.profile.accounts

import androidx.compose.foundation.lazy.LazyListScope

object LazyListItemBuilder : LazyListScope.() -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            ProfileCard { ShowingAll() }
        }
    }
}

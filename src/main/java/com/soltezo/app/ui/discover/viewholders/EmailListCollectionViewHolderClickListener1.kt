/*
 * Adapts a no-argument lambda into a View.OnClickListener that runs it on every click.
 */
package com.soltezo.app.ui.discover.viewholders

import android.view.View

class EmailListCollectionViewHolderClickListener1 (
private val onClickAction: () -> Unit
) : View.OnClickListener {
    override fun onClick(view: View?) {
        onClickAction()
    }
}

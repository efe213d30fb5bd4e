/*
 * Forwards a delete tap to the model's own callback; a non-ByteArrayItemImage model throws
 * ClassCastException.
 */
package com.soltezo.app.ui.resolve.adapters

import android.view.View
import com.soltezo.app.ui.resolve.items.ResolveInstanceItemModel

internal class DeleteImageClickListener(private val model: ResolveInstanceItemModel) : View.OnClickListener {
    override fun onClick(v: View) {
        (model as ResolveInstanceItemModel.ByteArrayItemImage).onDeleteCallback.invoke(model)
    }
}

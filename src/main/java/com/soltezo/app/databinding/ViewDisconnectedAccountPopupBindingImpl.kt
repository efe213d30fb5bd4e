/*
 * Binds a disconnected account popup to a DisconnectedAccountPopupInfo: its visibility flag, the
 * string resources for title, description and action, and an optional e-mail address. setData
 * stores the info, marks it dirty and requests a rebind, and executeBindings then writes the texts
 * and the visibility. The close icon and the reconnect text both use this binding as click
 * listener, and each click goes to the matching listener on the info present at click time.
 */
package com.soltezo.app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.soltezo.app.R
import com.soltezo.app.generated.callback.OnClickListener
import com.soltezo.app.ui.mapv2.disconnectedaccount.DisconnectedAccountPopup
import com.soltezo.app.ui.mapv2.disconnectedaccount.DisconnectedAccountPopupInfo

class ViewDisconnectedAccountPopupBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : ViewDisconnectedAccountPopupBinding(bindingComponent, root, os[1] as ImageView, os[0] as ConstraintLayout, os[3] as TextView, os[2] as TextView, os[4] as TextView), OnClickListener.Listener {
    /**
     * Bit 1 marks new data and bit 2 a full invalidation; the -1 start is replaced by 2 when init
     * calls invalidateAll.
     */
    var mDirtyFlags: Long = -1L
    val mCallback5: OnClickListener
    val mCallback4: OnClickListener
    
    init {
        this.closeIv.setTag(null)
        this.disconnectedCardView.setTag(null)
        this.disconnectedDescriptionTv.setTag(null)
        this.disconnectedTv.setTag(null)
        this.reconnectTv.setTag(null)
        setRootTag(root)
        // listeners
        mCallback5 = OnClickListener(this, 2)
        // Source ids 1 and 2 tell _internalCallbackOnClick whether the close icon or the reconnect
        // text was clicked.
        mCallback4 = OnClickListener(this, 1)
        invalidateAll()
    }
    
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 6,
            null, sViewsWithIds
        )
    )
    
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val data = mData
        // Mask 3 is new data or full invalidation.
        val dataDirty = dirtyFlags and 3L
        var baseInfo: DisconnectedAccountPopup? = null
        var emailAddress: String? = null
        var isVisible = false
        var title = 0
        var description = 0
        var actionText = 0
        if (dataDirty != 0L) {
            if (data != null) {
                isVisible = data.isVisible
                baseInfo = data.baseInfo
                emailAddress = data.emailAddress
            }
            // A null data or base info leaves the resource ids at 0, which become empty texts
            // below.
            if (baseInfo != null) {
                title = baseInfo.title
                description = baseInfo.description
                actionText = baseInfo.actionText
            }
        }
        // Listeners are attached only on full invalidation because the callback objects never
        // change; each click looks up the current data.
        if ((dirtyFlags and 2L) != 0L) {
            closeIv.setOnClickListener(mCallback4)
            reconnectTv.setOnClickListener(mCallback5)
        }
        if (dataDirty != 0L) {
            // INVISIBLE instead of GONE keeps the card's space in the layout while it is hidden.
            disconnectedCardView.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
            val disconnectedDescriptionTv = this.disconnectedDescriptionTv
            // The e-mail address, when present, replaces the description text
            disconnectedDescriptionTv.text = emailAddress
                ?: if (description != 0) disconnectedDescriptionTv.context.getString(description) else ""
            val disconnectedTv = this.disconnectedTv
            // Resource id 0 is treated as no text and yields an empty string without a resource
            // lookup.
            disconnectedTv.text = if (title != 0) disconnectedTv.context.getString(title) else ""
            val reconnectTv = this.reconnectTv
            reconnectTv.text = if (actionText != 0) reconnectTv.context.getString(actionText) else ""
        }
    }
    
    override fun setData(Data: DisconnectedAccountPopupInfo?) {
        mData = Data
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }
    
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            val ifMDirtyFlags = mDirtyFlags
            if (ifMDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    
    /**
     * No observable fields are registered, so no change is ever handled here.
     */
    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        return false
    }
    
    /**
     * With no data or no listener set, a click does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val data = mData
                if (data != null) {
                    val closeListener = data.closeListener
                    closeListener?.invoke()
                }
            }
            2 -> {
                val data = mData
                if (data != null) {
                    val ctaListener = data.ctaListener
                    ctaListener?.invoke()
                }
            }
        }
    }
    
    override fun invalidateAll() {
        synchronized(this) {
            // Sets only bit 2, which the data mask also covers, so both the listeners and the
            // texts are refreshed.
            mDirtyFlags = 2L
        }
        super.requestRebind()
    }
    
    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        
        init {
            // The image with this id has no expressions but gets slot 5 of the six slots passed to
            // mapBindings.
            sViewsWithIds.put(R.id.disconnectedIv, 5)
        }
    }
    

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only the data variable is accepted; any other id returns false.
        if (variableId == com.soltezo.app.BR.data) {
            setData(variable as DisconnectedAccountPopupInfo?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}

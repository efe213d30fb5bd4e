/*
 * Keeps the claim-status views in step with a ClaimsSharedViewModel. Claim details fill the email
 * message and decide whether the resolve button shows, and a click on that button posts an Event
 * to the view model. Each change ORs a bit into mDirtyFlags (1 header, 2 claim details, 4 view
 * model, 8 full refresh) and asks for a rebind. executeBindings then takes and clears those bits
 * under the lock, updates only the views they cover, and always runs the included header binding
 * too.
 */
package com.soltezo.app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.soltezo.app.BR
import com.soltezo.app.R
import com.soltezo.app.core.model.Event
import com.soltezo.app.generated.callback.OnClickListener
import com.soltezo.app.model.ClaimItem
import com.soltezo.app.ui.claims.ClaimsSharedViewModel
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible

class FragmentClaimStatusBindingImpl
/**
 * bindings holds the six mapped views: 0 root, 1 message text, 2 resolve button, 3 included
 * header, 4 scroll view and 5 list. The 2 passed up is the number of observed local fields.
 */
private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) :
    FragmentClaimStatusBinding(component, view, 2, bindings[3] as ViewResolveCobrandingHeaderBinding, bindings[5] as RecyclerView, bindings[1] as TextView, bindings[2] as MaterialButton, bindings[4] as NestedScrollView),
    OnClickListener.Listener {
    // All bits start set, and invalidateAll in init then replaces them with 8.
    var mDirtyFlags: Long = -1L
    val mboundView0: ConstraintLayout
    val mCallback17: View.OnClickListener
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds))

    init {
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        messageTv.setTag(null)
        resolveButton.setTag(null)
        setRootTag(view)
        // The source id is 1, and _internalCallbackOnClick ignores the id because this is the only
        // click callback.
        mCallback17 = OnClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 8 drops any earlier bits, because bit 8 alone makes executeBindings
            // refresh every view.
            mDirtyFlags = 8
        }
        header!!.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (header!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    protected override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewmodel = mViewmodel
        var claimDetailsNumItemsWithClaims = 0
        var items: List<ClaimItem>? = null
        var email: String? = null
        var messageText: String? = null
        var viewModelClaimDetailsNumItemsWithClaims = 0
        // 14 covers bits 2, 4 and 8, so a header-only change (1 and 14 gives 0) skips straight to
        // executeBindingsOn(header).
        val flag01 = dirtyFlags and 14L
        val claimDetails = if (flag01 != 0L) {
            val viewModelClaimDetails = viewmodel?.claimDetails
            // Registers the claim details LiveData as local field 1, so its later changes reach
            // onChangeViewmodelClaimDetails.
            updateLiveDataRegistration(1, viewModelClaimDetails)
            viewModelClaimDetails?.value
        } else {
            null
        }
        if (flag01 != 0L) {
            // With no details, items stays null and both counts stay 0, so the resolve button is
            // hidden.
            if (claimDetails != null) {
                claimDetailsNumItemsWithClaims = claimDetails.numItemsWithClaims
                items = claimDetails.items
                email = claimDetails.email
            }
            messageText = String.format(messageTv.resources.getString(R.string.well_send_an_email_message), email)
            // Number of items that have no claim yet
            viewModelClaimDetailsNumItemsWithClaims = (items?.size ?: 0) - claimDetailsNumItemsWithClaims
        }
        if (flag01 != 0L) {
            TextViewBindingAdapter.setText(messageTv, messageText)
            // For example, 5 items with 3 claimed gives 2 and the button shows, while 4 of 4 gives
            // 0 and hides it.
            if (viewModelClaimDetailsNumItemsWithClaims == 0) {
                resolveButton.gone()
            } else {
                resolveButton.visible()
            }
        }
        // The listener is attached only on a full refresh, since mCallback17 never changes.
        if ((dirtyFlags and 8L) != 0L) {
            resolveButton.setOnClickListener(mCallback17)
        }
        executeBindingsOn(header)
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        header.setLifecycleOwner(lifecycleOwner)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            LOCAL_FIELD_HEADER -> return onChangeHeader(fieldId)
            LOCAL_FIELD_VIEWMODEL_CLAIM_DETAILS -> return onChangeViewmodelClaimDetails(fieldId)
        }
        return false
    }

    fun onChangeHeader(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            return true
        }
        return false
    }

    fun onChangeViewmodelClaimDetails(fieldId: Int): Boolean {
        // Only a whole-object change (BR._all) sets bit 2, which refreshes the message and the
        // button.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2
            }
            return true
        }
        return false
    }

    override fun setViewmodel(viewmodel: ClaimsSharedViewModel?) {
        this.mViewmodel = viewmodel
        synchronized(this) {
            // Bit 4 makes the next executeBindings read claimDetails from the new view model.
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(21)
        super.requestRebind()
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val viewmodel = mViewmodel
        // Clicks that arrive before a view model is set are dropped.
        if (viewmodel != null) {
            viewmodel._resolveAnotherIssue.setValue(Event(Unit))
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray
        private const val LOCAL_FIELD_HEADER = 0
        private const val LOCAL_FIELD_VIEWMODEL_CLAIM_DETAILS = 1
        init {
            sIncludes = ViewDataBinding.IncludedLayouts(6)
            // The header layout is included in the root at index 3, and scrollView and rvItems map
            // to indices 4 and 5.
            sIncludes.setIncludes(0, arrayOf("view_resolve_cobranding_header"), intArrayOf(3), intArrayOf(R.layout.view_resolve_cobranding_header))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.scrollView, 4)
            sViewsWithIds.put(R.id.rvItems, 5)
        }
    }
}

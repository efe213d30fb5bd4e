/*
 * Binds a general-info row from a single item: an icon, a title, a description, and two underlined
 * link texts in the website and email views. setItem flags bit 0x1. executeBindings reads every
 * field of the item in one go, derives whether the description and each link are shown, and pushes
 * the results to the views. A click on either link goes through _internalCallbackOnClick, which
 * reads the current item at click time and calls that link's listener.
 */
package com.soltezo.app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.soltezo.app.R
import com.soltezo.app.generated.callback.OnClickListener
import com.soltezo.app.ui.resolve.BindingAdapters
import com.soltezo.app.ui.resolve.items.ResolveGeneralInfoItem

class ViewResolveGeneralInfoItemBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ViewResolveGeneralInfoItemBinding(bindingComponent, root, bindings[5] as TextView, bindings[4] as TextView, bindings[1] as ImageView, bindings[2] as TextView, bindings[3] as TextView), OnClickListener.Listener {
	constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null))
	@JvmField val mCallback81: OnClickListener
	@JvmField val mCallback82: OnClickListener
	@JvmField var mDirtyFlags: Long = -1
	override fun _internalCallbackOnClick(sourceId: Int) {
		// sourceId 2 is mCallback82 on emailTv, which calls optionalLinkListener. sourceId 1 is
		// mCallback81 on websiteTv, which calls linkListener. Both are passed item.linkText, and a
		// null item or listener makes the click do nothing.
		if(sourceId == 2){
			val callbackArg_0 = mItem
			// listener callback
			if (callbackArg_0 != null) {
				val callbackArg_1 = callbackArg_0.optionalLinkListener
				// listener callback
				if (callbackArg_1 != null) {
					// read item.linkText
					val itemLinkText = callbackArg_0.linkText
					callbackArg_1.invoke(itemLinkText)
				}
			}
		}
		else if(sourceId == 1){
			val callbackArg_0 = mItem
			// linkListener
			if (callbackArg_0 != null) {
				val callbackArg_1 = callbackArg_0.linkListener
				// listener callback
				if (callbackArg_1 != null) {
					// read item.linkText
					val itemLinkText = callbackArg_0.linkText
					callbackArg_1.invoke(itemLinkText)
				}
			}
		}
	}
	override fun executeBindings() {
		var dirtyFlags: Long = 0
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0
		}
		var itemOptionalLinkText: String? = null
		var itemDescription = 0
		var itemIcon = 0
		var itemTitle = 0
		var websiteVisibility = 0
		var emailVisibility = 0
		var descriptionVisibility = 0
		val item: ResolveGeneralInfoItem? = mItem
		var itemLinkText: String? = null
		// 0x3 is setItem's bit 0x1 plus invalidateAll's 0x2, so a new item or a full invalidation
		// rebuilds every view.
		if ((dirtyFlags and 0x3L) != 0L) {
			var itemLinkTextLengthInt0: Boolean = false
			var itemOptionalLinkTextLengthInt0: Boolean = false
			var itemDescriptionRStringEmptyString: Boolean = false
			if (item != null) {
				// read item.linkText.length > 0
				itemLinkText = item.linkText
				itemTitle = item.title
				// An empty link text hides its view. For example, "" gives length 0 and View.GONE,
				// while "a" gives View.VISIBLE.
				itemLinkTextLengthInt0 = item.linkText.length > 0
				// read item.optionalLinkText.length > 0
				itemOptionalLinkText = item.optionalLinkText
				itemOptionalLinkTextLengthInt0 = item.optionalLinkText.length > 0
				itemDescription = item.description
				itemIcon = item.icon
				// This compares resource ids, not text. A description whose id is
				// R.string.empty_string is hidden, and any other id is shown.
				itemDescriptionRStringEmptyString = itemDescription != R.string.empty_string
			}
			// The bits set here are local only and record which branch each visibility took.
			if ((dirtyFlags and 0x3L) != 0L) { if (itemLinkTextLengthInt0) dirtyFlags = dirtyFlags or 0x20L else dirtyFlags = dirtyFlags or 0x10L }
			if ((dirtyFlags and 0x3L) != 0L) { if (itemOptionalLinkTextLengthInt0) dirtyFlags = dirtyFlags or 0x8L else dirtyFlags = dirtyFlags or 0x4L }
			if ((dirtyFlags and 0x3L) != 0L) { if (itemDescriptionRStringEmptyString) dirtyFlags = dirtyFlags or 0x80L else dirtyFlags = dirtyFlags or 0x40L }
			// read (item.linkText.length > 0) ? View.VISIBLE : View.GONE
			websiteVisibility = if (itemLinkTextLengthInt0) View.VISIBLE else View.GONE
			// read (item.optionalLinkText.length > 0) ? View.VISIBLE : View.GONE
			emailVisibility = if (itemOptionalLinkTextLengthInt0) View.VISIBLE else View.GONE
			// read (item.description != @string/empty_string) ? View.VISIBLE : View.GONE
			descriptionVisibility = if (itemDescriptionRStringEmptyString) View.VISIBLE else View.GONE
		}
		if ((dirtyFlags and 0x3L) != 0L) {
			descriptionTv.setText(itemDescription)
			descriptionTv.setVisibility(descriptionVisibility)
			BindingAdapters.setTextViewUnderlined(emailTv, itemOptionalLinkText)
			emailTv.setVisibility(emailVisibility)
			iconIv.setImageResource(itemIcon)
			titleTv.setText(itemTitle)
			BindingAdapters.setTextViewUnderlined(websiteTv, itemLinkText)
			websiteTv.setVisibility(websiteVisibility)
		}
		// Listeners are attached only on a full invalidation. They need no re-attaching when the
		// item changes, because the handler reads mItem at click time.
		if ((dirtyFlags and 0x2L) != 0L) {
			emailTv.setOnClickListener(mCallback82)
			websiteTv.setOnClickListener(mCallback81)
		}
	}
	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (mDirtyFlags != 0L) {
				return true
			}
		}
		return false
	}
	override fun invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x2L 
		}
		requestRebind()
	}
	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		// No observable fields are used, so only setItem and invalidateAll ever dirty this
		// binding.
		return false
	}
	override fun setVariable(variableId: Int, variable: Any?): Boolean {
	    when (variableId) {
	        52 -> setItem(variable as ResolveGeneralInfoItem?)
	        else -> return false
	    }
	    return true
	}

	override fun setItem(Item: ResolveGeneralInfoItem?) {
		this.mItem = Item
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x1L
		}
		notifyPropertyChanged(52)
		super.requestRebind()
	}
	init {
		descriptionTv.tag = null
		emailTv.tag = null
		iconIv.tag = null
		val includedBinding_0: ConstraintLayout = bindings[0] as ConstraintLayout
		includedBinding_0.tag = null
		titleTv.tag = null
		websiteTv.tag = null
		root.setTag(R.id.dataBinding, this)
		// The second argument is the sourceId that _internalCallbackOnClick uses to tell the two
		// clickable texts apart.
		mCallback82 = OnClickListener(this, 2)
		mCallback81 = OnClickListener(this, 1)
		invalidateAll()
	}
}

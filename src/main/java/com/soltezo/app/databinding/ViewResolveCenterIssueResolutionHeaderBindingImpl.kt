/*
 * Binds an issue-resolution header. The root ConstraintLayout holds an included product-images
 * view, and a nested ConstraintLayout holds the included status-text and edit-quantity views. Each
 * setter stores its value, ORs its own bit into mDirtyFlags under the object's lock, notifies
 * property listeners and requests a rebind. executeBindings then takes a copy of the flags, clears
 * them, pushes only the changed values into the three child bindings, and finally runs the
 * children's own pending bindings. A click on the edit-quantity root goes through mCallback74 to
 * _internalCallbackOnClick, which invokes whatever edit callback is stored at that moment.
 */
package com.soltezo.app.databinding

import android.content.res.ColorStateList
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.soltezo.app.R
import com.soltezo.app.generated.callback.OnClickListener
import com.soltezo.app.resolve.model.ResolveFlowIssueObject
import com.soltezo.app.resolve.model.ResolveFlowItemObject

class ViewResolveCenterIssueResolutionHeaderBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ViewResolveCenterIssueResolutionHeaderBinding(bindingComponent, root, bindings[4] as ViewResolveMerchantStoreEditQuantityBinding, bindings[2] as ViewResolveProductImagesBinding, bindings[3] as ViewResolveMerchantStoreItemStatusBinding), OnClickListener.Listener {
	/**
	 * mapBindings collects 5 views into the array, binding the included layouts listed in
	 * sIncludes. The private constructor casts the array slots by position, so slots 2, 3 and 4
	 * must match the include slots declared in the companion object.
	 */
	constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null))
	@JvmField val mCallback74: OnClickListener
	/**
	 * Starting at -1 sets every bit, but invalidateAll in init overwrites this with 0x200 before
	 * any binding pass runs.
	 */
	@JvmField var mDirtyFlags: Long = -1
	@JvmField val mboundView0: ConstraintLayout
	override fun _internalCallbackOnClick(sourceId: Int) {
		// The callback is read at click time, so a callback set after the last pass still takes
		// effect. If it is null, the click does nothing.
		val callbackArg_0: Function0<Unit>? = mOnEditClickCallback
		if (callbackArg_0 != null) {
			callbackArg_0.invoke()
		}
	}
	override fun executeBindings() {
		var dirtyFlags: Long = 0
		// The flags are copied and cleared under the lock. A setter that runs during the pass then
		// flags its bit for the next pass instead of having it wiped.
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0
		}
		var modelItems: List<ResolveFlowItemObject>? = null
		var itemManyImagesItem1ImageUrl: String? = null
		var itemManyImagesItem1ImageUrlGetAtModelItemsInt0: ResolveFlowItemObject? = null
		var modelIsMultipleItemTypes: Boolean = false
		var viewColorUseSolidBackgroundColor: Int = 0
		val model: ResolveFlowIssueObject? = mModel
		val useSolidBackgroundColor: Boolean = mUseSolidBackgroundColor
		val isEditVisible: Boolean = mIsEditVisible
		val numOfItems: Int = mNumOfItems
		var numOfItemsGreaterThan1: Boolean = false
		var itemManyImagesItem1ItemName: String? = null
		var titleText: String? = null
		// 0x208 is setModel's bit 0x8 plus invalidateAll's 0x200, so a full invalidation
		// recomputes the model-derived values too.
		if ((dirtyFlags and 0x208L) != 0L) {
			// read model.items
			if (model != null) {
				modelItems = model.items
			}
			// read model.isMultipleItemTypes
			if (model != null) {
				modelIsMultipleItemTypes = model.isMultipleItemTypes
			}
			if ((dirtyFlags and 0x208L) != 0L) {
				// These bits are set only on the local copy. They record which branch was taken,
				// and 0x1000 lets the item-name read below run only when the model is not
				// multi-type.
				if (modelIsMultipleItemTypes) dirtyFlags = dirtyFlags or 0x2000L else dirtyFlags = dirtyFlags or 0x1000L
			}
			if (modelItems != null) {
				// read model.items.get(0)
				itemManyImagesItem1ImageUrlGetAtModelItemsInt0 = getFromList(modelItems, 0)
			}
			// read model.items.get(0).imageUrl
			if (itemManyImagesItem1ImageUrlGetAtModelItemsInt0 != null) {
				itemManyImagesItem1ImageUrl = itemManyImagesItem1ImageUrlGetAtModelItemsInt0.imageUrl
			}
		}
		if ((dirtyFlags and 0x210L) != 0L) {
			if ((dirtyFlags and 0x210L) != 0L) {
				// The 0x800/0x400 bits only record the branch taken. 0x210 combines
				// setUseSolidBackgroundColor's 0x10 with the full-invalidation bit.
				if (useSolidBackgroundColor) dirtyFlags = dirtyFlags or 0x800L else dirtyFlags = dirtyFlags or 0x400L
			}
			// read useSolidBackgroundColor ? @color/background_primary : 0
			viewColorUseSolidBackgroundColor = if (useSolidBackgroundColor) getColorFromResource(mboundView0, R.color.background_primary) else 0
		}
		// numOfItems has bit 0x100. For example, 1 gives false and 3 gives true for the status
		// view's multi flag.
		if ((dirtyFlags and 0x300L) != 0L) {
			// read numOfItems > 1
			numOfItemsGreaterThan1 = numOfItems > 1
		}
		if ((dirtyFlags and 0x1000L) != 0L) {
			// read model.items.get(0).itemName
			itemManyImagesItem1ItemName = itemManyImagesItem1ImageUrlGetAtModelItemsInt0?.itemName
		}
		if ((dirtyFlags and 0x208L) != 0L) {
			// read model.isMultipleItemTypes ? @string/all_items : model.items.get(0).itemName
			titleText = if (modelIsMultipleItemTypes) root.resources.getString(R.string.all_items) else itemManyImagesItem1ItemName
		}
		// 0x80 comes from setIsEditVisible.
		if ((dirtyFlags and 0x280L) != 0L) {
			editQuantity.setIsEditVisible(isEditVisible)
		}
		// These steps run only on a full invalidation. The click listener is attached once, and
		// the subtitle is fixed to the empty_string resource.
		if ((dirtyFlags and 0x200L) != 0L) {
			editQuantity.root.setOnClickListener(mCallback74)
			statusText.setSubtitleText(root.resources.getString(R.string.empty_string))
		}
		if ((dirtyFlags and 0x208L) != 0L) {
			images.setImageUrl(itemManyImagesItem1ImageUrl)
			statusText.setTitleText(titleText)
		}
		if ((dirtyFlags and 0x300L) != 0L) {
			images.setCount(numOfItems)
			statusText.setIsMulti(numOfItemsGreaterThan1)
		}
		if ((dirtyFlags and 0x210L) != 0L) {
			// a color of 0 clears the tint
			mboundView0.setBackgroundTintList(if (viewColorUseSolidBackgroundColor != 0) ColorStateList.valueOf(viewColorUseSolidBackgroundColor) else null)
		}
		// The children run after this pass has pushed values into them, so the new values reach
		// their views in the same frame.
		executeBindingsOn(images)
		executeBindingsOn(statusText)
		executeBindingsOn(editQuantity)
	}
	/**
	 * Returns true if this binding or any included binding still has unapplied changes.
	 */
	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (mDirtyFlags != 0L) {
				return true
			}
		}
		if (images.hasPendingBindings()) {
			return true
		}
		if (statusText.hasPendingBindings()) {
			return true
		}
		if (editQuantity.hasPendingBindings()) {
			return true
		}
		return false
	}
	/**
	 * Resets to the full-invalidation bit alone and invalidates every child, so the next pass
	 * rebinds the whole tree.
	 */
	override fun invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x200L 
		}
		images.invalidateAll()
		statusText.invalidateAll()
		editQuantity.invalidateAll()
		requestRebind()
	}
	/**
	 * localFieldId follows the order of the setContainedBinding calls in init: images is 0,
	 * editQuantity is 1, statusText is 2. Returning true marks a change, and the bit set keeps
	 * hasPendingBindings true until the next pass.
	 */
	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		when (localFieldId) {
			0 -> {
				return onChangeImages(`object` as ViewResolveProductImagesBinding, fieldId)
			}
			1 -> {
				return onChangeStatusText(`object` as ViewResolveMerchantStoreItemStatusBinding, fieldId)
			}
			2 -> {
				return onChangeEditQuantity(`object` as ViewResolveMerchantStoreEditQuantityBinding, fieldId)
			}
		}
		return false
	}
	private fun onChangeImages(Images: ViewResolveProductImagesBinding, fieldId: Int): Boolean {
		when (fieldId) {
			0 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x1L 
				}
				return true
			}
		}
		return false
	}
	private fun onChangeStatusText(StatusText: ViewResolveMerchantStoreItemStatusBinding, fieldId: Int): Boolean {
		when (fieldId) {
			0 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x2L 
				}
				return true
			}
		}
		return false
	}
	private fun onChangeEditQuantity(EditQuantity: ViewResolveMerchantStoreEditQuantityBinding, fieldId: Int): Boolean {
		when (fieldId) {
			0 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x4L 
				}
				return true
			}
		}
		return false
	}
	/**
	 * Returning false for an unknown id tells the caller that this layout has no such variable.
	 */
	override fun setVariable(variableId: Int, variable: Any?): Boolean {
	    when (variableId) {
	        39 -> setIsEditVisible(variable as Boolean)
	        41 -> setIsFinalItem(variable as Boolean)
	        71 -> setModel(variable as com.soltezo.app.resolve.model.ResolveFlowIssueObject?)
	        74 -> setNumOfItems(variable as Int)
	        78 -> setOnEditClickCallback(variable as com.soltezo.app.generated.callback.Function0?)
	        114 -> setUseSolidBackgroundColor(variable as Boolean)
	        else -> return false
	    }
	    return true
	}

	override fun setIsEditVisible(IsEditVisible: Boolean) {
		this.mIsEditVisible = IsEditVisible
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x80L
		}
		notifyPropertyChanged(39)
		super.requestRebind()
	}
	override fun setIsFinalItem(IsFinalItem: Boolean) {}
	override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
		super.setLifecycleOwner(lifecycleOwner)
		images.lifecycleOwner = lifecycleOwner
		statusText.lifecycleOwner = lifecycleOwner
		editQuantity.lifecycleOwner = lifecycleOwner
	}
	override fun setModel(Model: ResolveFlowIssueObject?) {
		this.mModel = Model
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x8L
		}
		notifyPropertyChanged(71)
		super.requestRebind()
	}
	override fun setNumOfItems(NumOfItems: Int) {
		this.mNumOfItems = NumOfItems
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x100L
		}
		notifyPropertyChanged(74)
		super.requestRebind()
	}
	override fun setOnEditClickCallback(OnEditClickCallback: com.soltezo.app.generated.callback.Function0?) {
		// The value is cast to the Kotlin function type so that _internalCallbackOnClick can
		// invoke it with no arguments. Its bit 0x40 only triggers a rebind, because the callback
		// is read at click time.
		@Suppress("UNCHECKED_CAST")
		this.mOnEditClickCallback = OnEditClickCallback as Function0<Unit>?
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x40L
		}
		notifyPropertyChanged(78)
		super.requestRebind()
	}
	override fun setUseSolidBackgroundColor(UseSolidBackgroundColor: Boolean) {
		this.mUseSolidBackgroundColor = UseSolidBackgroundColor
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x10L
		}
		notifyPropertyChanged(114)
		super.requestRebind()
	}
	companion object {
		private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(5)
		init {
			// Slot 1, the nested ConstraintLayout, hosts the includes at binding slots 3 and 4,
			// while slot 0, the root, hosts the include at slot 2.
			sIncludes.setIncludes(1, arrayOf("view_resolve_merchant_store_item_status", "view_resolve_merchant_store_edit_quantity"), intArrayOf(3, 4), intArrayOf(R.layout.view_resolve_merchant_store_item_status, R.layout.view_resolve_merchant_store_edit_quantity)) 
			sIncludes.setIncludes(0, arrayOf("view_resolve_product_images"), intArrayOf(2), intArrayOf(R.layout.view_resolve_product_images)) 
		}
	}
	init {
		// Registering the children lets their changes reach onFieldChange. invalidateAll comes
		// last, so the first pass binds everything, including the click listener created just
		// before it.
		setContainedBinding(images)
		setContainedBinding(editQuantity)
		mboundView0 = bindings[0] as ConstraintLayout
		mboundView0.tag = null
		val includedBinding_1: ConstraintLayout = bindings[1] as ConstraintLayout
		includedBinding_1.tag = null
		setContainedBinding(statusText)
		root.setTag(R.id.dataBinding, this)
		mCallback74 = OnClickListener(this, 1)
		invalidateAll()
	}
}

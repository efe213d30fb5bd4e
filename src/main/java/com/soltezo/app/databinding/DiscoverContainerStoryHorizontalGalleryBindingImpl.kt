/*
 * Binds a story-gallery container and page settings onto a title TextView and a
 * DiscoverVideoPlayerRecyclerView. Each setter stores its value, sets one dirty bit under the
 * object lock, notifies a property id and asks for a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose inputs changed. Bit 1 tracks the container,
 * bit 2 the page settings, and bit 4, set by invalidateAll, makes every block run.
 */
package com.soltezo.app.databinding

import android.view.View
import android.widget.TextView

import androidx.databinding.adapters.TextViewBindingAdapter

import com.soltezo.app.discover.model.DiscoverPageSettings
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2
import com.soltezo.app.ui.discover.setDiscoverPageMargin
import com.soltezo.app.ui.discover.views.DiscoverVideoPlayerRecyclerView
import com.soltezo.app.ui.extensions.setGoneIfNull

class DiscoverContainerStoryHorizontalGalleryBindingImpl : DiscoverContainerStoryHorizontalGalleryBinding {

    constructor(bindingComponent: Any?, root: View, rvStories: DiscoverVideoPlayerRecyclerView, tvTitle: TextView) : super(bindingComponent, root, rvStories, tvTitle) {
    }

    @JvmField
    var mDirtyFlags: Long = 0L

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough because 4 lies in both masks 0x5 and 0x6, so
            // the next pass refreshes every view.
            mDirtyFlags = 4
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Neither variable is observed field by field, so a field change never causes a rebind.
        return false
    }

    override fun setContainer(container: DiscoverContainerItemV2?) {
        mContainer = container
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    override fun setPageSettings(pageSettings: DiscoverPageSettings?) {
        mPageSettings = pageSettings
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(64)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Snapshot and reset happen together, so bits set by a setter after this point survive
            // for the following pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val localContainer = mContainer
        val localPageSettings = mPageSettings
        var localPageSettingsItemsHorizontalMargin = 0
        var localPageSettingsItemsHorizontalMarginDiv2 = 0
        var localContainerDecoratorGetTextMapSecondaryText: String? = null

        // Mask 0x5 is container or full refresh; each read is null-safe, so a missing container,
        // decorator, text map or secondary entry leaves the title text null.
        if ((dirtyFlags and 0x5L) != 0L) {

            // read container.decorator
            var localContainerDecorator = localContainer?.decorator
            // read container.decorator.textMap
            var localContainerDecoratorTextMap = localContainerDecorator?.textMap
            // read container.decorator.textMap.secondary
            var localContainerDecoratorGetTextMapSecondary = localContainerDecoratorTextMap?.secondary
            // read container.decorator.textMap.secondary.text
            localContainerDecoratorGetTextMapSecondaryText = localContainerDecoratorGetTextMapSecondary?.text
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            // read pageSettings.itemsHorizontalMargin
            localPageSettingsItemsHorizontalMargin = localPageSettings?.itemsHorizontalMargin ?: 0
            // Integer division: a margin of 30 gives 15, 31 also gives 15, and null settings give
            // 0.
            localPageSettingsItemsHorizontalMarginDiv2 = localPageSettingsItemsHorizontalMargin / 2
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            // Half the margin goes on each horizontal side of the list with its vertical padding
            // kept, while the title gets the full margin.
            this.rvStories.setPadding(localPageSettingsItemsHorizontalMarginDiv2.toFloat().toInt(), this.rvStories.paddingTop, localPageSettingsItemsHorizontalMarginDiv2.toFloat().toInt(), this.rvStories.paddingBottom)
            setDiscoverPageMargin(localPageSettingsItemsHorizontalMargin, this.tvTitle)
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, localContainerDecoratorGetTextMapSecondaryText)
            // setGoneIfNull receives the same value as the text, so the title's visibility follows
            // whether a secondary text exists.
            this.tvTitle.setGoneIfNull(localContainerDecoratorGetTextMapSecondaryText)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (variableId == com.soltezo.app.BR.container) {
            setContainer(variable as DiscoverContainerItemV2?)
        } else if (variableId == com.soltezo.app.BR.pageSettings) {
            setPageSettings(variable as DiscoverPageSettings?)
        } else {
            // Unknown ids return false; a known id whose value has the wrong type fails the cast.
            variableSet = false
        }
        return variableSet
    }
}

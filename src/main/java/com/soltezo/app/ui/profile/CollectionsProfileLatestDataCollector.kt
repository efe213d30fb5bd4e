/*
 * Applies each profile data snapshot to the fragment's views: the settings-gear badge, the top-bar
 * name, the nested email list adapter and the main section list. It reads and writes the
 * fragment's binding, badge drawable, badge layout listener and email list adapter directly. Every
 * binding access uses !!, so collect must run only while the fragment's view binding is non-null.
 */
package com.soltezo.app.ui.profile

import android.view.View
import com.google.android.material.badge.BadgeUtils

internal class CollectionsProfileLatestDataCollector(
    private val fragment: CollectionsProfileFragment,
    private val adapter: CollectionProfileAdapter,
) {
    internal fun collect(data: CollectionsProfileData) {
        if (data.showGearBadge) {
            val settingsBtn = fragment._binding!!.settingsBtn
            val badge = fragment.profileBadge
            val rightIconsOptions = fragment._binding!!.rightIconsOptions
            rightIconsOptions.foreground = badge
            // Keep the badge anchored to the settings button whenever the frame is laid out
            fragment.badgeLayoutListener?.let { rightIconsOptions.removeOnLayoutChangeListener(it) }
            // The listener is stored on the fragment so a later snapshot can remove it before
            // adding a new one.
            fragment.badgeLayoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                BadgeUtils.attachBadgeDrawable(badge, settingsBtn, rightIconsOptions)
            }
            rightIconsOptions.addOnLayoutChangeListener(fragment.badgeLayoutListener)
        } else {
            // Hiding clears the foreground, removes and forgets the listener, then detaches the
            // badge, so a later layout pass cannot attach it again.
            fragment._binding!!.rightIconsOptions.foreground = null
            fragment.badgeLayoutListener?.let { fragment._binding!!.rightIconsOptions.removeOnLayoutChangeListener(it) }
            fragment.badgeLayoutListener = null
            BadgeUtils.detachBadgeDrawable(fragment.profileBadge, fragment._binding!!.rightIconsOptions)
        }

        // A null first name shows an empty title.
        fragment._binding!!.topBarNameTv.text = data.user.firstName ?: ""

        // Only the first EmailListDisplay section feeds the nested email adapter; with none, that
        // adapter keeps its previous items.
        data.displaySections.firstOrNull { it is EmailListDisplay }?.let { displayItem ->
            fragment.emailListCollectionAdapter.items = (displayItem as EmailListDisplay).emails
            fragment.emailListCollectionAdapter.notifyDataSetChanged()
        }

        adapter.submitList(data.displaySections)
    }
}

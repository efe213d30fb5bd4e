package com.soltezo.app.orders

import android.content.ClipboardManager
import androidx.databinding.DataBindingUtil
import com.soltezo.app.Backend
import com.soltezo.app.R
import com.soltezo.app.currentFragment
import com.soltezo.app.databinding.FragmentCustomShareSheetBinding
import com.soltezo.app.nav
import com.soltezo.app.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The order menu's share -> CustomShareSheetFragment: copy link asks the backend for the order's link and copies it. */
@RunWith(RobolectricTestRunner::class)
class ShareSheetTest {
    @Test
    fun copyLinkCopiesTheOrdersShareLink() {
        val activity = openMenu()
        Backend.server.answers["orders/o-1/share"] = "\"https://share.test/o-1\""
        activity.menu().shareThisOrderContainer.performClick()
        waitUntil(what = "the share sheet") { activity.nav.currentDestination?.id == R.id.customShareSheetFragment && activity.currentFragment?.view != null }
        DataBindingUtil.getBinding<FragmentCustomShareSheetBinding>(activity.currentFragment!!.requireView())!!.copyLinkOption.performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        waitUntil(what = "the copied link") { clipboard.primaryClip?.getItemAt(0)?.text?.endsWith(" https://share.test/o-1") == true }
    }
}

package com.syvinor.shake.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.syvinor.shake.internal.ActivityHistoryFragment
import com.syvinor.shake.internal.ChatFragment
import com.syvinor.shake.internal.DialogTextItem
import com.syvinor.shake.internal.HistoryDetailFragment
import com.syvinor.shake.internal.InspectFragment
import com.syvinor.shake.internal.ServiceRegistry
import com.syvinor.shake.internal.ShakeReportBuilder
import com.syvinor.shake.internal.ShakeNewTicketFragment
import com.syvinor.shake.internal.TicketMarkFragment
import com.syvinor.shake.internal.domain.models.Attachment
import com.syvinor.shake.ui.base.BaseFragment

/**
 * Hosts the SDK's screens; the "shakeScreen" extra picks the first one (0 and 1: new ticket, 3: chat of "ticketId").
 */
internal class ShakeActivity : AppCompatActivity(), BaseFragment.Navigator {
    private var containerId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        containerId = View.generateViewId()
        setContentView(FrameLayout(this).apply { id = containerId })
        if (savedInstanceState != null) return
        val ticketId = intent.getStringExtra("ticketId").orEmpty()
        ServiceRegistry.getInvocationData()?.run { if (shakeReport == null) shakeReport = ShakeReportBuilder(application).build() }
        val first = if (intent.getIntExtra("shakeScreen", 0) == 3) ChatFragment() else ShakeNewTicketFragment()
        show(first.apply { arguments = Bundle().apply { putString("ticketId", ticketId) } }, false)
    }

    private fun show(fragment: Fragment, addToBackStack: Boolean = true) {
        val transaction = supportFragmentManager.beginTransaction().replace(containerId, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun navigateBack() {
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else finish()
    }

    override fun close() = finish()

    override fun addAttachment(attachment: Attachment) =
        show(TicketMarkFragment().apply { arguments = Bundle().apply { putString("attachmentId", attachment.id) } })

    override fun grabScreenshot() = navigateBack()

    /** The ticket is sent: its report and view models are done, so the next report starts from a new one. */
    override fun handleSecondary() {
        ServiceRegistry.getViewModelStore()?.clear()
        ServiceRegistry.getInvocationData()?.clear()
        close()
    }

    override fun recordEvent() = show(InspectFragment())

    override fun startRecording() {
        ServiceRegistry.getRecordingController()?.startRecordingNow(true)
    }

    override fun showTextDialog(title: Int, items: ArrayList<DialogTextItem>) = showDetails(title, items)

    override fun showActivityHistory() = show(ActivityHistoryFragment())

    override fun showDetails(title: Int, items: ArrayList<DialogTextItem>) = show(HistoryDetailFragment().apply {
        arguments = Bundle().apply {
            putInt("detailFragmentTitle", title)
            putSerializable("detailFragment", items)
        }
    })
}

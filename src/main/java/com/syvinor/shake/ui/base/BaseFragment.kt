package com.syvinor.shake.ui.base

import androidx.fragment.app.Fragment
import com.syvinor.shake.internal.domain.models.Attachment
import com.syvinor.shake.internal.DialogTextItem

/**
 * Base of the SDK's screens: they reach ShakeActivity through [Navigator].
 */
internal abstract class BaseFragment(layoutId: Int) : Fragment(layoutId) {

    interface Navigator {
        fun navigateBack()
        fun close()
        fun addAttachment(attachment: Attachment)
        fun grabScreenshot()
        fun handleSecondary()
        fun recordEvent()
        fun startRecording()
        fun showTextDialog(title: Int, items: ArrayList<DialogTextItem>)
        fun showActivityHistory()
        fun showDetails(title: Int, items: ArrayList<DialogTextItem>)
    }

    fun getNavigator(): Navigator? = activity as? Navigator

    fun navigator(): Navigator? = getNavigator()

    fun navigateBack() {
        getNavigator()?.navigateBack()
    }

    fun close() {
        getNavigator()?.close()
    }

    fun finishScreen() {
        activity?.finish()
    }
}

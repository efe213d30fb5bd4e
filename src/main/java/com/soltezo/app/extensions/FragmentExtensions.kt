package com.soltezo.app.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun DialogFragment.matchParentDimensions() {
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}

fun DialogFragment.matchParentWidth() {
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

/** Dismisses a dialog of the same class still showing, then shows this one. */
fun DialogFragment.showAndReplace(fragmentManager: FragmentManager) {
    val tag = javaClass.name
    (fragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dismissAllowingStateLoss()
    show(fragmentManager, tag)
}

/** Collects while the owner is at least started. */
fun <T> Flow<T>.observe(owner: LifecycleOwner, action: suspend (T) -> Unit): Job =
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) { collect { action(it) } }
    }

/** Opens the chooser of email apps with a draft to [email]. */
fun Context.navigateToEmail(email: String, subject: String?, body: String?) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
    subject?.let { intent.putExtra(Intent.EXTRA_SUBJECT, it) }
    body?.let { intent.putExtra(Intent.EXTRA_TEXT, it) }
    startActivity(Intent.createChooser(intent, null))
}

@JvmName("navigateToEmailFrom")
fun navigateToEmail(context: Context, email: String, subject: String?, body: String?) = context.navigateToEmail(email, subject, body)

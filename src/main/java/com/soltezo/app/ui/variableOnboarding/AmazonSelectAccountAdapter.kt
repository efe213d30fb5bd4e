/*
 * Shows a list of Email entries as tappable rows and hands the tapped one to the caller's
 * callback. Rows are matched by id and compared by equality, so a changed email is rebound in
 * place. Each bind sets the data-bound email and hides the icon. The email text view is registered
 * with the bug report tool as sensitive while its row is attached and unregistered on detach, so
 * registration follows recycling.
 */
package com.soltezo.app.ui.variableOnboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.api.model.Email
import com.soltezo.app.core.services.bugreport.BugReportTool
import com.soltezo.app.databinding.ViewAmazonSelectEmailBinding
import com.soltezo.app.extensions.gone

internal class AmazonSelectAccountAdapter(
    private val bugReportTool: BugReportTool,
    private val selectCallback: (email: Email) -> Unit,
) : ListAdapter<Email, AmazonSelectAccountAdapter.SelectAccountHolder>(DIFF_CALLBACK) {
    companion object {
        /**
         * The same id means the same row, so an email whose other fields change is rebound rather
         * than removed and reinserted; full equality decides whether that rebind is needed.
         */
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<Email>() {
                override fun areContentsTheSame(
                    oldItem: Email,
                    newItem: Email,
                ): Boolean = oldItem == newItem

                override fun areItemsTheSame(
                    oldItem: Email,
                    newItem: Email,
                ): Boolean = oldItem.id == newItem.id
            }
    }

    class SelectAccountHolder(
        val binding: ViewAmazonSelectEmailBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SelectAccountHolder {
        val binding = ViewAmazonSelectEmailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectAccountHolder(binding)
    }

    override fun onBindViewHolder(
        holder: SelectAccountHolder,
        position: Int,
    ) {
        val email = getItem(position)

        with(holder.binding) {
            // The listener captures this position's email, and each bind replaces it, so a
            // recycled holder reports the item it was last bound to.
            root.setOnClickListener {
                selectCallback.invoke(email)
            }

            emailEntry = email
            emailIcon.gone(true)
            // Applies the new binding variable right away, so the row shows this email before it
            // is measured rather than on a later frame.
            executePendingBindings()
        }
    }

    override fun onViewAttachedToWindow(holder: SelectAccountHolder) {
        super.onViewAttachedToWindow(holder)
        // this is added so as to not capture email sensitive values
        bugReportTool.addSensitiveViews(holder.binding.emailTextView)
    }

    override fun onViewDetachedFromWindow(holder: SelectAccountHolder) {
        super.onViewDetachedFromWindow(holder)
        // this is added so as to not capture email sensitive values
        bugReportTool.removeSensitiveViews(holder.binding.emailTextView)
    }
}

/*
 * Shows linked email addresses in a RecyclerView, one row per address, with a cloud icon for its
 * parsing status and a connection-lost banner. The caller assigns emails, but replacing the list
 * does not notify the adapter, so a refresh call is needed for rows to update. Row taps leave the
 * adapter through the two optional callbacks: trash passes the email to unlink, while the cloud
 * button and banner pass the current status. When parsing is active, the cloud button shows an
 * info dialog instead.
 */
package com.soltezo.app.ui.profile.emails

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soltezo.app.R
import com.soltezo.app.api.model.Email
import com.soltezo.app.model.EmailConnectionStatus
import com.soltezo.app.model.EmailConnectionStatus.PARSER_ACTIVE
import com.soltezo.app.model.EmailConnectionStatus.PARSER_DISABLED
import com.soltezo.app.model.EmailConnectionStatus.PARSER_ISSUE
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible

import kotlinx.android.synthetic.main.view_connected_email.view.*

class ConnectedEmailsAdapter(
  val enableEmailParsingCallback: ((EmailConnectionStatus) -> Unit)? = null,
  val unlinkEmailCallback: ((Email) -> Unit)? = null
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var emails: List<Email> = emptyList()

    override fun getItemCount(): Int = emails.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates LinkedEmailsHolder.
        val viewHolder = holder as LinkedEmailsHolder
        val email = emails[position]

        // Listeners are set again on every bind, so a recycled row acts on its current email and
        // not the one it showed before.
        viewHolder.view.trashBtn.setOnClickListener {
            unlinkEmailCallback?.invoke(email)
        }

        // Parsing already active: only explain; otherwise ask to enable it
        viewHolder.view.cloudBtn.setOnClickListener {
            val connectionStatus = email.connection_status
            if (connectionStatus == PARSER_ACTIVE) {
                val builder = AlertDialog.Builder(viewHolder.view.context)
                builder.setTitle(R.string.connected_email_dialog_title)
                builder.setMessage(R.string.connected_email_dialog_text)
                builder.show()
            } else {
                enableEmailParsingCallback?.invoke(connectionStatus)
            }
        }

        viewHolder.view.connectionLostCv.setOnClickListener {
            enableEmailParsingCallback?.invoke(email.connection_status)
        }

        // Each branch sets both the icon and the banner visibility, so a recycled row does not
        // keep the previous email's state.
        when (email.connection_status) {
            PARSER_ISSUE -> {
                viewHolder.view.cloudBtn.setImageResource(R.drawable.ic_cloud_disconnected)
                viewHolder.view.connectionLostGroup.visible()
            }
            PARSER_ACTIVE -> {
                viewHolder.view.cloudBtn.setImageResource(R.drawable.ic_cloud_on)
                viewHolder.view.connectionLostGroup.gone()
            }
            PARSER_DISABLED -> {
                viewHolder.view.cloudBtn.setImageResource(R.drawable.ic_cloud_off)
                viewHolder.view.connectionLostGroup.gone()
            }
        }

        viewHolder.view.emailTextView.text = email.address
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = inflater.inflate(R.layout.view_connected_email, parent, false)

        return LinkedEmailsHolder(view)
    }

    class LinkedEmailsHolder(val view: View) : RecyclerView.ViewHolder(view)
}

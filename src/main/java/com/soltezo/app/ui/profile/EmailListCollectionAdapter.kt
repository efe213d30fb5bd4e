/*
 * Binds each email account into a row that shows its address, provider icon, loading indicator,
 * remove icon and a connection status with matching check or arrow icon. A tap on the row calls
 * onEmailClickListener, and a tap on the remove icon calls onRemoveEmailClickListener, each with
 * the row's Email. The caller fills the public items list. The email text view is registered with
 * BugReportTool as sensitive while the row is attached, and unregistered on detach or recycle.
 */
package com.soltezo.app.ui.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.R
import com.soltezo.app.api.model.Email
import com.soltezo.app.api.model.EmailConnectionStatus
import com.soltezo.app.core.services.bugreport.BugReportTool
import com.soltezo.app.databinding.ViewEmailListItemCollectionBinding
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible

class EmailListCollectionAdapter(
    val bugReportTool : BugReportTool,
    val onEmailClickListener : (Email) -> Unit,
    val onRemoveEmailClickListener : (Email) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller must signal the change
     * before rows refresh.
     */
    var items: List<AccountListCollectionModel.EmailAccount> = listOf()

    override fun getItemCount(): Int = items.size

    /**
     * Every holder comes from onCreateViewHolder, which only builds EmailItemViewHolder, so this
     * cast holds; viewType is ignored, giving a single row type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EmailItemViewHolder).bindItem(
            items[position],
            onEmailClickListener,
            onRemoveEmailClickListener
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The false flag leaves attaching to RecyclerView, which adds the row itself.
        val binding = ViewEmailListItemCollectionBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return EmailItemViewHolder(binding)
    }

    // The email text is registered as sensitive with the bug report tool while it is on screen.
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // The bare cast smart-casts holder so that binding.emailTv can be reached below.
        holder as EmailItemViewHolder
        super.onViewAttachedToWindow(holder)
        bugReportTool.addSensitiveViews(holder.binding.emailTv)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holder as EmailItemViewHolder
        super.onViewDetachedFromWindow(holder)
        bugReportTool.removeSensitiveViews(holder.binding.emailTv)
    }

    /**
     * Unregistering on recycle as well means a holder that is reused for another address stays
     * unregistered until it is attached again.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as EmailItemViewHolder
        super.onViewRecycled(holder)
        bugReportTool.removeSensitiveViews(holder.binding.emailTv)
    }

    class EmailItemViewHolder(val binding : ViewEmailListItemCollectionBinding) : RecyclerView.ViewHolder(binding.root){
        fun bindItem(
            account: AccountListCollectionModel.EmailAccount,
            connectEmailCallback: (Email) -> Unit,
            removeEmailCallback: (Email) -> Unit
        ){
            val emailAddress = account.email.address
            binding.emailAddress = emailAddress
            // Applies the address now rather than on the next frame, so a recycled row does not
            // briefly show the previous address.
            binding.executePendingBindings()

            binding.removeIv.visible(account.enableRemove)
            // The listener is set again on each bind and captures this account, so a recycled row
            // never reports an earlier email.
            binding.removeIv.setOnClickListener { removeEmailCallback(account.email) }

            binding.loading.visible(account.enableLoading)
            val email = account.email
            val icon = email.provider.noPaddingImageRes
            binding.iconIv.setImageResource(icon)

            // Connected shows the check and hides the arrow. Otherwise the text shows one of three
            // states: unsupported provider, pending or disconnected. For example, a supported
            // provider with CONNECTION_PENDING shows the connecting text with both icons hidden.
            val isConnected = email.connection_status == EmailConnectionStatus.CONNECTED
            val arrowIv = binding.arrowIv
            val checkIv = binding.checkIv
            val mRoot = binding.root
            binding.statusTv.apply {
                if (isConnected) {
                    text = mRoot.resources.getString(R.string.connected)
                    setTextColor(mRoot.resources.getColor(R.color.text_secondary, null))
                    checkIv.visible(true)
                    arrowIv.gone(true)
                } else {
                    val isProviderSupported = account.isProviderSupported
                    val shouldHideRightComponent = account.shouldHideRightComponent
                    // The provider check runs before the pending check, so a pending email whose
                    // provider is unsupported shows the unsupported or temporarily unavailable
                    // text.
                    if(!isProviderSupported){
                        text = mRoot.resources.getString(
                            if (account.isTemporarilyNotSupported) {
                                R.string.temporarily_unavailable
                            } else {
                                R.string.provider_not_supported
                            }
                        )
                        setTextColor(mRoot.resources.getColor(R.color.text_secondary, null))
                        checkIv.gone(true)
                        // The arrow appears only when shouldHideRightComponent is false, both here
                        // and in the disconnected branch.
                        arrowIv.visible(!shouldHideRightComponent)
                    } else if (email.connection_status == EmailConnectionStatus.CONNECTION_PENDING){
                        text = mRoot.resources.getString(R.string.connecting_three_dots)
                        setTextColor(mRoot.resources.getColor(R.color.text_secondary, null))
                        checkIv.gone(true)
                        arrowIv.gone(true)
                    } else{
                        text = mRoot.resources.getString(R.string.disconnected)
                        setTextColor(mRoot.resources.getColor(R.color.text_red, null))
                        checkIv.gone(true)
                        arrowIv.visible(!shouldHideRightComponent)
                    }
                }

            }

            // The row click fires in every state, including connected.
            mRoot.setOnClickListener { connectEmailCallback(account.email) }
        }
    }
}

/*
 * Lets the user pick a mail app to send a prefilled resolution email. When the view is created,
 * the view model is asked to check which apps the package manager reports. The view model then
 * emits row visibilities, which show or hide the Gmail, Yahoo and Outlook rows. When it emits a
 * draft event, viewEmailDraft builds the recipient, subject and body from the navigation args. It
 * then sends an intent to the chosen package, or hands off to navigateToEmail.
 */
package com.soltezo.app.ui.resolve.email

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs
import com.soltezo.app.R
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.databinding.FragmentSelectEmailAppBinding
import com.soltezo.app.extensions.navigateToEmail
import com.soltezo.app.extensions.toast
import com.soltezo.app.ui.resolve.BaseResolveFlowFragment
import com.soltezo.app.ui.resolve.ResolveFlowViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectEmailAppFragment : Hilt_SelectEmailAppFragment() {
    private var _binding: FragmentSelectEmailAppBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    override val viewModel: SelectEmailAppViewModel by viewModels()
    /**
     * Scoped to the issueResolutionNavGraph back-stack entry, so every fragment in that graph
     * shares one instance.
     */
    override val resolveFlowViewModel: ResolveFlowViewModel by hiltNavGraphViewModels(R.id.issueResolutionNavGraph)
    private val args : SelectEmailAppFragmentArgs by navArgs()
    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The returned view is the base class's; the inflated binding root is inserted into it by
        // loadCustomView.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentSelectEmailAppBinding.inflate(inflater, container, false)
        loadCustomView(binding.root)
        return view
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Lets data-bound LiveData in the layout follow the view lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        // check which apps are installed on device
        viewModel.checkInstalledApps(requireContext().packageManager)

        viewModel.handleViewEmailDraft.observeContentIfNotHandled(viewLifecycleOwner) {
            viewEmailDraft(Pair(it.first, it.second))
        }

        viewModel.appsAreInstalled.observeContentIfNotHandled(viewLifecycleOwner) { emailRowVisibilities ->
            binding.gmailRow.root.visibility = emailRowVisibilities.gmailApp
            binding.yahooRow.root.visibility = emailRowVisibilities.yahooApp
            binding.outlookRow.root.visibility = emailRowVisibilities.outlookApp
        }
    }

    /* Open the chosen email app directly, or fall back to the generic email flow. */
    private fun viewEmailDraft(emailType: Pair<String, Boolean>) {
        with(requireContext()) {
            // Without draft info, the recipient and body fall back to empty strings.
            val toEmail = args.viewEmailDraftInfo?.email ?: ""
            val subject = resources.getString(R.string.resolve_email_subject)
            val body = args.viewEmailDraftInfo?.let { getString(it.messageResource) + it.orderDetails } ?: ""

            // ("com.google.android.gm", false) opens Gmail directly; OTHER's empty package, or a
            // true flag, goes to navigateToEmail.
            if (!emailType.second && emailType.first.isNotEmpty()) {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/html"
                // Limits resolution to that one app, so an uninstalled package raises
                // ActivityNotFoundException.
                intent.`package` = emailType.first
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(toEmail))
                intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                intent.putExtra(Intent.EXTRA_TEXT, body)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {

                    // Only a toast is shown here; the generic email flow is not tried.
                    getString(R.string.no_email_app_found).toast(this)
                }

            } else {
                navigateToEmail(toEmail, subject, body)
            }
        }
    }
}

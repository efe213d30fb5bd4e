/*
 * Bottom sheet with two actions: close the sheet, or hand the url from its navigation arguments to
 * another app through an ACTION_VIEW intent. The view binding is created in onCreateView, and the
 * click listeners are attached to it afterwards in onViewCreated.
 */
package com.soltezo.app.ui.discover

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soltezo.app.databinding.DiscoverShopWebMenuBottomSheetBinding

class DiscoverShopWebMenuBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var _binding: DiscoverShopWebMenuBottomSheetBinding? = null
    /**
     * Throws if read while _binding is null, so it is only usable after onCreateView has assigned
     * it.
     */
    private val binding get() = _binding!!
    private val args: DiscoverShopWebMenuBottomSheetDialogFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DiscoverShopWebMenuBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.openBrowser.setOnClickListener {
            // The url string is parsed as given, with no checks, and the system picks the app that
            // handles the view intent.
            val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(args.url))
            startActivity(urlIntent)
        }
    }

}

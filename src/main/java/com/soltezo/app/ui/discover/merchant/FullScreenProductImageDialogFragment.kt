/*
 * Shows one product image full screen in a dialog fragment, loading it from the URL in the
 * navigation arguments and adding optional accessibility text. onCreateView clears the window
 * background and binds the layout, and onStart stretches the dialog to fill its parent.
 * onViewCreated then loads the image and wires a Compose close button and a tappable background,
 * both of which dismiss the dialog. The binding is valid only between view creation and view
 * destruction.
 */
package com.soltezo.app.ui.discover.merchant

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.navigation.fragment.navArgs
import com.soltezo.app.R
import com.soltezo.app.databinding.FragmentFullScreenProductImageDialogBinding
import com.soltezo.app.extensions.glide
import com.soltezo.app.extensions.matchParentDimensions
import com.soltezo.app.ui.compose.imagebuttons.RoundedCloseButton
import com.soltezo.app.ui.compose.theme.RouteTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FullScreenProductImageDialogFragment : Hilt_FullScreenProductImageDialogFragment() {

    private var _binding: FragmentFullScreenProductImageDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, which is why every use sits
     * inside onViewCreated.
     */
    private val binding get() = _binding!!

    /**
     * arguments passed into the fragment on start.
     */
    private val args: FullScreenProductImageDialogFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Makes the dialog window's own background transparent, so only the layout's content and
        // tappable background are visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val rootView =
            inflater.inflate(R.layout.fragment_full_screen_product_image_dialog, container, false)
        _binding = FragmentFullScreenProductImageDialogBinding.bind(rootView)

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to a destroyed view hierarchy.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        matchParentDimensions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setContent {
            RouteTheme {
                // The click lambda is remembered per fragment instance, so recomposition reuses
                // the same dismiss handler.
                RoundedCloseButton(iconColor = colorResource(id = R.color.white),
                                   backgroundColor = colorResource(id = R.color.scrim_secondary),
                                   onClick = remember(this@FullScreenProductImageDialogFragment) {
                                       { dismiss() }
                                   })
            }
        }

        binding.imageView.glide(args.imageUrl)

        // Without a description, the image keeps whatever content description the layout already
        // set.
        args.imageContentDescription?.let {
            binding.imageView.contentDescription = it
        }

        binding.tappableBackground.setOnClickListener { dismiss() }
    }
}

/*
 * Shows a dialog for entering a collection name, prefilled from the previousName argument, and
 * returns a non-blank entry to the caller through the fragment result API. The view binding exists
 * only between onCreateView and onDestroyView. onViewCreated wires both buttons, and onStart
 * resizes the dialog each time it starts. Save keeps the dialog open on blank text; otherwise it
 * posts the name and closes. Cancel closes without posting any result.
 */
package com.soltezo.app.ui.discover.collections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.soltezo.app.R
import com.soltezo.app.databinding.FragmentDialogAddCollectionBinding
import com.soltezo.app.extensions.matchParentDimensions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class CollectionNameEditDialogFragment : Hilt_CollectionNameEditDialogFragment() {
    private var _binding: FragmentDialogAddCollectionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogAddCollectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        matchParentDimensions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.decorView?.setBackgroundColor(requireContext().getColor(R.color.background_primary))

        // The field stays empty when there are no arguments; the "" default applies only when the
        // key itself is absent.
        arguments?.getString(PREVIOUS_NAME, "")?.let(binding.newCollectionNameText::setText)

        binding.saveButton.setOnClickListener {
            val newCollectionName = binding.newCollectionNameText.text.toString()
            // Whitespace-only input such as "   " counts as blank, so the toast shows and the
            // dialog stays open.
            if (newCollectionName.isBlank()) {
                Toast.makeText(context, R.string.collection_empty_name, Toast.LENGTH_SHORT).show()
            } else {
                // return collection name to caller
                setFragmentResult(
                    COLLECTION_NAME_EDIT_REQUEST_KEY,
                    bundleOf(COLLECTION_NAME_EDIT_RESULT to newCollectionName),
                )
                // Closes the dialog even if state has already been saved, where dismiss() would
                // throw.
                dismissAllowingStateLoss()
            }
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        private const val PREVIOUS_NAME: String = "previousName"
        /**
         * The caller listens under this request key and reads the new name from the bundle under
         * COLLECTION_NAME_EDIT_RESULT.
         */
        const val COLLECTION_NAME_EDIT_REQUEST_KEY: String = "collectionNameEditRequestKey"
        const val COLLECTION_NAME_EDIT_RESULT: String = "collectionNameEditResult"
    }
}

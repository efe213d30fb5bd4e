/*
 * Asks the user where a photo should come from and reports the answer as a fragment result under
 * "photo_source_result_key". The answer sits in the bundle under "photo_source_bundle_key". The
 * layout binding calls the three handle methods. Take photo reports "photo_source_take_photo" only
 * once camera permission is held, and asks for it first if needed. Choose photo reports
 * "photo_source_choose_photo". Close and cancel report "photo_source_none". Every handle method
 * pops the fragment off the back stack after reporting.
 */
package com.soltezo.app.ui.resolve.web

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.soltezo.app.databinding.FragmentPickPhotoSourceBinding
import com.soltezo.app.ui.photo.PhotoPickerCallbackHandler
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResolvePickPhotoSourceFragment : Hilt_ResolvePickPhotoSourceFragment(),
  PhotoPickerCallbackHandler {

  private var _binding: FragmentPickPhotoSourceBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
   * NullPointerException.
   */
  private val binding get() = _binding!!
  override fun handleTakePhotoClick() {
    if (ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.CAMERA,
      ) != PackageManager.PERMISSION_GRANTED
    ) {
      // The result is delivered asynchronously to requestCameraPermissionResult, which reports and
      // pops only if permission is granted.
      requestCameraPermissionResult.launch(Manifest.permission.CAMERA)
    } else {
      // permission is already granted
      setFragmentResult(
        "photo_source_result_key",
        bundleOf(
          Pair(
            "photo_source_bundle_key",
            "photo_source_take_photo",
          ),
        ),
      )

      findNavController().popBackStack()
    }
  }

  /**
   * Registered as a property initializer because registerForActivityResult must be called before
   * the fragment is started. On denial nothing is reported and the fragment stays open.
   */
  private val requestCameraPermissionResult =
    registerForActivityResult(
      ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
      if (isGranted) {
        setFragmentResult(
          "photo_source_result_key",
          bundleOf(
            Pair(
              "photo_source_bundle_key",
              "photo_source_take_photo",
            ),
          ),
        )

        findNavController().popBackStack()
      }
    }

  override fun handleChoosePhotoClick() {
    setFragmentResult(
      "photo_source_result_key",
      bundleOf(
        Pair(
          "photo_source_bundle_key",
          "photo_source_choose_photo",
        ),
      ),
    )

    findNavController().popBackStack()
  }

  override fun handleCloseClick() {
    setFragmentResult(
      "photo_source_result_key",
      bundleOf(
        Pair(
          "photo_source_bundle_key",
          "photo_source_none",
        ),
      ),
    )

    findNavController().popBackStack()
  }

  /**
   * Reports "none" but does not call popBackStack, unlike the close button.
   */
  override fun onCancel(dialog: DialogInterface) {
    setFragmentResult(
      "photo_source_result_key",
      bundleOf(
        Pair(
          "photo_source_bundle_key",
          "photo_source_none",
        ),
      ),
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    _binding = FragmentPickPhotoSourceBinding.inflate(
      inflater,
      container,
      false,
    )

    return binding.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Passing this as callbacks routes layout clicks to the handle methods, and the lifecycle
    // owner scopes bound observers to the view's lifecycle.
    binding.callbacks = this
    binding.lifecycleOwner = viewLifecycleOwner
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Releases the binding so the destroyed view hierarchy is not kept alive by the fragment.
    _binding = null
  }
}

/*
 * Gives each issue-resolution screen a shared shell. It inflates a base layout, lets subclasses
 * add their own view to its content container, binds both view models and turns their one-time
 * events into navigation. A global layout listener compares the window and content heights and
 * hides the top padding and bottom buttons while the keyboard seems up. The binding lives only
 * from onCreateView to onDestroyView, which detaches the listener before dropping the binding.
 */
package com.soltezo.app.ui.resolve

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.navigation.fragment.findNavController
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.base.BaseRouteFragment
import com.soltezo.app.core.extensions.navigateSafe
import com.soltezo.app.core.extensions.observeContentIfNotHandled
import com.soltezo.app.databinding.FragmentBaseResolveFlowBinding

/**
 * Base screen of the Issue Resolution flow. Besides the custom content it holds:
 * - a top padding that is hidden while the keyboard is showing
 * - shared CTAs at the bottom that are also hidden while the keyboard is showing
 */
abstract class BaseResolveFlowFragment :
  BaseRouteFragment(), ViewTreeObserver.OnGlobalLayoutListener {
  /**
   * Non-null only between onCreateView and onDestroyView; every !! below relies on that.
   */
  var _baseBinding: FragmentBaseResolveFlowBinding? = null
  abstract val viewModel: BaseResolveFlowViewModel
  abstract val resolveFlowViewModel: ResolveFlowViewModel
  /**
   * Kept so the listener is removed from the same observer it was added to in onViewCreated.
   */
  var viewTreeObserver: ViewTreeObserver? = null

  override val screenViewedEvent: ScreenViewed? = null

  /**
   * Appends to the content container, so each call adds another child; calling it outside the
   * view's lifetime throws on the !!.
   */
  fun loadCustomView(customContentView: View) {
    _baseBinding!!.customContent.addView(customContentView)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _baseBinding = FragmentBaseResolveFlowBinding.inflate(inflater, container, false)
    return _baseBinding!!.root
  }

  override fun onDestroyView() {
    // A dead observer throws on removal, hence the isAlive check.
    if (viewTreeObserver?.isAlive == true) {
      viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }
    viewTreeObserver = null

    super.onDestroyView()

    _baseBinding = null
  }

  final override fun onGlobalLayout() {
    // The keyboard counts as showing when the window is more than 500px taller than the content.
    val keypadHeight = (_baseBinding?.root?.rootView?.height ?: 0) - (_baseBinding?.root?.height ?: 0)
    val isKeyboardShowing = keypadHeight > 500
    onKeyboardVisibilityChanged(isKeyboardShowing)
  }

  /**
   * Runs on every layout pass, not only on changes; overrides should call super to keep hiding the
   * padding and buttons.
   */
  open fun onKeyboardVisibilityChanged(isVisible: Boolean) {
    _baseBinding?.topPadding?.visibility = if (isVisible) View.GONE else View.VISIBLE
    _baseBinding?.dialogButtons?.root?.visibility = if (isVisible) View.GONE else View.VISIBLE
  }

  final override fun onResume() {
    super.onResume()
    viewModel.onScreenViewed()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    _baseBinding!!.viewModel = viewModel
    _baseBinding!!.resolveFlowViewModel = resolveFlowViewModel
    _baseBinding!!.lifecycleOwner = viewLifecycleOwner

    // Pops the whole issue-resolution graph, inclusive, closing the flow.
    viewModel.close.observeContentIfNotHandled(viewLifecycleOwner) {
      findNavController().popBackStack(R.id.issueResolutionNavGraph, true)
    }
    viewModel.popBack.observeContentIfNotHandled(viewLifecycleOwner) {
      findNavController().popBackStack()
      viewModel.onNavigationCompleted()
    }
    viewModel.navigation.observeContentIfNotHandled(viewLifecycleOwner) { direction ->
      findNavController().navigateSafe(direction)
      viewModel.onNavigationCompleted()
    }

    viewTreeObserver = view.viewTreeObserver
    viewTreeObserver?.addOnGlobalLayoutListener(this)

    resolveFlowViewModel.close.observeContentIfNotHandled(viewLifecycleOwner) {
      findNavController().popBackStack(R.id.issueResolutionNavGraph, true)
    }
  }
}

/*
 * Base for resolve-flow fragments that draw their content with Compose. The parent class creates
 * the view first, then a full-size ComposeView themed with RouteTheme is built and handed to
 * loadCustomView. Subclasses supply FragmentContent and may set composeViewId. Because
 * onCreateView is final, this order cannot be changed.
 */
package com.soltezo.app.ui.resolve

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.soltezo.app.ui.compose.theme.RouteTheme

abstract class BaseComposeResolveFlowFragment : BaseResolveFlowFragment() {

    open val composeViewId: Int = -1

    @Composable
    open fun FragmentContent() {}

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        ComposeView(requireContext()).apply {
            layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            // The composition is disposed when the view tree's lifecycle is destroyed, so it
            // follows the fragment view's lifetime.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // The default of -1 equals View.NO_ID.
            id = composeViewId
            setContent {
                RouteTheme {
                    FragmentContent()
                }
            }
            loadCustomView(this)
        }
        return view
    }
}

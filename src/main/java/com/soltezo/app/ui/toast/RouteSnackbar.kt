/*
 * Wraps a content view group in a transient bottom bar that the snackbar listeners dismiss.
 */
package com.soltezo.app.ui.toast

import android.content.Context
import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback

class RouteSnackbar(
    context: Context,
    parent: ViewGroup,
    content: ViewGroup,
    callback: ContentViewCallback
): BaseTransientBottomBar<RouteSnackbar>(context, parent, content, callback)

/*
 * Empty abstract base that adds no members to ViewModel.
 */
package com.soltezo.app.core.base

import androidx.lifecycle.ViewModel

abstract class BaseRouteViewModel : ViewModel() {
}

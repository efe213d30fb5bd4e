/*
 * Gives code holding only a LifecycleOwner a Context or LayoutInflater when the owner is a Context
 * or a Fragment. Any other owner gets null.
 */
package com.soltezo.app.extensions

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

val LifecycleOwner.context: Context?
  get() = when (this) {
    is Context -> this
    is Fragment -> this.context
    else -> null
  }

val LifecycleOwner.layoutInflater: LayoutInflater?
  get() = when (this) {
    is Fragment -> this.layoutInflater
    is Activity -> this.layoutInflater
    else -> null
  }

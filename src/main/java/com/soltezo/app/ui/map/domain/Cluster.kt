/*
 * Parcelable cluster entry: id, name, image and a string click callback.
 */
package com.soltezo.app.ui.map.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Cluster(
    val id: String,
    val name: String,
    val image: String,
    val onClick: (String) -> Unit
) : Parcelable

/*
 * Parcelable ArrayList of Cluster, letting a whole list be parcelled.
 */
package com.soltezo.app.ui.map.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ClusterWrapper : ArrayList<Cluster>(), Parcelable

package com.syvinor.shake.internal

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.shake.R

/** Bottom sheet listing filter options, each with a switch; every toggle is reported to the listener. */
internal class ToggleBottomSheet(
    private val title: Int,
    private val items: List<ActivityFilterOption>
) : BottomSheetHolder() {

    private var onToggle: ((ActivityFilterOption, Boolean) -> Unit)? = null

    fun setOnToggleListener(listener: (ActivityFilterOption, Boolean) -> Unit) {
        onToggle = listener
    }

    @SuppressLint("InflateParams")
    override fun createContentView(inflater: LayoutInflater): View {
        val contentView = inflater.inflate(R.layout.shake_sdk_bottom_sheet_dialog_list, null)
        contentView.findViewById<TextView>(R.id.shake_sdk_dialog_title)!!.setText(title)
        contentView.findViewById<RecyclerView>(R.id.shake_sdk_dialog_items)!!.also {
            it.layoutManager = LinearLayoutManager(contentView.context)
            it.adapter = object : RecyclerView.Adapter<ToggleListDialogViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ToggleListDialogViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.shake_sdk_bottom_sheet_dialog_toggle_item, parent, false)
                )

                override fun onBindViewHolder(holder: ToggleListDialogViewHolder, position: Int) =
                    holder.bind(items[position]) { item, checked -> onToggle?.invoke(item, checked) }

                override fun getItemCount() = items.size
            }
        }
        return contentView
    }
}

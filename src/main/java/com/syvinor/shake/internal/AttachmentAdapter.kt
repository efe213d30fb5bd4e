package com.syvinor.shake.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syvinor.shake.R

/** The new-ticket screen: title, feedback type picker, text inputs, attachments, buttons and logo. */
internal class AttachmentAdapter : BaseComponentAdapter() {

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is HeadingItem -> 0
        is PickerSection -> 1
        is TextInputItem -> 2
        is ChoiceListItem -> 3
        is ButtonItem -> 4
        is PressableItem -> 5
        else -> throw RuntimeException("Component not found")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> TitleViewHolder(inflater.inflate(R.layout.shake_sdk_component_heading, parent, false))
            1 -> TicketPickerViewHolder(inflater.inflate(R.layout.shake_sdk_component_picker, parent, false))
            2 -> InputViewHolder(inflater.inflate(R.layout.shake_sdk_component_input, parent, false))
            3 -> FilesViewHolder(inflater.inflate(R.layout.shake_sdk_component_files, parent, false))
            4 -> OptionItemViewHolder(inflater.inflate(R.layout.shake_sdk_component_option, parent, false))
            else -> LogoViewHolder(inflater.inflate(R.layout.shake_sdk_component_logo, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is HeadingItem -> (holder as TitleViewHolder).component = item
            is PickerSection -> (holder as TicketPickerViewHolder).component = item
            is TextInputItem -> (holder as InputViewHolder).component = item
            is ChoiceListItem -> (holder as FilesViewHolder).component = item
            is ButtonItem -> (holder as OptionItemViewHolder).component = item
            is PressableItem -> (holder as LogoViewHolder).component = item
        }
        holder.bind()
    }
}

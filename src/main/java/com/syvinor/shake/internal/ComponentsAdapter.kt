package com.syvinor.shake.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syvinor.shake.R

/** The activity history list: one row kind per kind of event item. */
internal class ComponentsAdapter : BaseComponentAdapter() {

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is MessageActionItem -> 0
        is TitledActionItem -> 1
        is TitledActionItemSecondary, is SystemEventItem -> 2
        is NetworkTrafficItem -> 3
        is LogMessageItem -> 4
        is ActionListItem -> 5
        is TextItem -> 6
        else -> throw RuntimeException("Component not found")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> UserActionViewHolder(inflater.inflate(R.layout.shake_sdk_component_user_action, parent, false))
            1 -> NotificationItemViewHolder(inflater.inflate(R.layout.shake_sdk_component_notification, parent, false))
            2 -> SystemEventViewHolder(inflater.inflate(R.layout.shake_sdk_component_system_event, parent, false))
            3 -> NetworkTrafficViewHolder(inflater.inflate(R.layout.shake_sdk_component_network_traffic, parent, false), parent.context)
            4 -> CustomLogViewHolder(inflater.inflate(R.layout.shake_sdk_component_custom_log, parent, false))
            6 -> TextViewHolder(inflater.inflate(R.layout.shake_sdk_component_text, parent, false))
            else -> ConsoleLogViewHolder(inflater.inflate(R.layout.shake_sdk_component_console_log, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is MessageActionItem -> (holder as UserActionViewHolder).component = item
            is TitledActionItem -> (holder as NotificationItemViewHolder).component = item
            is TitledActionItemSecondary -> (holder as SystemEventViewHolder).component = item
            is SystemEventItem -> (holder as SystemEventViewHolder).component = TitledActionItemSecondary(item.title, item.onPressed)
            is NetworkTrafficItem -> (holder as NetworkTrafficViewHolder).component = item
            is LogMessageItem -> (holder as CustomLogViewHolder).component = item
            is ActionListItem -> (holder as ConsoleLogViewHolder).component = item
            is TextItem -> (holder as TextViewHolder).component = item
        }
        holder.bind()
    }
}

/*
 * Shows feedback options in a RecyclerView, each row with a title, a subtext that is hidden when
 * empty, and a check mark that follows the item's selected flag. Selection state lives on the
 * FeedbackItem objects in `list` itself, so taps change those flags directly and then pass the
 * whole list to onItemSelected. In multi-select mode a tap toggles one item and refreshes only
 * that row. In single-select mode a tap clears every flag, sets the tapped one and rebinds all
 * rows. Assigning `list` does not notify the adapter.
 */
package com.soltezo.app.ui.orderInfo.feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.R
import com.soltezo.app.databinding.ViewFeedbackListItemBinding
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible
import com.soltezo.app.model.FeedbackItem

class FeedbackAdapter(val multipleItemsSelectable: Boolean, val onItemSelected: (List<FeedbackItem>) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var list: List<FeedbackItem> = listOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ViewFeedbackListItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.view_feedback_list_item, parent, false))
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        with (holder as ViewHolder) {
            with (list[position]) {
                // Both name and subtext are string resource IDs, resolved through the row's
                // context.
                binding.feedbackItemTv.text = binding.rootView.context.getString(this.name)
                val subText = binding.rootView.context.getString(this.subtext)
                binding.feedbackItemSubtext.text = subText
                // Recycled holders may have had the subtext hidden for a previous item
                binding.feedbackItemSubtext.visibility = if (subText.isEmpty()) View.GONE else View.VISIBLE
                updateCheckVisibility(this)
            }

            itemView.setOnClickListener {
                if (multipleItemsSelectable) {
                    // Only this row's check changes, so updating its holder directly is enough and
                    // no notify call is needed.
                    list[position].isSelected = !list[position].isSelected
                    updateCheckVisibility(list[position])
                } else {
                    list.forEach { item -> item.isSelected = false }
                    list[position].isSelected = true
                    // Rows that were checked before are not redrawn by the flag reset alone, so
                    // every row is rebound to clear their check marks.
                    notifyDataSetChanged()
                }
                onItemSelected(list)
            }
        }
    }

    class ViewHolder(val binding: ViewFeedbackListItemBinding) : RecyclerView.ViewHolder(binding.rootView) {

        /**
         * Hides the check with gone rather than invisible.
         */
        fun updateCheckVisibility(feedbackItem: FeedbackItem) {
            if (feedbackItem.isSelected) binding.imageviewCheck.visible(true)
            else binding.imageviewCheck.gone(true)
        }
    }

}

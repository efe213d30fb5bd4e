/*
 * Shows the resolve center's general-information list in a RecyclerView built from models, a list
 * that callers replace directly. getItemViewType maps each model class to an integer,
 * onCreateViewHolder inflates one of four bindings for that integer, and onBindViewHolder picks a
 * branch by holder type, converting item models into the item binding's form before binding them.
 * The welcome row builds a two-colour sentence from two string resources that both take the
 * merchant name.
 */
package com.soltezo.app.ui.resolve

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.soltezo.app.R
import com.soltezo.app.databinding.ViewMerchantStoreOrderDividerBinding
import com.soltezo.app.databinding.ViewResolveGeneralInfoItemBinding
import com.soltezo.app.databinding.ViewResolveGeneralInfoWelcomeBinding
import com.soltezo.app.databinding.ViewResolveMerchantStoreTitleAndSubtitleBinding
import com.soltezo.app.ui.resolve.items.ResolveGeneralInfoModel

internal class ResolveGeneralInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The setter is the default one, so assigning a new list does not by itself redraw any rows.
     */
    var models = listOf<ResolveGeneralInfoModel>()

    /**
     * Codes 1 to 3 share one layout. Any model not listed here falls to 4, which
     * onCreateViewHolder handles in its else branch as the order divider.
     */
    override fun getItemViewType(position: Int): Int = when (models[position]) {
        is ResolveGeneralInfoModel.Title -> 0
        is ResolveGeneralInfoModel.GeneralInfoSupport -> 1
        is ResolveGeneralInfoModel.GeneralInfoPhoneNumber -> 2
        is ResolveGeneralInfoModel.GeneralInfoClickableInfo -> 3
        is ResolveGeneralInfoModel.GeneralInfoWelcome -> 5
        else -> 4
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> ResolveGeneralInfoViewHolder.TitleViewHolder(
                ViewResolveMerchantStoreTitleAndSubtitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            // Support, phone-number and clickable-info rows all inflate the same item layout and
            // differ only in how onBindViewHolder fills it.
            1, 2, 3 -> ResolveGeneralInfoViewHolder.ItemViewHolder(
                ViewResolveGeneralInfoItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            5 -> ResolveGeneralInfoViewHolder.WelcomeViewHolder(
                ViewResolveGeneralInfoWelcomeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> ResolveGeneralInfoViewHolder.OrderDividerViewHolder(
                ViewMerchantStoreOrderDividerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    override fun getItemCount() = models.count()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ResolveGeneralInfoViewHolder).let {
            val model = models[position]
            if (holder is ResolveGeneralInfoViewHolder.TitleViewHolder) {
                holder.binding.apply {
                    // If the model at a title position cannot be cast to ResolveTitle, this throws
                    // ClassCastException.
                    this.model = (model as ResolveTitle)
                    executePendingBindings()
                }
            } else if (holder is ResolveGeneralInfoViewHolder.OrderDividerViewHolder) {
                // The divider has no model to set, so binding it only flushes pending bindings.
                holder.binding.executePendingBindings()
            } else if (holder is ResolveGeneralInfoViewHolder.ItemViewHolder) {
                // An item holder whose model matches none of the three types is left showing
                // whatever it displayed last.
                if (model is GeneralInfoSupportItem) {
                    holder.binding.apply {
                        this.item = (model.toItemModel())
                        executePendingBindings()
                    }
                } else if (model is GeneralInfoPhoneNumberItem) {
                    holder.binding.apply {
                        this.item = (model.toItemModel())
                        executePendingBindings()
                    }
                } else if (model is GeneralInfoClickableInfoItem) {
                        holder.binding.apply {
                            // Only the clickable-info conversion needs a Context, which is taken
                            // from the row's root view.
                            this.item =
                                (model.toItemModel(context = holder.binding.root.context))
                            executePendingBindings()
                        }
                }
            } else if (holder is ResolveGeneralInfoViewHolder.WelcomeViewHolder) {
                holder.binding.apply {
                    // After this cast, model is smart-cast to the welcome type, so
                    // model.merchantName can be used below.
                    this.model = (model as ResolveGeneralInfoModel.GeneralInfoWelcome)
                    val context = root.context
                    val builder = SpannableStringBuilder()
                    // first part in the primary text color
                    val partOne = SpannableString(
                        context.getString(
                            R.string.welcome_to_merchant_resolve_center_part_1,
                            model.merchantName
                        )
                    )
                    // The span covers the whole first part, from 0 to its length, with flags 0.
                    partOne.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_primary)),
                        0,
                        partOne.length,
                        0
                    )
                    builder.append(partOne)
                    // A single space separates the two coloured parts and carries no span.
                    builder.append(" ")
                    // second part in the secondary text color
                    val partTwo = SpannableString(
                        context.getString(
                            R.string.welcome_to_merchant_resolve_center_part_2,
                            model.merchantName
                        )
                    )
                    partTwo.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_secondary)),
                        0,
                        partTwo.length,
                        0
                    )
                    builder.append(partTwo)
                    // The SPANNABLE buffer type keeps the colour spans when the text is set on the
                    // label.
                    welcomeToLabel.setText(builder, TextView.BufferType.SPANNABLE)
                    // Applies the model binding immediately rather than waiting for the next
                    // frame.
                    executePendingBindings()
                }
            }
        }
    }
}

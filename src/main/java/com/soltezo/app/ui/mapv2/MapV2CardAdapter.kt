/*
 * Shows a list of map cards in a RecyclerView and picks a layout for each card class.
 * getItemViewType maps each model class to a number, onCreateViewHolder inflates the holder for
 * that number, and onBindViewHolder casts the item back to the class that number implies, so all
 * three must stay in step. The god-view holder runs a Lottie loop: play, hide when it ends, wait
 * two seconds on a main-thread handler, then show and play again. onViewRecycled stops that loop.
 */
package com.soltezo.app.ui.mapv2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.soltezo.app.databinding.MapV2ActionCardBinding
import com.soltezo.app.databinding.MapV2CarbonNeutralCardBinding
import com.soltezo.app.databinding.MapV2GodViewCardBinding
import com.soltezo.app.databinding.MapV2ShipmentCardBinding
import com.soltezo.app.extensions.gone
import com.soltezo.app.extensions.visible
import com.soltezo.app.ui.compose.theme.RouteTheme
import com.soltezo.app.ui.map.mapv2.MapV2ActionCard
import com.soltezo.app.ui.map.mapv2.MapV2GodViewCard
import com.soltezo.app.ui.map.mapv2.MapV2ProjectCard
import com.soltezo.app.ui.map.mapv2.MapV2ShipmentCard
import com.soltezo.app.ui.mapv2.cards.CarbonNeutralCard
import com.soltezo.mapcard.model.MapCardModel
import com.soltezo.mapcard.model.ReusableMapCard
import com.soltezo.mapcard.ui.ReusableMapCardViewHolder

class MapV2CardAdapter : ListAdapter<MapCardModel, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {

    companion object {

        /**
         * Cards are matched by id, so a card whose fields change but whose id stays the same is
         * updated in place rather than removed and reinserted. Contents are compared with equals
         * on the whole model, and any difference triggers a rebind.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MapCardModel>() {
            override fun areItemsTheSame(oldItem: MapCardModel, newItem: MapCardModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: MapCardModel, newItem: MapCardModel): Boolean {
                return oldItem == newItem
            }

        }
    }

    /**
     * The first matching class wins, so a model that is both a MapV2ActionCard and a
     * ReusableMapCard would get type 2. Any class not listed gets 99, and onCreateViewHolder turns
     * that into a blank holder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is MapV2ShipmentCard -> 0
            is MapV2ProjectCard -> 1
            is MapV2ActionCard -> 2
            is MapV2GodViewCard -> 3
            is ReusableMapCard -> 4
            else -> 99
        }
    }

    /**
     * The numbers here must match getItemViewType; for example, type 3 from a MapV2GodViewCard
     * yields the god-view holder. Layouts are inflated with attachToParent false because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                MapV2ShipmentCardViewHolder(
                    MapV2ShipmentCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            1 -> {
                CarbonNeutralProjectCardViewHolder(
                    MapV2CarbonNeutralCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            2 -> {
                MapV2ActionCardViewHolder(
                    MapV2ActionCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            3 -> {
                MapV2GodViewCardViewHolder(
                    MapV2GodViewCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            4 -> {
                // The reusable card builds its own holder and layout from the parent.
                ReusableMapCardViewHolder.from(parent)
            }
            else -> DefaultViewHolder(
                TextView(parent.context)
            )
        }
    }

    /**
     * If the view-type mapping and the holder creation drift apart, the cast in a branch throws
     * ClassCastException. DefaultViewHolder matches no branch and stays empty.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is MapV2GodViewCardViewHolder -> {
                item as MapV2GodViewCard
                holder.viewBinding.apply {
                    setCard(item)
                    val viewHolder = holder
                    // The end listener hides the view and posts the shared runnable two seconds
                    // later. The runnable replays the animation, which ends and fires this
                    // listener again, so the cycle repeats until onViewRecycled removes the
                    // listeners and the pending post.
                    val lottieAnimationView: LottieAnimationView = animation
                    lottieAnimationView.playAnimation()
                    lottieAnimationView.addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            viewHolder.viewBinding.apply {
                                gone(this.animation, true)
                                viewHolder.handler.postDelayed(viewHolder.runnable, 2000)
                            }
                        }
                    })
                }.executePendingBindings()

            }
            is MapV2ShipmentCardViewHolder -> {
                item as MapV2ShipmentCard
                // executePendingBindings applies the card at once rather than on the next frame,
                // so a reused view is not drawn with the previous card's data.
                holder.viewBinding.apply {
                    setCard(item)
                }.executePendingBindings()
            }
            is CarbonNeutralProjectCardViewHolder -> {
                item as MapV2ProjectCard
                // setContent replaces the composition on every bind, so a recycled ComposeView
                // shows only the current project card.
                holder.viewBinding.composeView.setContent {
                    RouteTheme {
                        CarbonNeutralCard(carbonNeutralCard = item)
                    }
                }
            }
            is MapV2ActionCardViewHolder -> {
                item as MapV2ActionCard
                holder.viewBinding.apply {
                    setCard(item)
                }.executePendingBindings()
            }
            is ReusableMapCardViewHolder-> {
                item as ReusableMapCard
                holder.bind(item)
            }
        }
    }

    /**
     * Only the god-view holder needs cleanup here. Without removing its listeners and pending
     * post, the old loop would keep running and add to the one started on the next bind.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is MapV2GodViewCardViewHolder -> {
                holder.viewBinding.animation.removeAllAnimatorListeners()
                holder.handler.removeCallbacks(holder.runnable)
            }
            is MapV2ShipmentCardViewHolder -> {}
            is CarbonNeutralProjectCardViewHolder -> {}
            is MapV2ActionCardViewHolder -> {}
            is ReusableMapCardViewHolder -> {}
        }
    }

    /**
     * Fallback for view type 99. It shows a bare TextView and is never bound.
     */
    class DefaultViewHolder(itemView: TextView) : RecyclerView.ViewHolder(itemView)

    class MapV2ShipmentCardViewHolder(val viewBinding: MapV2ShipmentCardBinding) :
        RecyclerView.ViewHolder(viewBinding.mRoot)

    class CarbonNeutralProjectCardViewHolder(
        val viewBinding: MapV2CarbonNeutralCardBinding,
    ) :
        RecyclerView.ViewHolder(viewBinding.root)

    class MapV2ActionCardViewHolder(val viewBinding: MapV2ActionCardBinding) :
        RecyclerView.ViewHolder(viewBinding.mRoot)

    /**
     * The handler uses the main looper, so the delayed replay runs on the UI thread where the view
     * can be touched.
     */
    class MapV2GodViewCardViewHolder(val viewBinding: MapV2GodViewCardBinding) :
        RecyclerView.ViewHolder(viewBinding.mRoot) {
        val handler = Handler(Looper.getMainLooper())
        /**
         * Makes the view visible again after the end listener hid it, then replays the animation,
         * which in time fires that listener once more.
         */
        val runner: () -> Unit = {
            viewBinding.apply {
                val lottieAnimationView: LottieAnimationView = animation
                visible(lottieAnimationView, true)
                lottieAnimationView.playAnimation()
            }
        }

        // One shared instance, so a pending post can be cancelled on recycle
        val runnable = Runnable { runner() }
    }

}

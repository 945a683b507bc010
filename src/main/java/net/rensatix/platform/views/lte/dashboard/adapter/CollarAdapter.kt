package net.rensatix.platform.views.lte.dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.lte.fence.CollarItem
import app.lte.fence.NewPetItem
import app.lte.fence.ThingItem
import app.util3.lastFourChars
import collaritems.CollarItemClickHost
import collaritems.CollarItemListener
import net.rensatix.platform.R
import net.rensatix.platform.data.models.lte.collarNameFormatted
import net.rensatix.platform.data.models.lte.getFenceNameAndLastSeen
import net.rensatix.platform.data.models.lte.getLastSeenNoFence
import ui.snackbar.ClickHandler

/**
 * The LTE home sheet's list: one row per collar (its name, and its fence with the last-seen time)
 * and one per collar still to set up. A tap goes to the home (ClickHandler kind 13), which acts on
 * the collar's state. Rows are keyed by their item id (the thing name).
 */
class CollarAdapter(context: Context, private val listener: CollarItemListener) :
    ListAdapter<Any, CollarItemClickHost>(ThingItemDiff) {

    private val inflater = LayoutInflater.from(context)

    override fun getItemId(position: Int): Long = (getItem(position) as ThingItem).itemId.hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollarItemClickHost =
        CollarItemClickHost(inflater.inflate(R.layout.item_lte_home_collar, parent, false), listener)

    override fun onBindViewHolder(holder: CollarItemClickHost, position: Int) {
        val item = getItem(position) as ThingItem
        val title = ViewCompat.requireViewById<TextView>(holder.itemView, R.id.tvCollarRowTitle)
        val subtitle = ViewCompat.requireViewById<TextView>(holder.itemView, R.id.tvCollarRowSubtitle)
        val context = holder.itemView.context
        when (item) {
            is CollarItem -> {
                val collar = item.collar
                title.text = collar.collarNameFormatted()
                val fence = collar.fence
                subtitle.text = if (fence == null) {
                    collar.getLastSeenNoFence(context)
                } else {
                    collar.getFenceNameAndLastSeen(context, fence.friendlyNameOrEmpty())
                }
            }
            is NewPetItem -> {
                title.text = lastFourChars(item.thingName)
                subtitle.text = ""
            }
        }
        holder.itemView.setOnClickListener(ClickHandler(13, item, holder))
    }

    /** Same row when the item ids match; same content when the items are equal. */
    private object ThingItemDiff : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            (oldItem as? ThingItem)?.itemId == (newItem as? ThingItem)?.itemId

        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}

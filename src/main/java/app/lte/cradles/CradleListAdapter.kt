/*
 * Shows PsLteCradle items as setting rows, each titled with the cradle's friendly or default name,
 * and passes a tapped row's cradle to the listener. ListAdapter diffs list updates with
 * ItemDiffCallback. Each holder gets a position-to-cradle lambda when it is created, and each bind
 * attaches a click handler that feeds the holder's current adapter position into that lambda.
 */
package app.lte.cradles

import android.view.LayoutInflater
import app.lte.cradles.CradleListCallbacks as CradleListener
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemSettingRowBinding
import app.ui.common.ItemDiffCallback
import app.util3.setThrottledClickListener
import net.rensatix.platform.data.models.lte.PsLteCradle
import net.rensatix.platform.data.models.lte.PsLteCradleKt
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView

class CradleListAdapter(val listener: CradleListener): ListAdapter<PsLteCradle, RecyclerView.ViewHolder>(
    ItemDiffCallback() as DiffUtil.ItemCallback<PsLteCradle>
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSettingRowBinding.inflate(LayoutInflater.from(parent.context), parent)
        // The lambda looks up the item when the click happens, so a row that moved after a list
        // update reports the cradle now at its position; NO_POSITION, given by a holder that is
        // being removed, is ignored.
        return SettingRowHolder(binding) { position: Int ->
            if (position != RecyclerView.NO_POSITION) {
                val cradle = getItem(position)
                listener.onUnitSelected(cradle)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Get the data model based on position
        val holder = viewHolder as SettingRowHolder
        val cradle = getItem(position)
        holder.itemView.setThrottledClickListener {
            // absoluteAdapterPosition is read when the click happens rather than captured from the
            // bind-time position.
            holder.callback?.invoke(holder.absoluteAdapterPosition)
        }
        (holder.itemView as PsSettingRowView).setTitle(PsLteCradleKt.friendlyNameOrDefaultName(cradle, holder.itemView.context))
    }
}

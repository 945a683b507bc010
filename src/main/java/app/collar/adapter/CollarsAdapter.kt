package app.collar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.dratavel.PetCardViewHolder
import app.lte.fence.CollarUpdatingItem
import app.lte.fence.UpdateStatus
import app.lte.fence.UpdatingCollarsViewState
import app.ui.binding.DashboardCardBinding
import app.ui.common.ItemDiffCallback
import app.util3.ViewExtensions
import net.rensatix.platform.R

/**
 * Rows of the updating-collars dialog: the pet's avatar and name with the collar's update status.
 * A tap selects the row (one row at a time unless [selectionAllowsMulti]) and hands the item to
 * [actionHandler].
 */
class CollarsAdapter(
    val selectionAllowsMulti: Boolean,
    val actionHandler: (CollarUpdatingItem) -> Unit,
) : ListAdapter<CollarUpdatingItem, PetCardViewHolder>(ItemDiffCallback() as DiffUtil.ItemCallback<CollarUpdatingItem>) {

    /** Thing names of the selected rows. */
    val selectedThingNames = LinkedHashSet<String>()

    /** Takes the view model's collar state (collarsLive holds an UpdatingCollarsViewState). */
    fun submitList(state: Any?) {
        @Suppress("UNCHECKED_CAST")
        submitList((state as UpdatingCollarsViewState).collars as List<CollarUpdatingItem>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PetCardViewHolder =
        PetCardViewHolder(DashboardCardBinding.inflateWithAvatar(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: PetCardViewHolder, position: Int) {
        val item = getItem(position)
        holder.petName.text = item.petName
        holder.petType.setText(
            when (item.state) {
                UpdateStatus.UPDATING -> R.string.ps_collar_update_in_progress_title
                UpdateStatus.FAILED -> R.string.ps_collar_update_checking_status_failed_title
                else -> R.string.ps_update_complete
            }
        )
        ViewExtensions.loadImage(holder.imageProfile, item.profileImage, true, 2131231115, false, 0.0f, 248)
        if (item.thingName in selectedThingNames) {
            ViewExtensions.show(holder.selectedIndicator)
        } else {
            ViewExtensions.hide(holder.selectedIndicator, false, 0, 6)
        }
        holder.card.setOnClickListener {
            val thingName = item.thingName
            if (!selectionAllowsMulti) selectedThingNames.retainAll(setOf(thingName))
            if (!selectedThingNames.remove(thingName) || !selectionAllowsMulti) selectedThingNames.add(thingName)
            notifyDataSetChanged()
            actionHandler(item)
        }
    }
}

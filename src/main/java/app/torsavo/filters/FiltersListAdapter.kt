/*
 * Shows filter choices for pets, devices, waste kinds and dates in a RecyclerView. It uses
 * ListAdapter, which diffs each submitted list with ItemDiffCallback. getItemViewType maps each
 * item subclass to a code from 0 to 3, and onCreateViewHolder turns that code into a holder.
 * onBindViewHolder then picks its binding logic by holder class. In compact mode every row uses
 * the chip layout and FilterViewHolder, whatever the item type. The adapter stores no selection of
 * its own: rows show each item's selected flag when bound and report taps through onItemClick.
 */
package app.torsavo.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.torsavo.filters.FilterChipBinding as MultiLayoutBinding
import app.torsavo.filters.FilterCardBinding as ProfileItemBinding
import app.ui.common.ItemDiffCallback
import extensions.animateVisibility
import extensions.loadImageWithGlide
import extensions.subscribeThrottledClicks
import app.belnelix.ui.DateFilterItem
import app.belnelix.ui.DeviceFilterItem
import app.belnelix.ui.FilterItem
import app.belnelix.ui.ObleDexItem
import app.belnelix.ui.WasteFilterItem

/**
 * onItemClick receives the bound FilterItem itself, so the caller decides how the selection
 * changes. compact chooses between the chip layout and the per-type layouts.
 */
class FiltersListAdapter(
    val onItemClick: (FilterItem) -> Unit,
    private val compact: Boolean
) :
    ListAdapter<FilterItem, RecyclerView.ViewHolder>(ItemDiffCallback() as androidx.recyclerview.widget.DiffUtil.ItemCallback<FilterItem>) {

    /**
     * Pet, device and waste rows share the card binding, so only the holder class tells
     * onBindViewHolder which item type to expect.
     */
    inner class PetViewHolder(val binding: ProfileItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class DeviceViewHolder(val binding: ProfileItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class WasteViewHolder(val binding: ProfileItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Date and compact rows share the chip binding. The date layout comes from inflateDate and the
     * compact one from inflate.
     */
    inner class DateViewHolder(val binding: MultiLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
    inner class FilterViewHolder(val binding: MultiLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * These codes must match the onCreateViewHolder branches, for example DateFilterItem gives 3,
     * which gives DateViewHolder. This runs even in compact mode, so any other FilterItem subtype
     * throws there too.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is ObleDexItem -> 0
            is DeviceFilterItem -> 1
            is WasteFilterItem -> 2
            is DateFilterItem -> 3
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Compact mode ignores viewType, so every row becomes a FilterViewHolder and binds through
        // the last branch below.
        if(compact) {
            val layoutInflater = LayoutInflater.from(parent.context)

            return FilterViewHolder(MultiLayoutBinding.inflate(layoutInflater, parent, false))
        }else {
        return if (viewType == 0) {
            val inflater = LayoutInflater.from(parent.context)
            // Pet cards are built with inflate, while device and waste cards use inflateCard.
            val binding = ProfileItemBinding.inflate(inflater, parent, false)
            PetViewHolder(binding)
        } else if (viewType == 1) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ProfileItemBinding.inflateCard(inflater, parent)
            DeviceViewHolder(binding)
        } else if (viewType == 2) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ProfileItemBinding.inflateCard(inflater, parent)
            WasteViewHolder(binding)
        } else if (viewType == 3) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = MultiLayoutBinding.inflateDate(inflater, parent, false)
            DateViewHolder(binding)
        } else {
            // Not reached while getItemViewType returns only 0 to 3.
            throw IllegalStateException()
        }}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // The branch is chosen by holder class, not by item class. Each cast below relies on the
        // holder having been created from that item's view type.
        when (holder) {
            is PetViewHolder -> {
                val castItem = item as ObleDexItem
                holder.binding.apply {
                    this.label.text = castItem.pet.name
                    this.cardView.loadImageWithGlide(castItem.pet.profileImage, true)

                    // The card and label mirror the item's selected flag, and the indicator image
                    // animates in or out to match it.
                    this.materialCardView.isSelected = castItem.selected
                    this.label.isSelected = castItem.selected
                    this.image.animateVisibility(castItem.selected)

                    // The click handler is set on every bind, so it captures the item now shown at
                    // this position rather than one from an earlier use of the holder.
                    this.materialCardView.subscribeThrottledClicks {
                        onItemClick(castItem)
                    }
                }
            }

            is DeviceViewHolder -> {
                val castItem = item as DeviceFilterItem
                holder.binding.apply {
                    this.label.text = castItem.device.friendlyName
                    this.materialCardView.isSelected = castItem.selected
                    this.label.isSelected = castItem.selected
                    // Device and waste rows also mark cardView selected; pet rows use cardView for
                    // the profile image instead.
                    this.cardView.isSelected = castItem.selected
                    this.image.animateVisibility(castItem.selected)
                    this.materialCardView.subscribeThrottledClicks {
                        onItemClick(castItem)
                    }
                }
            }

            is WasteViewHolder -> {
                val castItem = item as WasteFilterItem
                holder.binding.apply {
                    // Label text and icon come from resource ids on the waste value, resolved with
                    // the card's context.
                    this.label.text = this.materialCardView.context.getString(castItem.waste.textRes)
                    this.cardView.setImageResource(castItem.waste.iconRes)
                    this.materialCardView.isSelected = castItem.selected
                    this.label.isSelected = castItem.selected
                    this.cardView.isSelected = castItem.selected
                    this.image.animateVisibility(castItem.selected)
                    this.materialCardView.subscribeThrottledClicks {
                        onItemClick(castItem)
                    }
                }
            }

            is DateViewHolder -> {
                val castItem = item as DateFilterItem
                holder.binding.apply {
                    this.first.text = this.constraintLayout.context.getString(castItem.date.textRes)
                    // Date rows show selection through a checkable view instead of an animated
                    // indicator.
                    this.second.isChecked = castItem.selected
                    this.second.subscribeThrottledClicks {
                        onItemClick(castItem)
                    }
                }
            }
            is FilterViewHolder -> {
                val castItem = item as FilterItem
                holder.binding.apply {
                    // A non-null textRes wins; title is used only when textRes is null. For
                    // example, an item with textRes null and title "Kitchen" shows "Kitchen".
                    this.first.text = castItem.textRes?.let { this.materialCardView.context.getString(it) }
                        ?: castItem.title
                    this.materialCardView.isSelected = castItem.isSelected
                    this.first.isSelected = castItem.isSelected
                    // The indicator follows isSelected, the general FilterItem flag, rather than
                    // the per-type selected fields used above.
                    this.second.animateVisibility(castItem.isSelected)
                    this.materialCardView.subscribeThrottledClicks {
                        onItemClick(castItem)
                    }
                }
            }
        }
    }
}

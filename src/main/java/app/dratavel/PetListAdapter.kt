/*
 * Shows a list that mixes pet avatars and a count badge. Each row's view type is the ordinal of a
 * PetDisplayField, chosen by whether the item is a PetItem. onCreateViewHolder maps that ordinal
 * back to a field to pick the layout and holder. onBindViewHolder then fills the row according to
 * the holder's type. Items are diffed by ItemDiffCallback through ListAdapter.
 */
package app.dratavel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.ItemDiffCallback
import databinding.ItemPetBinding
import databinding.ItemPetCountBinding
import extensions.loadImageWithGlide
import java.util.NoSuchElementException

class PetListAdapter : ListAdapter<ListItem, RecyclerView.ViewHolder>(
    ItemDiffCallback() as DiffUtil.ItemCallback<ListItem>
) {
    val avatarPlaceholderRes = 2131231115

    /**
     * Any item that is not a PetItem is treated as a count row, so onBindViewHolder later has to
     * cast it to CountItem.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return if (item is PetItem) {
            PetDisplayField.PET_AVATAR.ordinal
        } else {
            PetDisplayField.ITEM_COUNT.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A view type that matches no PetDisplayField ordinal gives null, which leads to a
        // NoSuchElementException below.
        val displayField = PetDisplayField.values().find { it.ordinal == viewType }

        return when (displayField) {
            PetDisplayField.PET_AVATAR -> {
                // Inflated with attachToRoot false, because RecyclerView attaches the row view
                // itself.
                val inflateView = LayoutInflater.from(parent.context)
                    .inflate(2131558509, parent, false)
                val binding = ItemPetBinding.bind(inflateView)
                ListItemViewHolder(binding)
            }
            PetDisplayField.ITEM_COUNT -> {
                val inflateView = LayoutInflater.from(parent.context)
                    .inflate(2131558507, parent, false)
                val binding = ItemPetCountBinding.bind(inflateView)
                CountItemViewHolder(binding)
            }

            null -> throw NoSuchElementException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        if (holder is ListItemViewHolder) {
            // This cast holds only because getItemViewType gave this holder type to PetItem rows
            // alone.
            val pet = (item as PetItem).pet
            // A null image URL is passed on as an empty string, so the placeholder id goes to the
            // loader in its place.
            pet.profile.profileImage.let { picUrl ->
                holder.binding.ivPetAvatar.loadImageWithGlide(
                    imageUrl = picUrl.orEmpty(),
                    applyFitCenter = true,
                    defaultResourceId = avatarPlaceholderRes,
                )
            }
        } else if (holder is CountItemViewHolder) {
            val typedItem = (item as CountItem)
            // For example, a count of 3 is shown as "+3".
            holder.binding.label.text = "+%d".format(typedItem.count)
        }
    }

}

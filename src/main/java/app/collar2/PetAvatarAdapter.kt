/*
 * Shows a list of overlapping items, where each PetItem becomes an avatar image and every other
 * item becomes a count label. The view type is a PetDisplayField ordinal. getItemViewType picks it
 * from the item's class, and onCreateViewHolder turns it back into the enum to choose a layout and
 * holder. onBindViewHolder then fills the holder according to its type, casting the item to the
 * matching class.
 */
package app.collar2

import android.view.LayoutInflater
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.DualAvatarBinding
import app.ui.binding.TextRowBinding
import app.ui.common.ItemDiffCallback
import extensions.loadImageWithGlide
import app.dratavel.PetDisplayField
import net.rensatix.platform.views.common.widgets.adapter.PsOverlapItem
import net.rensatix.platform.views.common.widgets.adapter.PsOverlapItem.CountItem
import net.rensatix.platform.views.common.widgets.adapter.PsOverlapItem.PetItem
import java.util.NoSuchElementException
import androidx.constraintlayout.widget.ConstraintLayout
import de.hdodenhof.circleimageview.CircleImageView
import net.rensatix.platform.R

class PetAvatarAdapter :
    ListAdapter<PsOverlapItem, androidx.recyclerview.widget.RecyclerView.ViewHolder>(
        ItemDiffCallback() as androidx.recyclerview.widget.DiffUtil.ItemCallback<PsOverlapItem>
    ) {

    companion object {}

    private val avatarPlaceholder = 2131231115

    override fun getItemViewType(
        position: Int
    ) = when (currentList[position] is PetItem) {
        true -> PetDisplayField.PET_AVATAR.ordinal
        else -> PetDisplayField.ITEM_COUNT.ordinal
    }

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int
    ) {
        when (holder) {
            is ButtonViewHolder -> {
                // A missing profile image is passed on as an empty string rather than null.
                val imageUrl = (getItem(position) as PetItem).pet.profile.profileImage ?: ""
                holder.binding.avatar.loadImageWithGlide(imageUrl, true, avatarPlaceholder, false, 0.0f
                )
            }
            else -> (holder as? TileViewHolder)?.let {
                // A CountItem with count 3 reads as "+3".
                it.binding.label.text = String.format("+%d", (getItem(position) as CountItem).count)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: android.view.ViewGroup, viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // first throws NoSuchElementException if no enum value has this ordinal. The view types
        // come from getItemViewType, which only returns enum ordinals.
        val field = PetDisplayField.values().first { it.ordinal == viewType }
        return when (field) {
            PetDisplayField.PET_AVATAR -> {
                // The layout is a single round image, which is both the root and the avatar.
                val avatar = LayoutInflater.from(parent.context).inflate(2131558511, parent, false) as CircleImageView
                ButtonViewHolder(
                    DualAvatarBinding(avatar, avatar, 0)
                )
            }
            PetDisplayField.ITEM_COUNT -> {
                // The root must be a ConstraintLayout that contains a view with the id R.id.label,
                // which the binding uses as the count text.
                val root = LayoutInflater.from(parent.context).inflate(2131558508, parent, false)
                TileViewHolder(
                    TextRowBinding(root as ConstraintLayout, root.findViewById(R.id.label), 0)
                )
            }
        }
    }
}

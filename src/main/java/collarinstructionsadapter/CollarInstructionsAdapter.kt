/*
 * Lists CollarInstructionItem entries as rows of item_collar_instruction. Submitted lists are
 * diffed by Diff: rows are matched by thingName and rebound only when the items differ by equals.
 * Binding loads the avatar, sets the pet name and sets the status icon.
 */
package collarinstructionsadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import extensions.loadImage
import fences.CollarInstructionItem
import fences.InstructionStatus
import net.rensatix.platform.R

/** The collars of the setup-instructions sheet: avatar, pet name and whether its setup is complete. */
class CollarInstructionsAdapter : ListAdapter<CollarInstructionItem, CollarInstructionsAdapter.Holder>(Diff) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * A layout lacking any of these ids fails here, when the holder is created.
         */
        val ivAvatar: ImageView = view.findViewById<ImageView>(R.id.ivAvatar)!!
        val tvPetName: TextView = view.findViewById<TextView>(R.id.tvPetName)!!
        val ivStatus: ImageView = view.findViewById<ImageView>(R.id.ivStatus)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_collar_instruction, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.ivAvatar.loadImage(item.avatarUrl, true)
        holder.tvPetName.text = item.petName
        // Only COMPLETE gives the checked box; any other status shows the empty one.
        holder.ivStatus.setImageResource(
            if (item.status == InstructionStatus.COMPLETE) android.R.drawable.checkbox_on_background
            else android.R.drawable.checkbox_off_background
        )
    }

    private object Diff : DiffUtil.ItemCallback<CollarInstructionItem>() {
        /**
         * Keyed on thingName, so a collar whose status changes keeps its row and is rebound in
         * place rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: CollarInstructionItem, newItem: CollarInstructionItem) = oldItem.thingName == newItem.thingName
        override fun areContentsTheSame(oldItem: CollarInstructionItem, newItem: CollarInstructionItem) = oldItem == newItem
    }
}

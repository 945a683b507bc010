/*
 * Binds pet entries, each either an add-pet card or a pet, to one avatar card layout.
 * onBindViewHolder fills the card from the entry and wires its click to onAddPetClick or
 * onPetClick. The selection indicator is shown only on the pet whose id equals selectedPet's. Diff
 * lets ListAdapter match entries by row type and pet id.
 */
package petpicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.dratavel.PetCardViewHolder
import app.dratavel.PetListElement
import app.dratavel.ViewType
import app.ui.binding.DashboardCardBinding
import app.util3.ViewExtensions
import net.rensatix.platform.R
import net.rensatix.platform.data.models.pet.PsModelPet

/**
 * The pets to choose from, after an add-pet card: a tapped pet goes to [onPetClick], the add-pet
 * card to [onAddPetClick]; [selectedPet] is marked.
 */
class ChoosePetAdapter(
    private val onPetClick: (PsModelPet) -> Unit,
    private val onAddPetClick: () -> Unit,
) : ListAdapter<PetListElement, PetCardViewHolder>(Diff) {
    var selectedPet: PsModelPet? = null
        set(value) {
            field = value
            // Every row is rebound, because the previously marked card and the new one can be
            // anywhere in the list.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PetCardViewHolder =
        PetCardViewHolder(DashboardCardBinding.inflateWithAvatar(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: PetCardViewHolder, position: Int) {
        val item = getItem(position)
        val pet = item.pet
        // An entry with no pet is drawn as the add-pet card even when its type is not AddPet, so
        // the branch below can use pet as non-null.
        if (item.viewType == ViewType.AddPet || pet == null) {
            holder.petName.setText(R.string.add_pet)
            holder.petType.text = ""
            holder.imageProfile.setImageResource(android.R.drawable.ic_input_add)
            ViewExtensions.hide(holder.selectedIndicator, false, 0, 6)
            holder.card.setOnClickListener { onAddPetClick() }
            return
        }
        // A pet without a profile shows an empty name.
        holder.petName.text = pet.profile?.name.orEmpty()
        holder.petType.text = ""
        ViewExtensions.loadImage(holder.imageProfile, pet.profile?.profileImage, true, 2131231115, false, 0.0f, 248)
        // Matching is by petId, so a selected pet object that is not the same instance still marks
        // its row.
        if (selectedPet?.petId == pet.petId) ViewExtensions.show(holder.selectedIndicator)
        else ViewExtensions.hide(holder.selectedIndicator, false, 0, 6)
        // The listener is set on every bind because holders are reused for other entries.
        holder.card.setOnClickListener { onPetClick(pet) }
    }

    private object Diff : DiffUtil.ItemCallback<PetListElement>() {
        /**
         * Two entries without a pet match when their row types are equal.
         */
        override fun areItemsTheSame(oldItem: PetListElement, newItem: PetListElement) =
            oldItem.viewType == newItem.viewType && oldItem.pet?.petId == newItem.pet?.petId
        override fun areContentsTheSame(oldItem: PetListElement, newItem: PetListElement) = oldItem == newItem
    }
}

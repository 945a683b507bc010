package app.lte.collars

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.dratavel.PetCardViewHolder
import app.dratavel.PetDisplayUtilsKt
import app.dratavel.PetListElement
import app.dratavel.ViewTypeItem
import app.lte.onboarding.LteCollarPetFragment
import app.ui.binding.DashboardCardBinding
import app.ui.common.ItemDiffCallback
import app.ui.lte.DispatchLambda
import app.util3.ViewExtensions

/**
 * Pets of the LTE collar-to-pet step, one card a pet. The card of the pet chosen in the view model
 * shows the selection mark; a tap toggles the choice (DispatchLambda kind 4).
 */
class LteCollarPetAdapter(@JvmField var listener: PetClickListener?) :
    ListAdapter<ViewTypeItem, PetCardViewHolder>(ItemDiffCallback() as DiffUtil.ItemCallback<ViewTypeItem>) {

    /** Hands a tapped card to the pet step whose view model holds the selection. */
    class PetClickListener(@JvmField val fragment: LteCollarPetFragment)

    public override fun getItem(position: Int): ViewTypeItem = super.getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PetCardViewHolder =
        PetCardViewHolder(DashboardCardBinding.inflateWithAvatar(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: PetCardViewHolder, position: Int) {
        val pet = (getItem(position) as? PetListElement)?.pet ?: return
        holder.petName.text = pet.profile?.name.orEmpty()
        holder.petType.text = PetDisplayUtilsKt.formatPetLabel(holder.petType.context, pet)
        ViewExtensions.loadImage(holder.imageProfile, pet.profile?.profileImage, true, 2131231115, false, 0.0f, 248)
        ViewExtensions.loadImage(holder.imageBackground, pet.profile?.profileImageBackground, true, 2131099724, false, 0.0f, 248)
        val selected = listener?.fragment?.viewModel?.pet?.petId == pet.petId
        if (selected) ViewExtensions.show(holder.selectedIndicator) else ViewExtensions.hide(holder.selectedIndicator, false, 0, 6)
        holder.card.setOnClickListener { DispatchLambda(4, this, holder).invoke() }
    }
}

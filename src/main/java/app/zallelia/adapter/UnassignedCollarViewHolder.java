/*
 * Binds a collar without a pet into the card row by wiring its card and its edit button to the
 * adapter's listener, with click kinds 0 and 1. It sets no text or image, so those views keep what
 * the inflated layout gives them.
 */
package app.zallelia.adapter;

import app.ui.binding.CardItemBinding;

import androidx.cardview.widget.CardView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;

public final class UnassignedCollarViewHolder extends CollarViewHolder {
    public final CollarListAdapter adapter;
    public final CardItemBinding binding;

    public UnassignedCollarViewHolder(CollarListAdapter adapter, CardItemBinding binding) {
        super(binding.getConstraintLayout());
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override // app.zallelia.adapter.CollarViewHolder
    public void bind(PsGpsbPetCollar item) {
        CardItemBinding binding = this.binding;
        CollarListAdapter collarListAdapter = this.adapter;
        CardView itemLayout = (CardView) binding.secondary;
        // Listeners are replaced on each bind, so a recycled row reports its current collar.
        itemLayout.setOnClickListener(new CollarClickListener(collarListAdapter, item, 0));
        CircleImageView btnEdit = (CircleImageView) binding.footer;
        btnEdit.setOnClickListener(new CollarClickListener(collarListAdapter, item, 1));
    }
}

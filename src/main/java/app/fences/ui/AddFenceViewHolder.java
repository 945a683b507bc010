/*
 * Card holder for the picker's add-a-fence entry. It ignores the bound item and only sets the
 * whole card's accessibility description from a fixed string resource.
 */
package app.fences.ui;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import app.fences.state.FencePickerItem;

public final class AddFenceViewHolder extends CardViewHolder {
    public AddFenceViewHolder(MaterialCardView materialCardView, FenceSelectHandler fenceSelectHandler) {
        super(materialCardView, fenceSelectHandler);
    }

    @Override
    public final void bindDescription(FencePickerItem fencePickerItem) {
        View view = this.itemView;
        view.setContentDescription(view.getContext().getString(2131953626));
    }
}

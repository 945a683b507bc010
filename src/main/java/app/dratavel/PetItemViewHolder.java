/*
 * Pet list row holder that reuses PetCardViewHolder's view lookup without changes.
 */
package app.dratavel;

import app.ui.binding.DashboardCardBinding;

public final class PetItemViewHolder extends PetCardViewHolder {
    public PetItemViewHolder(DashboardCardBinding dashboardCardBinding) {
        super(dashboardCardBinding);
    }
}

package pet.list;

import app.functional.Callback;
import app.zallelia.velnonix.DispatchingLambda;
import app.dratavel.PetCardViewHolder;
import app.ui.binding.DashboardCardBinding;

/**
 * Pet card holder that keeps the click callback supplied by the adapter.
 */
public final class PetViewHolder extends PetCardViewHolder {

    public final Callback clickListener;

    public PetViewHolder(DashboardCardBinding dashboardCardBinding, DispatchingLambda dispatchingLambda) {
        super(dashboardCardBinding);
        this.clickListener = dispatchingLambda;
    }
}

/*
 * Pet card holder that passes the binding to PetCardViewHolder and keeps the DispatchingLambda
 * given at creation as its Function1 clickListener.
 */
package pet.list;

import kotlin.jvm.functions.Function1;
import app.zallelia.velnonix.DispatchingLambda;
import app.dratavel.PetCardViewHolder;
import app.ui.binding.DashboardCardBinding;

public final class PetViewHolder extends PetCardViewHolder {

    public final Function1 clickListener;

    public PetViewHolder(DashboardCardBinding dashboardCardBinding, DispatchingLambda dispatchingLambda) {
        super(dashboardCardBinding);
        this.clickListener = dispatchingLambda;
    }
}

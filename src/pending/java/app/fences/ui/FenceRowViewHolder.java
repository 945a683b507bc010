package app.fences.ui;

import app.zallelia.velnonix.DispatchingLambda;
import app.ui.binding.CardItemBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a card binding and the listener passed in at construction. This class uses neither itself.
 */
public final class FenceRowViewHolder extends RecyclerView.ViewHolder {
    public final CardItemBinding binding;
    public final kotlin.jvm.functions.Function1 listener;

    public FenceRowViewHolder(CardItemBinding cardItemBinding, DispatchingLambda dispatchingLambda) {
        super(cardItemBinding.getRoot());
        this.binding = cardItemBinding;
        this.listener = dispatchingLambda;
    }
}

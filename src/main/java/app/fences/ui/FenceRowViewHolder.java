package app.fences.ui;

import app.zallelia.velnonix.DispatchingLambda;
import app.ui.binding.CardItemBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a card binding and the listener passed in at construction; onClick hands a tap to the listener.
 */
public final class FenceRowViewHolder extends RecyclerView.ViewHolder {
    public final CardItemBinding binding;
    public final kotlin.jvm.functions.Function1 listener;

    public FenceRowViewHolder(CardItemBinding cardItemBinding, kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> dispatchingLambda) {
        super(cardItemBinding.getRoot());
        this.binding = cardItemBinding;
        this.listener = dispatchingLambda;
    }

    /** The row's tap: hands the adapter position (read at click time) to the listener. */
    public final void onClick(int position) {
        listener.invoke(position);
    }
}

/*
 * RecyclerView holder for a CardProfileBinding that also keeps the CollarListAdapter passed in.
 * The item view is the binding's cardView rather than its root.
 */
package app.collar2;

import app.lte.cradles.CollarListAdapter;
import app.ui.binding.CardProfileBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CollarItemViewHolder extends RecyclerView.ViewHolder {

    public final CardProfileBinding binding;
    public static final int index;

    public final CollarListAdapter mode;

    static {
        index = 0;
    }

    public CollarItemViewHolder(final CollarListAdapter mode, final CardProfileBinding binding) {
        super(binding.cardView);
        this.mode = mode;
        this.binding = binding;
    }

}

package ui.viewholders;

import app.ui.binding.ProfileItemBinding;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.pets.SelectableItemAdapter;

/**
 * Utility ViewHolder for generic radio buttons.
 *
 */
public final class RadioViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    /**
     * Root card the layout is attached to.
     */
    public final CardView card;
    /**
     * Icon for current item
     */
    public final ImageView icon;
    /**
     * Stored as given; nothing in this class calls it.
     */
    public final SelectableItemAdapter listener;
    /**
     * Button view for primary function.
     */
    public final RadioButton radioButton;
    /**
     * Label view for button.
     */
    public final TextView label;

    /**
     * The radio button is cast from the binding's cardView field, so the view bound there must be
     * a RadioButton or the cast throws ClassCastException.
     */
    public RadioViewHolder(ProfileItemBinding binding, SelectableItemAdapter listener) {
    super(binding.getCardView());
        this.listener = listener;

        card = binding.getCardView();
        icon = (ImageView) binding.image;
        radioButton = (RadioButton) binding.cardView;
        label = (TextView) binding.label;
    }
}

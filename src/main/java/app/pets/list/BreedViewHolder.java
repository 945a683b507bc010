/*
 * Holds the card root and the breed-name text of a breed row, taken from a CardItemBinding, so
 * BreedAndPetAdapter can set text and clicks without repeated lookups.
 */
package app.pets.list;

import app.ui.binding.CardItemBinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class BreedViewHolder extends RecyclerView.ViewHolder {
    public final TextView breedName;
    public final MaterialCardView card;

    public BreedViewHolder(CardItemBinding cardItemBinding) {
        super(cardItemBinding.getMaterialCardView());
        MaterialCardView materialCardView = cardItemBinding.getMaterialCardView();
        this.card = materialCardView;
        // The binding's primary field is cast to TextView. A layout with a different view type
        // there fails at construction.
        TextView textView = (TextView) cardItemBinding.primary;
        this.breedName = textView;
    }
}

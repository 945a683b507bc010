/*
 * Holds the four views of a product card so that ProductListAdapter can bind them without looking
 * them up again.
 */
package app.devices2;

import app.ui.binding.ItemPetDetailsBinding;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class ProductViewHolder2 extends RecyclerView.ViewHolder {
    public final MaterialCardView cardView;
    public final ImageView imageView;
    public final TextView nameView;
    public final TextView statusView;

    public ProductViewHolder2(ItemPetDetailsBinding itemPetDetailsBinding) {
        // The binding's root is cast to MaterialCardView and becomes itemView. Each named slot is
        // then cast to its view type and null-checked, so a binding with an empty slot fails here
        // rather than later in the adapter's bind.
        super((MaterialCardView) itemPetDetailsBinding.rootView);
        MaterialCardView materialCardView = (MaterialCardView) itemPetDetailsBinding.titleView;
        Intrinsics.checkNotNullExpressionValue(materialCardView, "cellHolder");
        this.cardView = materialCardView;
        TextView textView = (TextView) itemPetDetailsBinding.buttonView;
        Intrinsics.checkNotNullExpressionValue(textView, "tvProductName");
        this.nameView = textView;
        ImageView imageView = (ImageView) itemPetDetailsBinding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivProductImage");
        this.imageView = imageView;
        TextView textView2 = (TextView) itemPetDetailsBinding.textView;
        Intrinsics.checkNotNullExpressionValue(textView2, "tvOnLineStatus");
        this.statusView = textView2;
    }
}

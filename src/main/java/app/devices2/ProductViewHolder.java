/*
 * Holds the views of a product card row: the card root, the product type name text and the product
 * image, all read from a CardItemBinding once at construction.
 */
package app.devices2;

import app.ui.binding.CardItemBinding;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class ProductViewHolder extends BaseViewHolder {

    /**
     * The static block fixes VIEW_TYPE at 0.
     */
    public static final int VIEW_TYPE;

    public final MaterialCardView card;

    public final TextView typeName;
    public final ImageView productImage;

    static {
        VIEW_TYPE = 0;
    }

    public ProductViewHolder(CardItemBinding binding) {
        super(binding.getMaterialCardView());
        MaterialCardView root = binding.getMaterialCardView();
        // Each view is null-checked when the holder is built, so a binding that lacks one fails
        // here rather than at bind time.
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        this.card = root;
        TextView tvProductTypeName = (TextView) binding.primary;
        Intrinsics.checkNotNullExpressionValue(tvProductTypeName, "tvProductTypeName");
        this.typeName = tvProductTypeName;
        ImageView ivProductImage = (ImageView) binding.footer;
        Intrinsics.checkNotNullExpressionValue(ivProductImage, "ivProductImage");
        this.productImage = ivProductImage;
    }
}

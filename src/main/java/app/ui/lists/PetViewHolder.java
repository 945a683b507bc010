/*
 * Caches the six views of a pet card, from name and type labels to profile and background images
 * and a selection indicator, pulling each out of a DashboardCardBinding slot so binding code can
 * set them directly.
 */
package app.ui.lists;

import app.ui.binding.DashboardCardBinding;
import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PetViewHolder extends RecyclerView.ViewHolder {
    public final ShapeableImageView backgroundImage;
    public final TextView nameText;
    public final CircleImageView profileImage;
    public final ImageView selectedRadio;
    public final LinearLayout selectorLayout;
    public final TextView typeText;

    public PetViewHolder(DashboardCardBinding binding) {
        // The card view returned by getMaterialCardView becomes itemView, the view RecyclerView
        // recycles for this row.
        super(binding.getMaterialCardView());
        TextView textView = (TextView) binding.textView;
        Intrinsics.checkNotNullExpressionValue(textView, "tvPetName");
        this.nameText = textView;
        // Slot names do not match contents: quaternaryView holds the type label, and below
        // tertiaryView holds a CircleImageView and imageView the selected indicator.
        TextView textView2 = (TextView) binding.quaternaryView;
        Intrinsics.checkNotNullExpressionValue(textView2, "tvPetType");
        this.typeText = textView2;
        // A slot holding another view type throws ClassCastException here, at construction.
        ShapeableImageView shapeableImageView = (ShapeableImageView) binding.secondaryView;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "ivImageBackground");
        this.backgroundImage = shapeableImageView;
        CircleImageView circleImageView = (CircleImageView) binding.tertiaryView;
        Intrinsics.checkNotNullExpressionValue(circleImageView, "ivImageProfile");
        this.profileImage = circleImageView;
        ImageView imageView = (ImageView) binding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "rdoSelected");
        this.selectedRadio = imageView;
        LinearLayout linearLayout = (LinearLayout) binding.containerView;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "rdoSelector");
        this.selectorLayout = linearLayout;
    }
}

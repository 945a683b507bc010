/*
 * Caches the six views of one pet row from a DashboardCardBinding, whose MaterialCardView is the
 * item view, so PetListAdapter can fill them on each bind without looking them up again.
 */
package app.ui.adapters;

import app.ui.binding.DashboardCardBinding;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PetViewHolder extends RecyclerView.ViewHolder {
    public final ShapeableImageView background;
    public final CircleImageView profileImage;
    public final ImageView selectedIndicator;
    public final LinearLayout selector;
    public final TextView type;
    public final TextView name;

    public PetViewHolder(DashboardCardBinding dashboardCardBinding) {
        super(dashboardCardBinding.getMaterialCardView());
        // Generic binding fields map to pet views: textView is the name, quaternaryView the type
        // line, secondaryView the background image and tertiaryView the circular profile image.
        TextView nameView = (TextView) dashboardCardBinding.textView;
        Intrinsics.checkNotNullExpressionValue(nameView, "tvPetName");
        this.name = nameView;
        TextView typeView = (TextView) dashboardCardBinding.quaternaryView;
        Intrinsics.checkNotNullExpressionValue(typeView, "tvPetType");
        this.type = typeView;
        ShapeableImageView shapeableImageView = (ShapeableImageView) dashboardCardBinding.secondaryView;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "ivImageBackground");
        this.background = shapeableImageView;
        CircleImageView circleImageView = (CircleImageView) dashboardCardBinding.tertiaryView;
        Intrinsics.checkNotNullExpressionValue(circleImageView, "ivImageProfile");
        this.profileImage = circleImageView;
        // imageView is the selection indicator and containerView the clickable selector. Each cast
        // fails if the inflated layout holds a different view type, and each null check throws
        // with the view id in its message.
        ImageView imageView = (ImageView) dashboardCardBinding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "rdoSelected");
        this.selectedIndicator = imageView;
        LinearLayout linearLayout = (LinearLayout) dashboardCardBinding.containerView;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "rdoSelector");
        this.selector = linearLayout;
    }
}

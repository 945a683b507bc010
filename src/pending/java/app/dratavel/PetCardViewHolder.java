package app.dratavel;

import app.ui.binding.DashboardCardBinding;
import app.ui.widget.Intrinsics;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Keeps the pet card's views from a DashboardCardBinding, so binding code reads fields instead of
 * looking views up.
 */
public class PetCardViewHolder extends BaseCardViewHolder {

    public final MaterialCardView card;

    public final ShapeableImageView imageBackground;

    public final CircleImageView imageProfile;

    public final TextView petName;

    public final TextView petType;

    public final ImageView selectedIndicator;

    /**
     * Binding fields map to roles: textView is the name, quaternaryView the type, secondaryView
     * the background, tertiaryView the profile image, and imageView the selection indicator. Each
     * cast throws if the layout's view is of another type.
     */
    public PetCardViewHolder(DashboardCardBinding dashboardCardBinding) {
        // The material card is both the item view and the card field.
        super(dashboardCardBinding.getMaterialCardView());
        MaterialCardView materialCardView = dashboardCardBinding.getMaterialCardView();
        Intrinsics.checkNotNullExpressionValue(materialCardView, "getRoot(...)");
        this.card = materialCardView;
        TextView tvPetName = (TextView) dashboardCardBinding.textView;
        Intrinsics.checkNotNullExpressionValue(tvPetName, "tvPetName");
        this.petName = tvPetName;
        TextView tvPetType = (TextView) dashboardCardBinding.quaternaryView;
        Intrinsics.checkNotNullExpressionValue(tvPetType, "tvPetType");
        this.petType = tvPetType;
        ShapeableImageView ivImageBackground = (ShapeableImageView) dashboardCardBinding.secondaryView;
        Intrinsics.checkNotNullExpressionValue(ivImageBackground, "ivImageBackground");
        this.imageBackground = ivImageBackground;
        CircleImageView ivImageProfile = (CircleImageView) dashboardCardBinding.tertiaryView;
        Intrinsics.checkNotNullExpressionValue(ivImageProfile, "ivImageProfile");
        this.imageProfile = ivImageProfile;
        ImageView rdoSelected = (ImageView) dashboardCardBinding.imageView;
        Intrinsics.checkNotNullExpressionValue(rdoSelected, "rdoSelected");
        this.selectedIndicator = rdoSelected;
    }
}

/*
 * Card holder that unpacks a DashboardCardBinding into typed, final view fields for a pet card:
 * the root card, name and type labels, background and profile images, and a selection indicator.
 * All fields are resolved once in the constructor, so binders read them directly instead of going
 * through the binding. The class is open, and PetItemViewHolder extends it without adding
 * anything.
 */
package app.dratavel;

import app.ui.binding.DashboardCardBinding;
import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PetCardViewHolder extends BaseCardViewHolder {

    public final MaterialCardView card;

    public final ShapeableImageView imageBackground;

    public final CircleImageView imageProfile;

    public final TextView petName;

    public final TextView petType;

    public final ImageView selectedIndicator;

    /**
     * Binding fields map to roles: firstView is the name, fifthView the type, secondView
     * the background, fourthView the profile image, and sixthView the selection indicator. Each
     * cast throws if the layout's view is of another type.
     */
    public PetCardViewHolder(DashboardCardBinding dashboardCardBinding) {
        super(dashboardCardBinding.asMaterialCardView());
        // The root is fetched a second time for the card field. The check throws a
        // NullPointerException naming getRoot(...) if it is null.
        MaterialCardView materialCardView = dashboardCardBinding.asMaterialCardView();
        Intrinsics.checkNotNullExpressionValue(materialCardView, "getRoot(...)");
        this.card = materialCardView;
        // Each view below is cast and then null-checked before assignment, so an absent view fails
        // construction with an exception naming the expected field.
        TextView tvPetName = (TextView) dashboardCardBinding.firstView;
        Intrinsics.checkNotNullExpressionValue(tvPetName, "tvPetName");
        this.petName = tvPetName;
        TextView tvPetType = (TextView) dashboardCardBinding.fifthView;
        Intrinsics.checkNotNullExpressionValue(tvPetType, "tvPetType");
        this.petType = tvPetType;
        ShapeableImageView ivImageBackground = (ShapeableImageView) dashboardCardBinding.secondView;
        Intrinsics.checkNotNullExpressionValue(ivImageBackground, "ivImageBackground");
        this.imageBackground = ivImageBackground;
        CircleImageView ivImageProfile = (CircleImageView) dashboardCardBinding.fourthView;
        Intrinsics.checkNotNullExpressionValue(ivImageProfile, "ivImageProfile");
        this.imageProfile = ivImageProfile;
        ImageView rdoSelected = (ImageView) dashboardCardBinding.sixthView;
        Intrinsics.checkNotNullExpressionValue(rdoSelected, "rdoSelected");
        this.selectedIndicator = rdoSelected;
    }
}

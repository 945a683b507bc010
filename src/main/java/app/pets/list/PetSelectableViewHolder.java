/*
 * Caches the text, image and container views of a selectable pet card from a DashboardCardBinding,
 * with the card view as the row root, so a list adapter can fill in a row and change its selected
 * look without repeated view lookups.
 */
package app.pets.list;

import app.ui.binding.DashboardCardBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PetSelectableViewHolder extends RecyclerView.ViewHolder {
    public final ShapeableImageView imageBackground;
    public final CircleImageView profileImage;
    public final ImageView selectedIcon;
    public final LinearLayout selector;
    public final TextView type;
    public final TextView name;

    public PetSelectableViewHolder(DashboardCardBinding dashboardCardBinding) {
        super(dashboardCardBinding.getMaterialCardView());
        // The binding fields have generic names, so each cast fixes which view a field stands for.
        // A layout whose view types differ fails here with ClassCastException.
        TextView textView = (TextView) dashboardCardBinding.textView;
        this.name = textView;
        TextView textView2 = (TextView) dashboardCardBinding.quaternaryView;
        this.type = textView2;
        ShapeableImageView shapeableImageView = (ShapeableImageView) dashboardCardBinding.secondaryView;
        this.imageBackground = shapeableImageView;
        CircleImageView circleImageView = (CircleImageView) dashboardCardBinding.tertiaryView;
        this.profileImage = circleImageView;
        // The icon and the selector container are kept as separate fields, so selection state can
        // be shown or hidden apart from the name and images.
        ImageView imageView = (ImageView) dashboardCardBinding.imageView;
        this.selectedIcon = imageView;
        LinearLayout linearLayout = (LinearLayout) dashboardCardBinding.containerView;
        this.selector = linearLayout;
    }
}

/*
 * Holds the four views of one device row so a RecyclerView adapter can fill them without looking
 * them up again; each view is taken from a DashboardCardBinding slot and checked for null once
 * here.
 */
package app.ui.lists;

import app.ui.binding.DashboardCardBinding;
import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {
    public final MaterialCardView cardView;
    public final LinearLayout dividerLayout;
    public final TextView nameText;
    public final ImageView tickImage;

    public DeviceViewHolder(DashboardCardBinding binding) {
        // The row's root is the binding's MaterialCardView, while the cardView field below comes
        // from the separate secondaryView slot.
        super(binding.getMaterialCardView());
        LinearLayout linearLayout = (LinearLayout) binding.containerView;
        // Fails at construction, naming the missing view, rather than later during binding.
        Intrinsics.checkNotNullExpressionValue(linearLayout, "ivCellDeviceDivider");
        this.dividerLayout = linearLayout;
        TextView textView = (TextView) binding.textView;
        Intrinsics.checkNotNullExpressionValue(textView, "tvCellDeviceName");
        this.nameText = textView;
        MaterialCardView materialCardView = (MaterialCardView) binding.secondaryView;
        Intrinsics.checkNotNullExpressionValue(materialCardView, "mcvCellContainer");
        this.cardView = materialCardView;
        ImageView imageView = (ImageView) binding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivCellDeviceTick");
        this.tickImage = imageView;
    }
}

/*
 * Wraps a schedule preview card and exposes its door icon, title, time-and-access text and
 * paired-pets area under readable names. The shared binding type uses generic slot names, so the
 * constructor maps each slot to its role by casting.
 */
package app.activity.feed;

import app.ui.binding.DashboardCardBinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SchedulePreviewViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so that callers can still reach slots that have no named field.
     */
    public final DashboardCardBinding binding;
    public final AppCompatImageView doorStatusIcon;
    public final RelativeLayout pairedPetsContainer;
    public final TextView titleView;
    public final TextView timeAccessView;
    public final CardView scheduleContainer;

    public SchedulePreviewViewHolder(DashboardCardBinding binding) {
        // The binding's root must be a CardView, because it becomes the item view.
        super((CardView) binding.getRoot());

        this.binding = binding;
        // Each cast assumes the inflated layout put that view type in the slot. A different layout
        // fails here with ClassCastException rather than later at bind time.
        CardView material2 = (CardView) binding.quaternaryView;
        Intrinsics.checkNotNullExpressionValue(material2, "scheduleContainer");
        this.scheduleContainer = material2;

        AppCompatImageView blurView = (AppCompatImageView) binding.containerView;
        Intrinsics.checkNotNullExpressionValue(blurView, "ivDoorStatus");
        this.doorStatusIcon = blurView;

        TextView tvProductName = (TextView) binding.imageView;
        Intrinsics.checkNotNullExpressionValue(tvProductName, "tvScheduleTitle");
        this.titleView = tvProductName;

        TextView tvActon = (TextView) binding.textView;
        Intrinsics.checkNotNullExpressionValue(tvActon, "tvScheduleTimeAccess");
        this.timeAccessView = tvActon;

        RelativeLayout linearLayout = (RelativeLayout) binding.tertiaryView;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "pairedPetsAvatarsContainer");
        this.pairedPetsContainer = linearLayout;
    }
}

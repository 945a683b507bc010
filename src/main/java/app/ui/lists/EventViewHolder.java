/*
 * Keeps the title, description, time and date-header views of one event row, taken from an
 * ItemPetDetailsBinding, so ProductActivityAdapter can fill them on each bind. Slot names in the
 * binding do not match the views they hold: the imageView slot is cast to the title TextView and
 * buttonView to the header LinearLayout.
 */
package app.ui.lists;

import app.ui.binding.ItemPetDetailsBinding;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class EventViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout headerDateLayout;
    public final TextView headerDateText;
    public final TextView timeText;
    public final TextView titleText;
    public final TextView descriptionText;

    public EventViewHolder(ItemPetDetailsBinding binding) {
        // The root is resolved through a static helper because the super call must come before any
        // field is set.
        super(rootLayout(binding));
        TextView textView = (TextView) binding.imageView;
        // Each check fails with the given label in its message if the slot is null.
        Intrinsics.checkNotNullExpressionValue(textView, "tvEventTitle");
        this.titleText = textView;
        TextView textView2 = (TextView) binding.textView;
        Intrinsics.checkNotNullExpressionValue(textView2, "tvEventDescription");
        this.descriptionText = textView2;
        TextView textView3 = (TextView) binding.titleView;
        Intrinsics.checkNotNullExpressionValue(textView3, "tvEventTime");
        this.timeText = textView3;
        LinearLayout linearLayout = (LinearLayout) binding.buttonView;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "tvHeaderDate");
        this.headerDateLayout = linearLayout;
        TextView textView4 = (TextView) binding.toolbarView;
        Intrinsics.checkNotNullExpressionValue(textView4, "tvHeaderDateText");
        this.headerDateText = textView4;
    }

    // the shared binding class covers several layouts; each has a LinearLayout root
    private static LinearLayout rootLayout(ItemPetDetailsBinding binding) {
        // Every variant casts the root to LinearLayout, so a root of any other type throws
        // ClassCastException before the holder exists.
        int layoutType = binding.variant;
        View root = binding.rootView;
        LinearLayout layout;
        switch (layoutType) {
            case 3:
                layout = (LinearLayout) root;
                break;
            default:
                layout = (LinearLayout) root;
                break;
        }
        return layout;
    }
}

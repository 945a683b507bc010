/*
 * Caches the six views of one Wi-Fi network row from a MultiLayoutBinding2, whose getContainer
 * view is the item view. MultiTypeListAdapter, in its Wi-Fi mode, uses them to set the name, tick,
 * divider, lock and signal icons, and attaches the row click to container.
 */
package app.ui.adapters;

import app.ui.binding.MultiLayoutBinding2;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WifiNetworkHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout container;
    public final LinearLayout divider;
    public final ImageView lockIcon;
    public final TextView name;
    public final ImageView signalIcon;
    public final ImageView tick;

    public WifiNetworkHolder(MultiLayoutBinding2 multiLayoutBinding2) {
        super(multiLayoutBinding2.getContainer());
        // sixthView is the clickable container, separate from the view passed to super. Generic
        // binding fields are cast to their real view types, so a wrong layout fails here when the
        // holder is created, not later at bind.
        RelativeLayout relativeLayout = (RelativeLayout) multiLayoutBinding2.sixthView;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "llContainerParent");
        this.container = relativeLayout;
        ImageView imageView = (ImageView) multiLayoutBinding2.secondView;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivCellDeviceTick");
        this.tick = imageView;
        TextView textView = multiLayoutBinding2.textView;
        Intrinsics.checkNotNullExpressionValue(textView, "tvCellDeviceName");
        this.name = textView;
        // firstView is a LinearLayout used as the divider, which the adapter fades in only on the
        // first row.
        LinearLayout linearLayout = (LinearLayout) multiLayoutBinding2.firstView;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "ivCellDeviceDivider");
        this.divider = linearLayout;
        ImageView imageView2 = (ImageView) multiLayoutBinding2.thirdView;
        Intrinsics.checkNotNullExpressionValue(imageView2, "ivCellWifiLocked");
        this.lockIcon = imageView2;
        ImageView imageView3 = (ImageView) multiLayoutBinding2.fourthView;
        Intrinsics.checkNotNullExpressionValue(imageView3, "ivCellWifiSignal");
        this.signalIcon = imageView3;
    }
}

/*
 * Caches the six views of one Wi-Fi network row from a MultiLayoutBinding2, so an adapter can set
 * the name, tick, lock and signal icons without further lookups. The itemView is the binding's
 * container, and each slot is cast and null-checked once here.
 */
package app.ui.lists;

import app.ui.binding.MultiLayoutBinding2;
import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WifiNetworkViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout containerLayout;
    public final LinearLayout dividerLayout;
    public final ImageView lockedImage;
    public final TextView nameText;
    public final ImageView signalImage;
    public final ImageView tickImage;

    public WifiNetworkViewHolder(MultiLayoutBinding2 binding) {
        super(binding.getContainer());
        // Slots are positional: sixthView holds the parent RelativeLayout, secondView the tick,
        // firstView the divider, thirdView the lock and fourthView the signal icon.
        RelativeLayout relativeLayout = (RelativeLayout) binding.sixthView;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "llContainerParent");
        this.containerLayout = relativeLayout;
        ImageView imageView = (ImageView) binding.secondView;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivCellDeviceTick");
        this.tickImage = imageView;
        // textView needs no cast because the binding already types it as a TextView.
        TextView textView = binding.textView;
        Intrinsics.checkNotNullExpressionValue(textView, "tvCellDeviceName");
        this.nameText = textView;
        LinearLayout linearLayout = (LinearLayout) binding.firstView;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "ivCellDeviceDivider");
        this.dividerLayout = linearLayout;
        ImageView imageView2 = (ImageView) binding.thirdView;
        Intrinsics.checkNotNullExpressionValue(imageView2, "ivCellWifiLocked");
        this.lockedImage = imageView2;
        ImageView imageView3 = (ImageView) binding.fourthView;
        Intrinsics.checkNotNullExpressionValue(imageView3, "ivCellWifiSignal");
        this.signalImage = imageView3;
    }
}

/*
 * Holds one row's CardImagesBinding, Context and DeviceListener, with the binding's cardView as
 * the row root; only context is null-checked, and a null binding fails in the super call.
 */
package app.activity.feed;

import app.ui.binding.CardImagesBinding;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {
  public final Context context;
  public final CardImagesBinding binding;
  public final DeviceListener listener;
  public static final int viewType = 0;

  public DeviceViewHolder(Context context, CardImagesBinding binding, DeviceListener listener) {
    super(binding.cardView);
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    this.binding = binding;
    this.listener = listener;
  }
}

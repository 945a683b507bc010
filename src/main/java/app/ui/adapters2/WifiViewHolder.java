/*
 * Keeps one network row's binding, rooted at its card view, along with the context and selection
 * listener the adapter hands in; bind code reads the context through the holder to fetch
 * accessibility strings, and each holder is built once per created row.
 */
package app.ui.adapters2;

import app.ui.binding.CardImagesBinding;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public final class WifiViewHolder extends RecyclerView.ViewHolder {

  public static final int ITEM_TYPE;
  public final Context context;
  public final CardImagesBinding binding;
  public final WifiSelectionListener listener;

  static {
    ITEM_TYPE = 0;
  }

  public WifiViewHolder(
    Context context,
    CardImagesBinding binding,
    WifiSelectionListener listener
  ) {
    super(
      binding.cardView
    );
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    this.binding = binding;
    this.listener = listener;
  }
}

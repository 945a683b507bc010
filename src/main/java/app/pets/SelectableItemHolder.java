package app.pets;

import listeners.ScanListener;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.CardItemBinding;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public final class SelectableItemHolder extends RecyclerView.ViewHolder
{
    public static final int index;
    public final Context context;
    public final CardItemBinding binding;
    public final ScanListener adapter;

    static {
        index = 0;
    }

    /**
     * context must be non-null. adapter keeps the ScanListener passed in, and the binding's
     * root becomes the item view.
     */
    public SelectableItemHolder(final Context context, final CardItemBinding binding,
        final ScanListener adapter) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.binding = binding;
        this.adapter = adapter;
    }

}

/*
 * Row holder for the log file list that keeps the binding used to set the title and the Function1
 * handler created with the row.
 */
package app.ble.debug;

import app.ui.binding.CardTextBinding2;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class FileViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final CardTextBinding2 binding;
    public final Function1 handler;

    public FileViewHolder(CardTextBinding2 cardTextBinding2, Function1 onboardingCallbacks) {
        // The binding's root becomes the item view and must be a FrameLayout, or this cast throws.
        super((FrameLayout) cardTextBinding2.rootView);
        this.binding = cardTextBinding2;
        this.handler = onboardingCallbacks;
    }
}

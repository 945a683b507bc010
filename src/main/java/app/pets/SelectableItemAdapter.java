/*
 * RecyclerView adapter that shows PrimaryCorrectionItem entries as radio-style cards.
 * onCreateViewHolder inflates one layout and wraps its icon, radio button and label in a
 * ProfileItemBinding. onBindViewHolder fills the title, icon and checked state from the item, and
 * routes card clicks to a ClickHandler given the holder and the item. The items list is held by
 * reference and read on each bind.
 */
package app.pets;

import kotlin.jvm.internal.Intrinsics;

import app.fenbeno.items.PrimaryCorrectionItem;
import app.ui.binding.ProfileItemBinding;
import app.util3.ViewExtensionsKt;

import ui.snackbar.ClickHandler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import android.content.ContextWrapper;

import ui.viewholders.RadioViewHolder;

import java.util.ArrayList;

public final class SelectableItemAdapter extends RecyclerView.Adapter
{
    public final Context context;
    public final ArrayList items;
    public final PetSelectionListener listener;
    public final LayoutInflater inflater;

    /**
     * items must be non-null. The inflater is created once from the context and reused for every
     * holder.
     */
    public SelectableItemAdapter(ContextWrapper hiltContext,
                          final ArrayList items, final PetSelectionListener listener) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        this.context = hiltContext;
        this.items = items;
        this.listener = listener;
        this.inflater = LayoutInflater.from(hiltContext);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        RadioViewHolder radioHolder = (RadioViewHolder) holder;
        Intrinsics.checkNotNullParameter(radioHolder, "holder");
        // Entries must be non-null PrimaryCorrectionItem objects: a null fails the check, and any
        // other type fails the cast.
        final Object value = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(value, "get(...)");
        final PrimaryCorrectionItem primaryCorrectionItem = (PrimaryCorrectionItem) value;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        radioHolder.label.setText(primaryCorrectionItem.title);
        // The item's level is used directly as a drawable resource id for the icon.
        int level = primaryCorrectionItem.level;
        Drawable img = androidx.core.content.ContextCompat.getDrawable(context, level);
        radioHolder.icon.setImageDrawable(img);
        boolean selected = primaryCorrectionItem.selected;
        RadioButton radioBtn = radioHolder.radioButton;
        // false ^ selected equals selected, so the radio button simply mirrors the item's state.
        radioBtn.setChecked(false ^ selected);
        if (selected) {
            radioBtn.setContentDescription(context.getString(2131952538));
        } else if (false == selected) {
            radioBtn.setContentDescription(context.getString(2131952556));
        }
        // The radio button ignores taps, so only the card's listener handles selection.
        radioBtn.setClickable(false);
        if (selected) {
            // For a selected item the button is faded out and then faded in again.
            ViewExtensionsKt.fadeOutWithOptions(radioBtn, false, 0, 6);
            ViewExtensionsKt.fadeInWithDefaults(radioBtn, false, false, 3);
        }
        View.OnClickListener onClickListener = new ClickHandler(19, radioHolder, primaryCorrectionItem);
        radioHolder.card.setOnClickListener(onClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = this.inflater.inflate(2131558562, viewGroup, false);
        // missingId tracks the id being looked up, so the exception names the first child view not
        // found. The icon, radio button and label are checked in that order.
        int missingId = 2131362718;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, 2131362718);
        if (iconView != null) {
            missingId = 2131363392;
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, 2131363392);
            if (radioButton != null) {
                missingId = 2131363908;
                TextView labelView = (TextView) ViewBindings.findChildViewById(view, 2131363908);
                if (labelView != null) {
                    // The layout root must be a CardView for this cast to succeed.
                    CardView cardView = (CardView) view;
                    ProfileItemBinding binding = new ProfileItemBinding((ViewGroup) cardView, iconView, (View) radioButton, (View) labelView, 8);
                    return new RadioViewHolder(binding, this);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}

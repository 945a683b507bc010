/*
 * Works in one of two modes, fixed by the constructor in viewType. The two-argument constructor
 * (viewType 0) maps the binding's image field to a SwitchMaterial and its root to a LinearLayout.
 * The three-argument constructor (viewType 1) maps cardView to a value TextView and image to a
 * chevron. The same binding fields thus hold different view classes in each mode. Only mode 1
 * fills views in bind, from a LabelValueItem; mode 0 just calls the base bind.
 */
package ui.viewholders;

import app.ui.binding.ProfileItemBinding;

import ui.snackbar.ClickHandler;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.util3.ViewExtensionsKt;

import app.fenbeno.items.LabelValueItem;
import app.fenbeno.items.ListItem;

import app.pets.ItemListener;

/**
 * Settings row in a ProfileItemCard layout: either a labelled switch or a label with a value and a chevron.
 */
public final class SwitchSettingsViewHolder extends ItemViewHolder {

    public static final int VIEW_TYPE = 0;

    public final int viewType;
    public final ItemListener listener;
    public final CardView card;
    public final TextView label;
    /**
     * Typed as TextView so it can hold either the switch or the value text. SwitchMaterial is
     * itself a TextView subclass.
     */
    public final TextView control;
    /**
     * Typed as View because it is a LinearLayout in mode 0 and an ImageView in mode 1. The
     * ImageView cast in bind relies on mode 1.
     */
    public final View trailing;

    public SwitchSettingsViewHolder(ProfileItemBinding binding, ItemListener listener) {
        super(binding.getCardView());
        this.viewType = 0;
        this.listener = listener;

        CardView view1 = binding.getCardView();
        this.card = view1;

        SwitchMaterial switchItem = (SwitchMaterial) binding.image;
        this.control = switchItem;

        LinearLayout switchContainer = (LinearLayout) binding.root;
        this.trailing = switchContainer;

        TextView label = (TextView) binding.label;
        this.label = label;
    }

    public SwitchSettingsViewHolder(ProfileItemBinding binding, ItemListener listener, int kind) {
        super(binding.getCardView());
        this.viewType = 1;
        this.listener = listener;

        CardView view1 = binding.getCardView();
        this.card = view1;

        TextView label = (TextView) binding.label;
        this.label = label;

        TextView value = (TextView) binding.cardView;
        this.control = value;

        ImageView chevron = (ImageView) binding.image;
        this.trailing = chevron;
    }

    @Override
    public void bind(Fragment fragment, ListItem item) {
        if (viewType != 0) {
            super.bind(fragment, item);
            LabelValueItem labelItem = item instanceof LabelValueItem ? (LabelValueItem) item : null;
            if (labelItem != null) {
                this.label.setText(labelItem.subtitle);
                this.control.setText(labelItem.value);
                ViewExtensionsKt.animateVisibility((ImageView) this.trailing, labelItem.showNotes, labelItem.showNotes, 0, false, 0L, 0.0f, 60);
                // When showNotes is true, the card becomes the click target. Otherwise, the card
                // loses its handler, so a recycled row keeps no stale action.
                if (labelItem.showNotes) {
                    this.card.setOnClickListener(new ClickHandler(21, this, labelItem));
                    this.card.setClickable(true);
                    this.card.setFocusable(true);
                }
                else {
                    this.card.setOnClickListener(null);
                    // setClickable(false) must come after setOnClickListener(null), because
                    // View.setOnClickListener makes a non-clickable view clickable.
                    this.card.setClickable(false);
                    this.card.setFocusable(false);
                }
            }
            return;
        }
        super.bind(fragment, item);
    }
}

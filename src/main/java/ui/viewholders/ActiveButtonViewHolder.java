/*
 * Binds a PrimaryCorrectionItem into a card row. The item's title goes to a label, its correction
 * type picks an icon drawable, and its selected and active flags drive a switch. The constructor
 * takes the card, label, switch, container and icon out of a CardItemBinding once, by casting the
 * binding's generic fields. bind runs for each item shown in this holder: it calls
 * ItemViewHolder.bind first and returns early for any item that is not a PrimaryCorrectionItem.
 * Because holders are recycled, every bind call sets the switch listener, checked state and
 * enabled state, and the card's click listener, again.
 */
package ui.viewholders;

import app.accessibility.SwitchAccessibility;
import app.ui.binding.CardItemBinding;

import app.belnelix.ClickListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.checks.PreconditionChecks;

import app.pets.ItemListener;

import app.fenbeno.items.ListItem;
import app.fenbeno.items.PrimaryCorrectionItem;

import uiutils.CollarUiUtilsKt;

import fenbeno.settings.ui.ButtonToggleListener;

/**
 * Utility ViewHolder for picking a primary correction.
 *
 */
public final class ActiveButtonViewHolder extends ItemViewHolder {

    public final static int VIEW_TYPE = 0;

    public final CardView card;
    public final TextView label;
    public final SwitchMaterial toggle;
    /**
     * Container of the active button views.
     */
    public final ConstraintLayout container;
    /**
     * Icon for the correction type.
     */
    public final ImageView icon;

    public final ItemListener listener;


    /**
     * Each cast assumes the binding's primary, footer, content and secondary fields hold exactly
     * these view types; any other layout fails here with ClassCastException.
     */
    public ActiveButtonViewHolder(CardItemBinding binding, ItemListener listener) {
        super(binding.getCardView());
        this.listener = listener;

        CardView view1 = binding.getCardView();
        this.card = view1;
        TextView label = (TextView) binding.primary;
        this.label = label;
        SwitchMaterial toggle = (SwitchMaterial) binding.footer;
        this.toggle = toggle;
        ConstraintLayout container = (ConstraintLayout) binding.content;
        this.container = container;
        ImageView icon = (ImageView) binding.secondary;
        this.icon = icon;
    }

    @Override
    public void bind(Fragment fragment, ListItem item) {
        super.bind(fragment, item);
        PrimaryCorrectionItem correctionItem = item instanceof PrimaryCorrectionItem ? (PrimaryCorrectionItem) item : null;
        if (correctionItem == null) {
            return; // Item does not match view type
        }
        // Set label
        this.label.setText(correctionItem.title);

        // Set icon for the correction type
        if (this.card.getContext() != null) {
            Context context = fragment.requireContext();
            PrimaryCorrectionItem correctionTypeItem = (PrimaryCorrectionItem) item;
            // The switch expression has no default branch, so it compiles only while these three
            // cases cover every constant of the correction type enum.
            int id = switch (correctionTypeItem.correctionType) {
                case TONE -> 2131231230;
                case VIBRATE -> 2131231231;
                case STATIC -> 2131231229;
            };
            Drawable drawable = PreconditionChecks.getDrawable(context, id);
            this.icon.setImageDrawable(drawable);
        }

        boolean selected = correctionItem.selected;
        // The listener is detached first because CompoundButton.setChecked notifies the current
        // listener. On a recycled row, that would be the previous item's toggle listener, fired by
        // a programmatic change.
        this.toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(selected);
        // This is called after setChecked, so it sees the checked state just set for this item.
        SwitchAccessibility.updateSwitchDescription(toggle, container);
        this.toggle.setOnCheckedChangeListener(new ButtonToggleListener(2, this, correctionItem));
        // The selected and active flags are independent. A switch can be checked yet disabled.
        this.toggle.setEnabled(correctionItem.active);
        this.card.setOnClickListener(new ClickListener(12, this));
    }
}

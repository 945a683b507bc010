/*
 * Binds a ButtonLayoutItem onto a pair of MaterialButtons, found in a LinearButtonsBinding nested
 * inside a CardTextBinding2. The item's fullWidth flag picks which button ToggleButtons.select
 * marks as active. Only that button gets a content description from string resources, and the
 * other button's description is cleared. Finally, ToggleButtons.bind attaches an ActionDispatcher
 * that carries the fragment, this holder and the item.
 */
package ui.viewholders;

import app.ui.binding.CardTextBinding2;
import app.ui.binding.LinearButtonsBinding;

import app.sdt.onboarding.ButtonLayoutFragment;
import app.sdt.onboarding.ToggleButtons;

import android.content.res.Resources;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;

import app.fenbeno.items.ButtonLayoutItem;
import app.fenbeno.items.ListItem;

import app.actions.ActionDispatcher;

public final class ButtonPairViewHolder extends ItemViewHolder {
    public final MaterialButton leftButton;
    public final MaterialButton rightButton;

    public ButtonPairViewHolder(CardTextBinding2 binding) {
        // The card is found in a static helper, because instance members cannot be used before
        // super runs.
        super(cardOf(binding));

        MaterialButton left;
        MaterialButton right;
        LinearButtonsBinding buttons;
        buttons = (LinearButtonsBinding) binding.textView;
        left = buttons.positiveButton;
        leftButton = left;
        right = buttons.negativeButton;
        rightButton = right;

    }

    @Override
    public void bind(Fragment fragment, ListItem item) {
        super.bind(fragment, item);
        ButtonLayoutItem buttonItem = item instanceof ButtonLayoutItem ? (ButtonLayoutItem) item : null;
        if (buttonItem == null) {
            return;
        }
        
        ToggleButtons toggles = null;
        MaterialButton leftBtn = this.leftButton;
        MaterialButton rightBtn = this.rightButton;
        boolean fullWidth = buttonItem.fullWidth;
        
        // For example, fullWidth true makes the left (positive) button active, and false makes the
        // right (negative) button active.
        MaterialButton activeButton = fullWidth ? leftBtn : rightBtn;
        ToggleButtons.select(toggles, leftBtn, rightBtn, activeButton, fullWidth, null, 32);
        
        Resources resources = fragment.getResources();
        MaterialButton leftView = this.leftButton;
        MaterialButton rightView = this.rightButton;
        // The unused button's description is set to "", so a recycled holder drops the text from a
        // bind with the opposite flag.
        if (buttonItem.fullWidth) {
            rightView.setContentDescription("");
            leftView.setContentDescription(resources.getString(2131952517));
        } else {
            leftView.setContentDescription("");
            rightView.setContentDescription(resources.getString(2131952534));
        }
        
        ToggleButtons.bind(leftView, rightView, new ActionDispatcher(fragment, this, buttonItem, 11));
    }

    // The constructor's super call takes the card that the binding's view type gives.
    private static CardView cardOf(CardTextBinding2 binding) {
        int viewType = binding.layoutType;
        View root = binding.rootView;
        CardView view;
        // Either branch requires rootView to be a CardView; any other root fails with
        // ClassCastException.
        switch (viewType) {
            case 0:
                view = (CardView) root;
                break;
            default:
                view = (CardView) root;
        }
        return view;
    }
}

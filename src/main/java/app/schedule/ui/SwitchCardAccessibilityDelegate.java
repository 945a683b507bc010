package app.schedule.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.Arrays;

/**
 * Accessibility delegate for a MaterialCardView containing a switch.
 * It sets the click actions of the node and keeps the card's content description in line with the switch state.
 *
 * @param titleView The TextView showing the title of the card.
 * @param cardView The MaterialCardView whose content description is updated.
 * @param switchView The SwitchMaterial in the card, whose state is announced.
 * @param description Optional label for the long-click action.
 * @param title Label for the click action.
 */
public final class SwitchCardAccessibilityDelegate extends AccessibilityDelegateCompat {

    /**
     * Whether description is null decides whether the action with id 32 is added. title is always
     * used.
     */
    public final String description;
    public final String title;
    public final SwitchMaterial switchView;
    public final MaterialCardView cardView;
    public final TextView titleView;

    public SwitchCardAccessibilityDelegate(
            AppCompatTextView titleView,
            MaterialCardView cardView,
            SwitchMaterial switchView,
            String description,
            String title) {
        this.description = description;
        this.title = title;
        this.switchView = switchView;
        this.cardView = cardView;
        this.titleView = titleView;
    }

    /**
     * Initializes the accessibility info of the card.
     *
     * @param view The host view.
     * @param info The node info that will be modified.
     */
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        // The base fill must come first, so the calls below change the node it has already filled.
        super.onInitializeAccessibilityNodeInfo(view, info);

        info.setClassName(null);
        info.setRoleDescription(null);
        info.setTooltipText(null);

        // Long-click action labelled with the description, if provided
        String desc = this.description;
        if (desc != null) {
            // A null description adds no action with id 32. Only the one labelled with title
            // remains.
            info.addAction(new AccessibilityActionCompat(32, desc));
        }

        // Click action labelled with the title
        info.addAction(new AccessibilityActionCompat(16, this.title));

        // Spoken state of the switch
        SwitchMaterial switchMaterial = this.switchView;
        // The state string is read on every call, so the card's description follows the switch
        // only when node info is rebuilt.
        String str = switchMaterial.isChecked()
                ? switchMaterial.getContext().getString(2131952523)
                : switchMaterial.getContext().getString(2131952522);

        var formatArgs = new Object[]{this.titleView.getText(), str};
        // Example: title text "Feeding" and state text "On" give "Feeding. On". The card's content
        // description is set as a side effect of building node info.
        String spannableString = String.format("%s. %s", Arrays.copyOf(formatArgs, 2));

        // Update the card's content description
        this.cardView.setContentDescription(spannableString);
    }
}

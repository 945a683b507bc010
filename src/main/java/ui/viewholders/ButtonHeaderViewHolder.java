/*
 * Serves two kinds of row, chosen by which constructor builds the holder and recorded in viewType.
 * With a ConstraintButtonBinding2 (viewType 0), the label field holds a MaterialButton that shows
 * a VelnoNixItem's label and gets a click handler. With a CardTextBinding2 (viewType 1), it holds
 * header text whose visibility follows a HeaderItem's title. bind switches on viewType and sends
 * any value other than 0 down the header path. Each path ignores items of the wrong class after
 * calling the base bind.
 */
package ui.viewholders;

import app.ui.binding.CardTextBinding2;
import app.ui.binding.ConstraintButtonBinding2;

import ui.snackbar.ClickHandler;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;

import app.util3.ViewExtensionsKt;

import app.fenbeno.items.HeaderItem;
import app.fenbeno.items.ListItem;
import app.fenbeno.items.VelnoNixItem;

import app.pets.ItemListener;

public final class ButtonHeaderViewHolder extends ItemViewHolder {
    public static final int VIEW_TYPE = 0;

    public final int viewType;
    /**
     * Holds the ItemListener when viewType is 0 and the root ConstraintLayout when viewType is 1.
     * Its cast in bind is valid only on the header path.
     */
    public final Object root;
    public final TextView label;

    public ButtonHeaderViewHolder(ConstraintButtonBinding2 binding, ItemListener listener) {
        super(binding.constraintLayout);
        this.viewType = 0;
        this.root = listener;

        MaterialButton button = binding.button;
        this.label = button;
    }

    public ButtonHeaderViewHolder(CardTextBinding2 binding) {
        super((ConstraintLayout) binding.rootView);
        this.viewType = 1;
        this.root = (ConstraintLayout) binding.rootView;

        TextView label = (TextView) binding.textView;
        this.label = label;
    }

    @Override
    public void bind(Fragment fragment, ListItem item) {
        switch (this.viewType) {
            case 0:
                super.bind(fragment, item);
                VelnoNixItem removeItem = item instanceof VelnoNixItem ? (VelnoNixItem) item : null;
                if (removeItem != null) {
                    // This cast holds because the viewType 0 constructor stored a MaterialButton
                    // in label.
                    MaterialButton button = (MaterialButton) this.label;
                    button.setText(removeItem.label);
                    button.setOnClickListener(new ClickHandler(20, this, item));
                }
                return;

            default:
                super.bind(fragment, item);
                HeaderItem header = item instanceof HeaderItem ? (HeaderItem) item : null;
                if (header != null) {
                    final ConstraintLayout root = (ConstraintLayout) this.root;
                    // The root fades in first, so a header hidden by an earlier null-title bind of
                    // this recycled holder comes back.
                    ViewExtensionsKt.fadeIn(root);
                    final TextView label = this.label;
                    String title = header.title;
                    // There are three cases. A non-empty title shows the label. An empty title,
                    // such as "", fades only the label out and sets it to
                    // IMPORTANT_FOR_ACCESSIBILITY_NO (2) while the header stays. A null title
                    // fades the whole root out and makes it gone.
                    if (title != null && title.length() > 0) {
                        // Show label.
                        label.setText(title);
                        ViewExtensionsKt.fadeInWithDefaults(label, false, false, 2);
                        label.setFocusable(true);
                        // The value 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES, which restores the
                        // label for screen readers after an earlier empty-title bind.
                        label.setImportantForAccessibility(1);
                    }
                    else if (title != null) {
                        // Hide label.
                        ViewExtensionsKt.fadeOutWithOptions(label, false, 0, 6);
                        label.setFocusable(false);
                        label.setImportantForAccessibility(2);
                    }
                    else {
                        // Hide the whole header.
                        ViewExtensionsKt.fadeOutGone(root);
                    }
                }
        }
    }
}

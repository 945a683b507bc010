/*
 * Fills a card with a control layout of four items and a done button, and lets callers switch
 * those controls between an editing arrangement and a testing arrangement. The constructor
 * inflates the layout, finds all five children and throws if any is missing. It then wraps them in
 * a binding whose generic fields are used by role: imageView for delete, textView for undo,
 * buttonView for edit and titleView for the done button. Each setter acts only on the binding;
 * deleteEnabled and undoEnabled hold the last value passed to their setters.
 */
package net.rensatix.platform.views.lte.dashboard.fences.fencesetup.views;

import app.ui.binding.ItemPetDetailsBinding;

import kotlin.jvm.internal.Intrinsics;

import ralleno.RalleNoAction;
import ralleno.RalleNoListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import compat.ColorCompat;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.util3.ViewExtensions;
/**
 * Card holding four control items and a done button. Clicks are forwarded through RalleNoAction
 * with a selector per control.
 */
public final class FenceBuilderControlBar extends MaterialCardView {
    public final ItemPetDetailsBinding binding;
    /**
     * Set only by setDeleteEnabled; no shown code reads it.
     */
    public boolean deleteEnabled;
    /**
     * Stays null until setListener is called.
     */
    public RalleNoListener listener;
    public boolean undoEnabled;

    public FenceBuilderControlBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // With attachToRoot false the inflated root is returned on its own, and addView then makes
        // it this card's only child.
        View inflate = LayoutInflater.from(context).inflate(2131559032, this, false);
        addView(inflate);
        // i always holds the ID being looked up, so if a lookup returns null the error below names
        // exactly that view.
        int i = 2131362110;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131362110);
        if (materialButton != null) {
            i = 2131362217;
            FenceBuilderControlItem fenceBuilderControlItem = (FenceBuilderControlItem) ViewBindings.findChildViewById(inflate, 2131362217);
            if (fenceBuilderControlItem != null) {
                i = 2131362218;
                FenceBuilderControlItem fenceBuilderControlItem2 = (FenceBuilderControlItem) ViewBindings.findChildViewById(inflate, 2131362218);
                if (fenceBuilderControlItem2 != null) {
                    i = 2131362219;
                    FenceBuilderControlItem fenceBuilderControlItem3 = (FenceBuilderControlItem) ViewBindings.findChildViewById(inflate, 2131362219);
                    if (fenceBuilderControlItem3 != null) {
                        i = 2131362220;
                        FenceBuilderControlItem fenceBuilderControlItem4 = (FenceBuilderControlItem) ViewBindings.findChildViewById(inflate, 2131362220);
                        if (fenceBuilderControlItem4 != null) {
                            this.binding = new ItemPetDetailsBinding((LinearLayout) inflate, materialButton, fenceBuilderControlItem, fenceBuilderControlItem2, fenceBuilderControlItem3, fenceBuilderControlItem4, 9);
                            // The corner radius comes from a dimension resource, and zero
                            // elevation removes the card's shadow.
                            setRadius(getResources().getDimension(2131166044));
                            setElevation(0.0f);
                            // Each control gets its own RalleNoAction selector, 0 to 4, in the
                            // order the lines are written; the selector, not the view, tells which
                            // control was clicked.
                            ViewExtensions.setClickListener(fenceBuilderControlItem4, new RalleNoAction(this, 0));
                            ViewExtensions.setClickListener(fenceBuilderControlItem, new RalleNoAction(this, 1));
                            ViewExtensions.setClickListener(fenceBuilderControlItem3, new RalleNoAction(this, 2));
                            ViewExtensions.setClickListener(fenceBuilderControlItem2, new RalleNoAction(this, 3));
                            ViewExtensions.setClickListener(materialButton, new RalleNoAction(this, 4));
                            return;
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null; the first missing ID in lookup order is
        // reported, and later views are never looked up.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setDeleteEnabled(boolean z) {
        // The stored flag and the delete item's look are updated together, so they match after
        // each call.
        this.deleteEnabled = z;
        ((FenceBuilderControlItem) this.binding.imageView).setItemEnabled(z);
    }

    public final void setDoneEnabled(boolean z) {
        // titleView holds the done button that was found at the first lookup.
        MaterialButton materialButton = (MaterialButton) this.binding.titleView;
        Intrinsics.checkNotNullExpressionValue(materialButton, "buttonDone");
        // Only the colors change here: one background and text pair when enabled, another when
        // disabled. The button's enabled state is left as is, so its clicks still reach
        // RalleNoAction.
        if (z) {
            materialButton.setBackgroundColor(ColorCompat.getColor(materialButton.getContext(), 2131099752));
            materialButton.setTextColor(ColorCompat.getColor(materialButton.getContext(), 2131099785));
            return;
        }
        materialButton.setBackgroundColor(ColorCompat.getColor(materialButton.getContext(), 2131099718));
        materialButton.setTextColor(ColorCompat.getColor(materialButton.getContext(), 2131099717));
    }

    public final void setListener(RalleNoListener ralleNoListener) {
        // A null listener fails here, so the field only moves from null to a non-null value.
        Intrinsics.checkNotNullParameter(ralleNoListener, "listener");
        this.listener = ralleNoListener;
    }

    /**
     * true hides undo and delete, shows edit and sets one done label; false does the opposite and
     * sets another label. Each call sets all four views, so calling it twice with the same value
     * changes nothing.
     */
    public final void setTestingEnabled(boolean z) {
        ItemPetDetailsBinding itemPetDetailsBinding = this.binding;
        if (z) {
            FenceBuilderControlItem fenceBuilderControlItem = (FenceBuilderControlItem) itemPetDetailsBinding.textView;
            Intrinsics.checkNotNullExpressionValue(fenceBuilderControlItem, "controlItemUndo");
            ViewExtensions.hide(fenceBuilderControlItem);
            fenceBuilderControlItem = (FenceBuilderControlItem) itemPetDetailsBinding.imageView;
            Intrinsics.checkNotNullExpressionValue(fenceBuilderControlItem, "controlItemDelete");
            ViewExtensions.hide(fenceBuilderControlItem);
            FenceBuilderControlItem fenceBuilderControlItem2 = (FenceBuilderControlItem) itemPetDetailsBinding.buttonView;
            Intrinsics.checkNotNullExpressionValue(fenceBuilderControlItem2, "controlItemEdit");
            ViewExtensions.show(fenceBuilderControlItem2);
            ((MaterialButton) itemPetDetailsBinding.titleView).setText(getContext().getString(2131953417));
            return;
        }
        FenceBuilderControlItem fenceBuilderControlItem3 = (FenceBuilderControlItem) itemPetDetailsBinding.textView;
        Intrinsics.checkNotNullExpressionValue(fenceBuilderControlItem3, "controlItemUndo");
        ViewExtensions.show(fenceBuilderControlItem3);
        fenceBuilderControlItem3 = (FenceBuilderControlItem) itemPetDetailsBinding.imageView;
        Intrinsics.checkNotNullExpressionValue(fenceBuilderControlItem3, "controlItemDelete");
        ViewExtensions.show(fenceBuilderControlItem3);
        fenceBuilderControlItem3 = (FenceBuilderControlItem) itemPetDetailsBinding.buttonView;
        Intrinsics.checkNotNullExpressionValue(fenceBuilderControlItem3, "controlItemEdit");
        ViewExtensions.hide(fenceBuilderControlItem3);
        ((MaterialButton) itemPetDetailsBinding.titleView).setText(getContext().getString(2131953387));
    }

    public final void setUndoEnabled(boolean z) {
        // Like setDeleteEnabled, but for the undo item held in textView.
        this.undoEnabled = z;
        ((FenceBuilderControlItem) this.binding.textView).setItemEnabled(z);
    }
}

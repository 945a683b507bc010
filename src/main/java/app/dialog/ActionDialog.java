/*
 * Builds a prompt dialog with an icon, a title, a description, a primary button, an optional
 * secondary button and a close button. The constructor forces one lazy view at once and installs
 * it as the content of an AlertDialogBuilder, which createDialogBuilder hands back to the
 * DialogHost base. updateContent fills the lazily created binding and then rebinds every button
 * through bindButtons$default with no-op callbacks. Each button reacts through a throttled click
 * subscription rather than a plain listener.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.dialog.AlertDialogBuilder;

import app.actions.FocusRunnable;
import app.fence2.FenceActionFunction;
import app.fence2.FenceMethodReference;
import app.permission.ActionLambda;
import app.schedule.ui.DialogHost;
import app.ui.binding.PromptLayoutBinding;
import app.util3.ViewExtensionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import lang.Lazy;

public final class ActionDialog extends DialogHost {
    public final Lazy bindingLazy;
    public final AlertDialogBuilder dialog3;

    public ActionDialog(Context context) {
        // The binding is not created until its first getValue; updateContent and
        // bindButtons$default both read this same instance.
        bindingLazy = new Lazy(new ViewBindingFactory(context, 0));

        FocusRunnable action = new FocusRunnable(11, this);
        Lazy z = new Lazy(action);

        AlertDialogBuilder builder = new AlertDialogBuilder(context, 2132017674);

        // Forcing the lazy here runs its action during construction, so the content view exists
        // before any caller asks for the builder; a null result fails the check below.
        Object value = z.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        View view = (View) value;
        builder.params.view = view;
        dialog3 = builder;
    }

    @Override
    public final AlertDialogBuilder createDialogBuilder() {
        return dialog3;
    }

    public final void updateContent(String tvTitle, String tvHelp, int imageRes, String btPrimaryText, String btSecondaryText) {
        PromptLayoutBinding binding = (PromptLayoutBinding) bindingLazy.getValue();
        binding.ivIcon.setImageResource(imageRes);
        binding.title.setText(tvTitle);
        binding.description.setText(tvHelp);
        binding.positiveButton.setText(btPrimaryText);
        // A null secondary text fades the negative button out and leaves its old text in place;
        // any non-null text fades it back in before setting the text.
        if (btSecondaryText == null) {
            TextView tvSecondary = binding.negativeButton;
            Intrinsics.checkNotNullExpressionValue(tvSecondary, "btnSecondary");
            ViewExtensionsKt.fadeOutGone(tvSecondary);
        } else {
            TextView tvSecondary = binding.negativeButton;
            Intrinsics.checkNotNullExpressionValue(tvSecondary, "btnSecondary");
            ViewExtensionsKt.fadeIn(tvSecondary);
            binding.negativeButton.setText(btSecondaryText);
        }
        // Mask 7 sets bits 1 and 2, so both null arguments are replaced, by NO_OP_ONE and
        // NO_OP_TWO; the secondary callback is always NO_OP_THREE, whatever the mask.
        bindButtons$default(this, null, null, 7);
    }

    /**
     * Each set bit in i means "use the default" for one parameter. For example, i = 2 keeps the
     * given dismiss function but swaps the primary callback for NO_OP_TWO.
     */
    public static void bindButtons$default(ActionDialog actionDialog, FenceActionFunction fenceActionFunction, FenceMethodReference fenceMethodReference, int i) {
        Function0 onDismiss = fenceActionFunction;
        if ((i & 1) != 0) {
            onDismiss = UnitAction.NO_OP_ONE;
        }
        Function0 onPrimaryButtonClicked = fenceMethodReference;
        if ((i & 2) != 0) {
            onPrimaryButtonClicked = UnitAction.NO_OP_TWO;
        }
        final UnitAction onSecondaryButtonClicked = UnitAction.NO_OP_THREE;
        // Calling getClass throws a NullPointerException at this point if actionDialog is null.
        actionDialog.getClass();
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onPrimaryButtonClicked, "onPrimaryButtonClicked");

        PromptLayoutBinding binding = (PromptLayoutBinding) actionDialog.bindingLazy.getValue();

        ImageButton imageButton = binding.dismissButton;
        Intrinsics.checkNotNullExpressionValue(imageButton, "btnClose");
        ActionLambda supplier = new ActionLambda(3, actionDialog, onDismiss);
        ViewExtensionsKt.subscribeThrottledClicks(imageButton, supplier);

        MaterialButton materialButton = binding.positiveButton;
        Intrinsics.checkNotNullExpressionValue(materialButton, "btnPrimary");
        // The primary and secondary buttons share one listener class and are told apart only by
        // the last argument, 0 or 1; both also receive onDismiss.
        ButtonClickAction primaryListener = new ButtonClickAction(actionDialog, onDismiss, onPrimaryButtonClicked, 0);
        ViewExtensionsKt.subscribeThrottledClicks(materialButton, primaryListener);

        MaterialButton materialButton2 = binding.negativeButton;
        Intrinsics.checkNotNullExpressionValue(materialButton2, "btnSecondary");
        ButtonClickAction secondaryListener = new ButtonClickAction(actionDialog, onDismiss, onSecondaryButtonClicked, 1);
        ViewExtensionsKt.subscribeThrottledClicks(materialButton2, secondaryListener);
    }
}

/*
 * Builds an alert dialog from a FormLayoutBinding that has a title, a message and up to three
 * buttons. The constructor creates the binding lazily but reads the root view at once, so it can
 * hand that view to the single AlertDialog.Builder that createDialogBuilder returns on every call.
 * Callers fill the texts through the bindContent overloads, which all go to the static form with a
 * mask. They attach callbacks with the click-listener setters, and each callback is wrapped
 * together with this view in a DismissAction.
 */
package app.dialog;

import app.ui.binding.FormLayoutBinding;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.schedule.ui.DialogHost;
import app.util3.PlatformUtils;
import app.util3.ViewExtensionsKt;

public final class PsButtonsDialogView extends DialogHost {
    @NotNull()
    public final kotlin.Lazy binding$delegate;
    @NotNull()
    public final kotlin.Lazy titleView$delegate;
    @NotNull()
    public final kotlin.Lazy messageView$delegate;
    @NotNull()
    public final kotlin.Lazy primaryButtonView$delegate;
    @NotNull()
    public final androidx.appcompat.app.AlertDialog.Builder dialogBuilder;
    
    public PsButtonsDialogView(@NotNull()
    Context context) {
        super();
        binding$delegate = kotlin.LazyKt.lazy(new ViewBindingFactory(context, 4));
        kotlin.Lazy rootView$delegate = kotlin.LazyKt.lazy(new DialogAccessor(this, 2));
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, 2132017674);
        // Reading rootView$delegate here creates the root view during construction. The title,
        // message and primary button lookups assigned below stay lazy until a setter or
        // bindContent first reads them.
        builder.setView((View) rootView$delegate.getValue());
        dialogBuilder = builder;
        titleView$delegate = kotlin.LazyKt.lazy(new DialogAccessor(this, 3));
        messageView$delegate = kotlin.LazyKt.lazy(new DialogAccessor(this, 1));
        primaryButtonView$delegate = kotlin.LazyKt.lazy(new DialogAccessor(this, 0));
    }
    
    public final FormLayoutBinding getBinding() {
        return (FormLayoutBinding) binding$delegate.getValue();
    }
    
    @java.lang.Override()
    @NotNull()
    public final androidx.appcompat.app.AlertDialog.Builder createDialogBuilder() {
        return dialogBuilder;
    }
    
    public final void setPrimaryClickListener(@NotNull()
    kotlin.jvm.functions.Function0 onClick) {
        // A method reference adapts the Function0's invoke to the Supplier type. The resulting
        // DismissAction, which also holds this view, is what setClickAction attaches to the
        // primary button.
        ViewExtensionsKt.setClickAction((MaterialButton) primaryButtonView$delegate.getValue(), new DismissAction((app.functional.Supplier) onClick::invoke, this));
    }
    
    public final void setSecondaryClickListener(@NotNull()
    kotlin.jvm.functions.Function0 listener) {
        // The secondary listener is attached to btnThird, where the callers that pass three texts put
        // it (MultiActionLambda, the subscription screens), and to btnSecond, where bindContent puts
        // the secondary text, unless that button already has its own action (setCloseClickListener).
        DismissAction action = new DismissAction((app.functional.Supplier) listener::invoke, this);
        MaterialButton thirdButton = getBinding().btnThird;
        ViewExtensionsKt.setClickAction(thirdButton, action);
        MaterialButton secondButton = getBinding().btnSecond;
        // hasOnClickListeners is checked at the moment of the call. A listener that is already on
        // btnSecond stays in place, while btnThird is handed the new action on every call.
        if (!secondButton.hasOnClickListeners()) {
            ViewExtensionsKt.setClickAction(secondButton, action);
        }
    }
    
    /** Title, message and up to three button texts; a null or blank text hides its view. */
    public final void bindContent(@NotNull String title, @Nullable String message, @NotNull String primaryButtonText,
            @Nullable String secondaryButtonText, @Nullable String thirdButtonText) {
        bindContent(this, title, message, primaryButtonText, secondaryButtonText, thirdButtonText, 0);
    }

    public final void bindContent(@NotNull String title, @Nullable String message, @NotNull String primaryButtonText,
            @Nullable String secondaryButtonText) {
        bindContent(this, title, message, primaryButtonText, secondaryButtonText, null, 0);
    }

    public final void bindContent(@NotNull String title, @Nullable String message, @NotNull String primaryButtonText) {
        bindContent(this, title, message, primaryButtonText, null, null, 0);
    }

    // Arguments whose bit is set in mask are treated as absent.
    public static void bindContent(PsButtonsDialogView view, @NotNull()
    java.lang.String title, @Nullable()
    java.lang.String message, @NotNull()
    java.lang.String primaryButtonText, @Nullable()
    java.lang.String secondaryButtonText, @Nullable()
    java.lang.String thirdButtonText, int mask) {
        // The instance overloads always pass mask 0, with null for any text they omit. A caller
        // passing 0x1A instead clears the message, secondary and third text even when they are
        // supplied. Title and primary text have no bit.
        if ((mask & 2) != 0) {
            message = null;
        }
        if ((mask & 8) != 0) {
            secondaryButtonText = null;
        }
        if ((mask & 0x10) != 0) {
            thirdButtonText = null;
        }
        FormLayoutBinding binding = view.getBinding();
        ((TextView) view.titleView$delegate.getValue()).setText(title);
        // isBlank counts empty and whitespace-only text as blank, so a message of "  " hides the
        // view just as null does. A message that is shown goes through PlatformUtils.toDisplayText
        // first.
        if (message != null && !kotlin.text.StringsKt.isBlank(message)) {
            ViewExtensionsKt.show((TextView) view.messageView$delegate.getValue());
            ((TextView) view.messageView$delegate.getValue()).setText(PlatformUtils.toDisplayText(message));
        } else {
            ViewExtensionsKt.gone((TextView) view.messageView$delegate.getValue());
        }
        // The primary text is set with no blank check, and nothing here changes the first button's
        // visibility.
        binding.btnFirst.setText(primaryButtonText);
        MaterialButton secondOutlined = binding.btnSecondOutlined;
        MaterialButton second = binding.btnSecond;
        FrameLayout secondContainer = binding.flBtnSecondContainer;
        // If the text is present, the container and the filled button are shown and the outlined
        // variant is passed false. Otherwise the container and both buttons are set gone, so this
        // method never makes an outlined button visible.
        if (secondaryButtonText != null && !kotlin.text.StringsKt.isBlank(secondaryButtonText)) {
            ViewExtensionsKt.show(secondContainer);
            TextView secondText = view.getBinding().btnSecond;
            ViewExtensionsKt.changeVisibility(second, true, true, 0, false, 0L, 0.0F, 60);
            ViewExtensionsKt.changeVisibility(secondOutlined, false, false, 0, false, 0L, 0.0F, 60);
            secondText.setText(secondaryButtonText);
        } else {
            ViewExtensionsKt.gone(secondContainer);
            ViewExtensionsKt.gone(second);
            ViewExtensionsKt.gone(secondOutlined);
        }
        MaterialButton thirdOutlined = binding.btnThirdOutlined;
        MaterialButton third = binding.btnThird;
        FrameLayout thirdContainer = binding.flBtnThirdContainer;
        // The third slot follows the second slot's pattern, using its own container and buttons.
        if (thirdButtonText != null && !kotlin.text.StringsKt.isBlank(thirdButtonText)) {
            ViewExtensionsKt.show(thirdContainer);
            TextView thirdText = view.getBinding().btnThird;
            ViewExtensionsKt.changeVisibility(third, true, true, 0, false, 0L, 0.0F, 60);
            ViewExtensionsKt.changeVisibility(thirdOutlined, false, false, 0, false, 0L, 0.0F, 60);
            thirdText.setText(thirdButtonText);
        } else {
            ViewExtensionsKt.gone(thirdContainer);
            ViewExtensionsKt.gone(third);
            ViewExtensionsKt.gone(thirdOutlined);
        }
    }
}

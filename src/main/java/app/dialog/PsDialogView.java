/*
 * Shows a dialog built around a RelativeLayout that the caller supplies, which goes straight into
 * the AlertDialog.Builder that createDialogBuilder returns on every call. The title, description,
 * icon and button views are found lazily through ViewFinder, so no view is looked up until a
 * setter first needs it. setContent fills the three texts, and the two listener setters wrap each
 * callback together with this view in a ClickHandler.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

import app.schedule.ui.DialogHost;
import ui.snackbar.ClickHandler;

public final class PsDialogView extends DialogHost {
    @NotNull()
    public final View rootView;
    @NotNull()
    public final androidx.appcompat.app.AlertDialog.Builder dialogBuilder;
    @NotNull()
    public final kotlin.Lazy titleView$delegate;
    @NotNull()
    public final kotlin.Lazy descriptionView$delegate;
    @NotNull()
    public final kotlin.Lazy iconView$delegate;
    @NotNull()
    public final kotlin.Lazy buttonView$delegate;
    
    public PsDialogView(@NotNull()
    Context context, @NotNull()
    RelativeLayout rootView) {
        super();
        this.rootView = rootView;
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, 2132017543);
        builder.setView(rootView);
        dialogBuilder = builder;
        titleView$delegate = kotlin.LazyKt.lazy(new ViewFinder(this, 3));
        descriptionView$delegate = kotlin.LazyKt.lazy(new ViewFinder(this, 1));
        iconView$delegate = kotlin.LazyKt.lazy(new ViewFinder(this, 0));
        buttonView$delegate = kotlin.LazyKt.lazy(new ViewFinder(this, 2));
    }
    
    @java.lang.Override()
    @NotNull()
    public final androidx.appcompat.app.AlertDialog.Builder createDialogBuilder() {
        return dialogBuilder;
    }
    
    /**
     * setOnClickListener keeps only one listener, so each call replaces the icon's earlier one;
     * setButtonClickListener does the same for the button.
     */
    public final void setIconClickListener(@NotNull()
    kotlin.jvm.functions.Function0 onClick) {
        ((ImageView) iconView$delegate.getValue()).setOnClickListener(new ClickHandler(1, onClick, this));
    }
    
    public final void setButtonClickListener(@NotNull()
    kotlin.jvm.functions.Function0 onClick) {
        ((MaterialButton) buttonView$delegate.getValue()).setOnClickListener(new ClickHandler(1, onClick, this));
    }
    
    /**
     * Each call overwrites all three texts. Only the description goes through HtmlCompat, so its
     * markup is rendered as styled text while the title and button show raw text.
     */
    public final void setContent(@NotNull()
    java.lang.String title, @NotNull()
    java.lang.String description, @NotNull()
    java.lang.String buttonText) {
        ((TextView) titleView$delegate.getValue()).setText(title);
        // 63 is the compact HTML mode
        ((TextView) descriptionView$delegate.getValue()).setText(androidx.core.text.HtmlCompat.fromHtml(description, 63));
        ((MaterialButton) buttonView$delegate.getValue()).setText(buttonText);
    }
}

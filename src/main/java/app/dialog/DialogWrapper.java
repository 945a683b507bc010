/*
 * Dialog host whose AlertDialogBuilder is built once, in the constructor, with a lazily inflated
 * view as its content. Two ContentInflater lazies are made, with kinds 0 and 1. Only the second is
 * forced here. contentLazy stays unevaluated until something reads it.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import app.dialog.AlertDialogBuilder;

import app.schedule.ui.DialogHost;

import kotlin.jvm.internal.Intrinsics;

import lang.Lazy;

public final class DialogWrapper extends DialogHost {
    public final Context context;
    public final Lazy contentLazy;
    public final AlertDialogBuilder dialog2;

    public DialogWrapper(final Context context) {
        this.context = context;
        contentLazy = new Lazy(new ContentInflater(this, 0));
        // This lazy is local and is forced immediately below, so its view survives only as the
        // builder's content.
        Lazy viewLazy = new Lazy(new ContentInflater(this, 1));
        
        AlertDialogBuilder builder = new AlertDialogBuilder(context, 2132017674);
        Object value = viewLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        View view = (View) value;
        builder.params.view = view;
        dialog2 = builder;
    }

    @Override
	public final AlertDialogBuilder createDialogBuilder() {
		return dialog2;
	}
}

/*
 * Dialog host whose layout is chosen by an int variant fixed at construction. Variant 1 uses
 * binding kind 2 and view code 13, variant 2 uses 3 and 14, variant 3 uses 7 and 15, and any other
 * value uses 1 and 12. Each branch stores both lazies, forces the content view through createView
 * and installs it in a new AlertDialogBuilder that createDialogBuilder returns. The click
 * listeners in this package take this class as their host and dismiss it through getDialog.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import app.dialog.AlertDialogBuilder;

import app.actions.FocusRunnable;
import app.schedule.ui.DialogHost;

import kotlin.jvm.internal.Intrinsics;

import lang.Lazy;

public final class MultiVariantDialog extends DialogHost {

    /**
     * Holds the content view; it is forced during construction by createView.
     */
    public final Lazy viewLazy;

    /**
     * Binding created on its first getValue; the constructor never forces it.
     */
    public final Lazy topViewLazy;

    public final int variant;
    public final AlertDialogBuilder dialog4;

    public MultiVariantDialog(final Context context, final int variant) {
        this.variant = variant;
        // Within each branch, viewLazy must be assigned before createView is called, because
        // createView reads it and would meet a null field otherwise. Every branch must also assign
        // each final field. For example, variant 5 falls to the default branch, with binding kind
        // 1 and view code 12.
        switch(variant) {
            case 1:
                Intrinsics.checkNotNullParameter(context, "context");
                topViewLazy = new Lazy(new ViewBindingFactory(context, 2));
                FocusRunnable viewFactory = new FocusRunnable(13, this);
                Lazy lazy = new Lazy(viewFactory);
                viewLazy = lazy;
                AlertDialogBuilder builder = new AlertDialogBuilder(context, 2132017674);
                View view = createView();
                builder.params.view = view;
                dialog4 = builder;
                break;
            case 2:
                Intrinsics.checkNotNullParameter(context, "context");
                topViewLazy = new Lazy(new ViewBindingFactory(context, 3));
                FocusRunnable viewFactory2 = new FocusRunnable(14, this);
                Lazy lazy2 = new Lazy(viewFactory2);
                viewLazy = lazy2;
                AlertDialogBuilder builder2 = new AlertDialogBuilder(context, 2132017674);
                View view2 = createView();
                builder2.params.view = view2;
                dialog4 = builder2;
                break;
            case 3:
                Intrinsics.checkNotNullParameter(context, "context");
                topViewLazy = new Lazy(new ViewBindingFactory(context, 7));
                FocusRunnable viewFactory3 = new FocusRunnable(15, this);
                Lazy lazy3 = new Lazy(viewFactory3);
                viewLazy = lazy3;
                AlertDialogBuilder builder3 = new AlertDialogBuilder(context, 2132017674);
                View view3 = createView();
                builder3.params.view = view3;
                dialog4 = builder3;
                break;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                topViewLazy = new Lazy(new ViewBindingFactory(context, 1));
    
                FocusRunnable viewFactory1 = new FocusRunnable(12, this);
                Lazy lazy1 = new Lazy(viewFactory1);
                viewLazy = lazy1;
    
                AlertDialogBuilder builder1 = new AlertDialogBuilder(context, 2132017674);
                View view1 = createView();
                builder1.params.view = view1;
                dialog4 = builder1;
        }
    }

    @Override
    public final AlertDialogBuilder createDialogBuilder() {
        return dialog4;
    }

    /**
     * Every branch does the same thing, forcing viewLazy and casting its value to View, so the
     * variant does not change the result. A null value fails the check, and a non-View value fails
     * the cast.
     */
    public final View createView() {
        switch (variant) {
            case 0:
                Object value = viewLazy.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                View view = (View) value;
                return view;
            case 1:
                Object value2 = viewLazy.getValue();
                Intrinsics.checkNotNullExpressionValue(value2, "getValue(...)");
                View view2 = (View) value2;
                return view2;
            case 2:
                Object value3 = viewLazy.getValue();
                Intrinsics.checkNotNullExpressionValue(value3, "getValue(...)");
                View view3 = (View) value3;
                return view3;
            default:
                Object value4 = viewLazy.getValue();
                Intrinsics.checkNotNullExpressionValue(value4, "getValue(...)");
                View view4 = (View) value4;
                return view4;
        }
    }

}

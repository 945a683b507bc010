package app.dialog;

import kotlin.jvm.functions.Function0;

/**
 * Lazy view lookups of a PsIconTitleDialogView: kind 0 is the root of its card binding, the view
 * the dialog builder shows.
 */
public final class PsIconTitleDialogViewFinder implements Function0<Object> {
    public final PsIconTitleDialogView view;
    public final int kind;

    public PsIconTitleDialogViewFinder(PsIconTitleDialogView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind == 0) {
            return this.view.getBinding().getRoot();
        }
        throw new IllegalArgumentException("PsIconTitleDialogViewFinder kind " + this.kind);
    }
}

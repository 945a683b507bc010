package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A button of a PsIconTitleDialogView: closes the dialog, then runs the button's listener (so the
 * listener always runs with the dialog already closed).
 */
public final class PsIconTitleDialogClick implements Function0<Unit> {
    public final Function0 listener;
    public final PsIconTitleDialogView view;

    public PsIconTitleDialogClick(Function0 listener, PsIconTitleDialogView view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public Unit invoke() {
        if (this.view.dialog != null) {
            this.view.getDialog().dismiss();
        }
        this.listener.invoke();
        return Unit.INSTANCE;
    }
}

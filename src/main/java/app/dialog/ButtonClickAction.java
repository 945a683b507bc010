package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A button of ActionDialog: the tap closes the dialog (onDismiss runs as on the close button),
 * then runs the button's own action. variant 0 is the primary button, 1 the secondary one.
 */
public final class ButtonClickAction implements Function0<Unit> {
    public final ActionDialog dialog;
    public final Function0<?> onDismiss;
    public final Function0<?> action;
    public final int variant;

    public ButtonClickAction(ActionDialog dialog, Function0<?> onDismiss, Function0<?> action, int variant) {
        this.dialog = dialog;
        this.onDismiss = onDismiss;
        this.action = action;
        this.variant = variant;
    }

    @Override
    public Unit invoke() {
        dialog.getDialog().dismiss();
        onDismiss.invoke();
        action.invoke();
        return Unit.INSTANCE;
    }
}

package app.schedule.ui;

import app.ble.switchmap.Scf3HomeAction;
import app.functional.Supplier;

/**
 * Stores the action as a plain Supplier but only accepts a Scf3HomeAction.
 */
public final class ActionHolder {
    public final Supplier action;

    public ActionHolder(Scf3HomeAction action) {
        this.action = action;
    }
}

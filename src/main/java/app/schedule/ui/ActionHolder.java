package app.schedule.ui;

import app.functional.Supplier;

/**
 * Stores the action to run as a plain Supplier.
 */
public final class ActionHolder {
    public final Supplier action;

    public ActionHolder(Supplier action) {
        this.action = action;
    }
}

/*
 * FenceNameState marker held as a single INSTANCE, created when the class is loaded. Instances are
 * never distinguished: equals is true for any ClickedManageCollars, and hashCode is a constant.
 */
package app.fences.state;

public final class ClickedManageCollars implements FenceNameState {
    public static final ClickedManageCollars INSTANCE;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ClickedManageCollars)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -961514665;
    }

    @Override
    public String toString() {
        return "ClickedManageCollars";
    }

    static {
        ClickedManageCollars instance = new ClickedManageCollars();
        INSTANCE = instance;
    }
}

/*
 * Stateless FencesState signal shared as one INSTANCE. Any ClickedCancel equals any other, and
 * hashCode returns a constant. FenceSelectConsumer posts it when a newly added fence is the
 * selected collar's fence.
 */
package app.fences.state;

public final class ClickedCancel implements FencesState {
    public static final ClickedCancel INSTANCE;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ClickedCancel)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -1474422248;
    }

    @Override
    public String toString() {
        return "ClickedCancel";
    }

    static {
        ClickedCancel instance = new ClickedCancel();
        INSTANCE = instance;
    }
}

/*
 * Stateless FencesState marker used through its single INSTANCE, which the static block creates.
 * Every ClickedAddItem compares equal, and the fixed hash constant keeps hashCode consistent with
 * that equals.
 */
package app.fences.state;

public final class ClickedAddItem implements FencesState {
    public static final ClickedAddItem INSTANCE;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ClickedAddItem)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -161564810;
    }

    @Override
    public String toString() {
        return "ClickedAddItem";
    }

    static {
        ClickedAddItem instance = new ClickedAddItem();
        INSTANCE = instance;
    }
}

/*
 * FenceNameState marker with one shared INSTANCE from the static block. Because equals accepts any
 * ClickedFenceName, a fixed hash constant is enough to keep hashing consistent with equality.
 */
package app.fences.state;

public final class ClickedFenceName implements FenceNameState {
    public static final ClickedFenceName INSTANCE;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ClickedFenceName)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 1786028514;
    }

    @Override
    public String toString() {
        return "ClickedFenceName";
    }

    static {
        ClickedFenceName instance = new ClickedFenceName();
        INSTANCE = instance;
    }
}

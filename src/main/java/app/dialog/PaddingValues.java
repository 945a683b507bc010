/*
 * Stateless value type: every instance equals every other, the hash is one constant and toString
 * returns a fixed string, so all instances are interchangeable.
 */
package app.dialog;

public final class PaddingValues {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // With no fields to compare, any PaddingValues counts as equal.
        if (!(obj instanceof PaddingValues)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 193379654;
    }

    @Override
    public final String toString() {
        return "Padding(start=2131166152, top=2131166155, end=2131166152, bottom=2131166155)";
    }
}

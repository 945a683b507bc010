/*
 * Stateless IconHolder singleton. Every instance is equal to every other, shares one constant hash
 * and prints as ResetPadding.
 */
package app.fence.search;

public final class ResetPadding implements IconHolder {

    public static final ResetPadding INSTANCE = new ResetPadding();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ResetPadding ? true : false;
    }

    public int hashCode() {
        return -1132328395;
    }

    public String toString() {
        return "ResetPadding";
    }
}

/*
 * Singleton collar-features value for the active state: any two Active objects are equal, share
 * one fixed hash constant and print as Active.
 */
package app.lte.fence;

public final class Active implements CollarFeatures {
    public static final Active INSTANCE = new Active();

    public String toString() {
        return "Active";
    }

    public int hashCode() {
        return -725071903;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof Active;
        }
    }
}

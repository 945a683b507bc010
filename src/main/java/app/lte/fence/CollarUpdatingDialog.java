/*
 * Singleton action state for the collar-updating dialog: any two instances are equal, share one
 * fixed hash and print as CollarUpdatingDialog.
 */
package app.lte.fence;

public final class CollarUpdatingDialog implements ActionState {
    public static final CollarUpdatingDialog INSTANCE = new CollarUpdatingDialog();

    public String toString() {
        return "CollarUpdatingDialog";
    }

    public int hashCode() {
        return -648606927;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof CollarUpdatingDialog;
        }
    }
}

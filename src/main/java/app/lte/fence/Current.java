/*
 * Camera request to move to the current position, carrying only whether to animate. Two instances
 * are equal exactly when their flags match.
 */
package app.lte.fence;

public final class Current implements CameraUpdate {
    public final boolean animateCamera;

    public Current(boolean animateCamera) {
        this.animateCamera = animateCamera;
    }

    @Override // app.lte.fence.CameraUpdate
    public boolean shouldAnimateCamera() {
        return this.animateCamera;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Current)) {
            return false;
        }
        Current current = (Current) other;
        return this.animateCamera == current.animateCamera;
    }

    public int hashCode() {
        // Same values Boolean.hashCode gives, so true and false always hash differently.
        return this.animateCamera ? 1231 : 1237;
    }

    public String toString() {
        return "Current(animateCamera=" + this.animateCamera + ")";
    }
}

/*
 * Value holder that ties a collar to an optional user location and a flag for opening directions,
 * with equality and hashing over all three fields.
 */
package app.lte.fence;

import checks.Checks;
import net.rensatix.platform.data.models.PsUserLocation;
import net.rensatix.platform.data.models.lte.PsLteCollar;

public final class LteCollarDetails {
    public final PsLteCollar collar;
    public final boolean openDirection;
    public final PsUserLocation userLocation;

    /**
     * The constructor takes the location before the flag, which is a different order from the
     * field declarations.
     */
    public LteCollarDetails(PsLteCollar lteCollar, PsUserLocation psUserLocation, boolean openDirection) {
        this.collar = lteCollar;
        this.userLocation = psUserLocation;
        this.openDirection = openDirection;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LteCollarDetails)) {
                return false;
            }
            LteCollarDetails other = (LteCollarDetails) obj;
            if (!Checks.areEqual(this.collar, other.collar)) {
                return false;
            }
            // A null user location equals only another null location here.
            if (!Checks.areEqual(this.userLocation, other.userLocation)) {
                return false;
            }
            if (this.openDirection != other.openDirection) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Fields combine as ((collar * 31) + location) * 31 + flag, using 0 for a null location
        // and 1231 or 1237 for true or false. For example, a collar hash of 1, no location and
        // true give (31 + 0) * 31 + 1231 = 2192.
        int result = this.collar.hashCode() * 31;
        PsUserLocation psUserLocation = this.userLocation;
        return ((result + (psUserLocation != null ? psUserLocation.hashCode() : 0)) * 31) + (this.openDirection ? 1231 : 1237);
    }

    public final String toString() {
        // The printed label is PsLteCollarDetails rather than the class's own name, so log
        // searches need that text.
        StringBuilder sb = new StringBuilder("PsLteCollarDetails(collar=");
        sb.append(this.collar);
        sb.append(", userLocation=");
        sb.append(this.userLocation);
        sb.append(", openDirection=");
        sb.append(this.openDirection);
        sb.append(")");
        return sb.toString();
    }
}

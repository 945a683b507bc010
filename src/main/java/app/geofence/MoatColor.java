/*
 * Stores two color resource ids, one for each map mode named satellite and roadmap, as an
 * immutable value compared field by field. Each FenceStyle constant holds one.
 */
package app.geofence;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MoatColor {

    public final int satelliteColor;
    public final int roadmapColor;

    public MoatColor(int satelliteColor, int roadmapColor) {
        this.satelliteColor = satelliteColor;
        this.roadmapColor = roadmapColor;
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (!(obj instanceof MoatColor)) {
                return false;
            }

            MoatColor other = (MoatColor) obj;
            if (this.satelliteColor != other.satelliteColor) {
                return false;
            }
            if (this.roadmapColor != other.roadmapColor) {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        // For ids s and r the hash is s*31 + r. The int overflow that large resource ids cause
        // simply wraps.
        int sat = this.satelliteColor * 31;
        return sat + this.roadmapColor;
    }

    @NonNull
    public String toString() {
        int sat = this.satelliteColor;
        int road = this.roadmapColor;

        return "MoatColor(satelliteColor=" + sat + ", roadmapColor=" + road + ")";
    }
}

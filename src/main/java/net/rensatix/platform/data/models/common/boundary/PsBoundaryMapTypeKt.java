/*
 * Maps an integer map-type code to a boundary map style.
 */
package net.rensatix.platform.data.models.common.boundary;

public final class PsBoundaryMapTypeKt {

    public static final PsBoundaryMapType toMapType(final int mapType) {
        // Only 2 yields SATELLITE; any other number, e.g. 0 or 1, falls back to ROADMAP.
        return mapType == 2 ? PsBoundaryMapType.SATELLITE : PsBoundaryMapType.ROADMAP;
    }
}

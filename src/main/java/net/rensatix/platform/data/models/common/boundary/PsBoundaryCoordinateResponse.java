/*
 * Wraps one boundary coordinate as its data field, which PsBoundaryCoordinateKt unwraps into a
 * plain coordinate.
 */
package net.rensatix.platform.data.models.common.boundary;

public final class PsBoundaryCoordinateResponse {
    private final PsBoundaryCoordinate data;

    public PsBoundaryCoordinateResponse(final PsBoundaryCoordinate data) {
        this.data = data;
    }

    public final PsBoundaryCoordinate getData() {
        return data;
    }
}

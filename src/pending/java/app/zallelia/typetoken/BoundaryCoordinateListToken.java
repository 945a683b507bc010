package app.zallelia.typetoken;

import java.util.List;

import net.rensatix.platform.data.models.common.boundary.PsBoundaryCoordinate;

import l5.a_2;

/**
 * The superclass signature keeps the wildcard PsBoundaryCoordinate element type.
 */
public final class BoundaryCoordinateListToken extends a_2<List<? extends PsBoundaryCoordinate>> {
}

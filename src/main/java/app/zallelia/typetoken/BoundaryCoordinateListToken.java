/*
 * Gson type token whose subclassing keeps the List of PsBoundaryCoordinate element type at
 * runtime.
 */
package app.zallelia.typetoken;

import java.util.List;

import net.rensatix.platform.data.models.common.boundary.PsBoundaryCoordinate;

import com.google.gson.reflect.TypeToken;

public final class BoundaryCoordinateListToken extends TypeToken<List<? extends PsBoundaryCoordinate>> {
}

/*
 * Gson type token capturing the non-generic PsGpsbBoundary type.
 */
package app.zallelia.typetoken;

import net.rensatix.platform.data.models.gpsb.PsGpsbBoundary;

import com.google.gson.reflect.TypeToken;

public final class PsGpsbBoundaryToken extends TypeToken<PsGpsbBoundary> {
}

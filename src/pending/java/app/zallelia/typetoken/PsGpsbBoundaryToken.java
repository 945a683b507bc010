package app.zallelia.typetoken;

import net.rensatix.platform.data.models.gpsb.PsGpsbBoundary;

import l5.a_2;

/**
 * Fixes PsGpsbBoundary as the generic argument in the superclass signature.
 */
public final class PsGpsbBoundaryToken extends a_2<PsGpsbBoundary> {
}

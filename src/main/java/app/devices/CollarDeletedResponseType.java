/*
 * Captures PsGpsbCollarDeletedResponse as a Gson TypeToken, so deserialization can read its full
 * type at runtime.
 */
package app.devices;

import com.google.gson.reflect.TypeToken;
import net.rensatix.platform.data.models.gpsb.PsGpsbCollarDeletedResponse;

public final class CollarDeletedResponseType extends TypeToken<PsGpsbCollarDeletedResponse> {
}

/*
 * Subclassing TypeToken keeps the generic response type at runtime for Gson deserialization.
 */
package app.devices;

import com.google.gson.reflect.TypeToken;

import net.rensatix.platform.data.models.ota.PsMqttOtaProgressResponse;

public final class OtaProgressTypeToken extends TypeToken<PsMqttOtaProgressResponse> {
}

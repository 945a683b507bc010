package app.cradle.state;

import net.rensatix.platform.data.models.PsMqttProvisioningFailedResponse;
import com.google.gson.reflect.TypeToken;
/** Generic type holder for {@link PsMqttProvisioningFailedResponse}. */
public final class MqttProvisioningFailedResponseType extends TypeToken<PsMqttProvisioningFailedResponse> {
}

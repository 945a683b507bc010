package app.cradle.state;

import net.rensatix.platform.data.models.PsMqttProvisioningFailedResponse;
import typing.TypeHolder;

/** Generic type holder for {@link PsMqttProvisioningFailedResponse}. */
public final class MqttProvisioningFailedResponseType extends TypeHolder<PsMqttProvisioningFailedResponse> {
}

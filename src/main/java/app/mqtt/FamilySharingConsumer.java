/*
 * Handles a family-sharing MQTT response once the current Cognito user session arrives. When the
 * response names the watched group or the signed-in user, it sends the service a Unit signal
 * through postValue. The response, group id and service are fixed at construction, so each
 * instance serves one response.
 */
package app.mqtt;

import kotlin.Unit;
import io.reactivex.rxjava3.functions.Consumer;
import app.ui.widget.Checks;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttFamilySharingResponse;
import net.rensatix.platform.service.PsMqttService;

public final class FamilySharingConsumer implements Consumer {
    public final PsMqttFamilySharingResponse response;
    public final String groupId;
    public final PsMqttService service;

    public FamilySharingConsumer(PsMqttFamilySharingResponse response, String groupId, PsMqttService service) {
        this.response = response;
        this.groupId = groupId;
        this.service = service;
    }

    @Override
    public final void accept(Object it) {
        // The cast assumes the upstream emits a CognitoUserSession; any other value throws
        // ClassCastException.
        CognitoUserSession userSession = (CognitoUserSession) it;
        PsMqttFamilySharingResponse psMqttFamilySharingResponse = this.response;
        // Either match is enough: a response for another group still fires when its userId equals
        // the session username.
        if (Checks.areSame(psMqttFamilySharingResponse.getData().getGroupId(), this.groupId) || Checks.areSame(psMqttFamilySharingResponse.getData().getUserId(), userSession.getUsername())) {
            this.service.alexaEventsData.postValue(Unit.INSTANCE);
        }
    }
}

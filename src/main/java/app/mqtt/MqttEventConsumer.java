/*
 * A single Consumer class whose kind, set at construction, picks its job for the MQTT service.
 * Kind 2 dispatches incoming messages, kind 4 reacts to connection Outcome changes, and every
 * other kind handles errors. Message dispatch and outcome handling both lock on the service
 * instance, so for one service they never run at the same time.
 */
package app.mqtt;

import kotlin.Pair;
import app.connection2.Interruption;
import app.connection2.MqttMessage;
import app.connection2.Outcome;
import io.reactivex.rxjava3.functions.Consumer;
import app.iot.IotClient;
import app.logging.Forest;
import app.prefs.AppPreferences;
import app.ui.widget.Checks;
import app.util3.PetRequestBuilders;
import net.rensatix.platform.service.PsMqttService;

public final class MqttEventConsumer implements Consumer {
    public final int kind;
    public final PsMqttService service;

    public MqttEventConsumer(PsMqttService service, int i) {
        this.kind = i;
        this.service = service;
    }

    /**
     * Expects a Pair of topic and MqttMessage. It posts the message, then passes it to the
     * family-sharing, skill-enabled and connection-status handlers in that order.
     */
    private void dispatchMessage(Object it) {
        Pair pair = (Pair) it;
        String topic = (String) pair.getFirst();
        MqttMessage message = (MqttMessage) pair.getSecond();
        PsMqttService service = this.service;
        MqttServiceCompanion companion = PsMqttService.Companion;
        // The lock keeps these handlers from interleaving with the kind 4 outcome update running
        // on another thread.
        synchronized (service) {
            Forest.broadcaster.verbose("MQTT Message => " + message.message);
            service.messagesData.postValue(message);
            service.handleFamilySharing(topic, message);
            service.handleAlexaSkillEnabled(message);
            service.handleConnectionStatus(message);
        }
    }

    /**
     * Kind 0 logs at info level, then both handles the connection error and reports it. Kinds 1
     * and 3 log at debug level and only report. Any other kind skips logging but handles and
     * reports.
     */
    public final void handleError(Throwable p) {
        switch (this.kind) {
            case 0: {
                MqttServiceCompanion companion = PsMqttService.Companion;
                PsMqttService psMqttService = service;
                Forest.broadcaster.infoThrowable(p);
                psMqttService.handleConnectionError(p);
                psMqttService.reportError(p);
                return;
            }
            case 1: {
                Forest.broadcaster.debugThrowable(p);
                MqttServiceCompanion companion2 = PsMqttService.Companion;
                service.reportError(p);
                return;
            }
            case 3: {
                Forest.broadcaster.debugThrowable(p);
                MqttServiceCompanion companion3 = PsMqttService.Companion;
                service.reportError(p);
                return;
            }
            default: {
                MqttServiceCompanion companion4 = PsMqttService.Companion;
                service.handleConnectionError(p);
                service.reportError(p);
                return;
            }
        }
    }

    @Override
    public final void accept(Object it) {
        switch (kind) {
            case 0:
                handleError((Throwable) it);
                return;
            case 1:
                handleError((Throwable) it);
                return;
            case 2:
                dispatchMessage(it);
                return;
            case 3:
                handleError((Throwable) it);
                return;
            case 4: {
                Outcome p = (Outcome) it;
                PsMqttService service = this.service;
                MqttServiceCompanion companion = PsMqttService.Companion;
                synchronized (service) {
                    // outcome holds the last Outcome seen. A change means the previous value is
                    // null or Checks.areSame does not match it.
                    Outcome outcome = service.outcome;
                    boolean z3 = false;
                    if (outcome == null || !Checks.areSame(outcome, p)) {
                        z3 = true;
                    }
                    // A repeated, matching outcome skips every side effect below but is still
                    // logged and stored.
                    if (z3) {
                        service.loginStateData.postValue(p);
                        // An idle outcome marks the app connected, then starts group subscription,
                        // periodic refresh and ping, in that order.
                        if (p.idle) {
                            AppPreferences.setConnected(true);
                            service.subscribeToGroup();
                            service.startPeriodicRefresh();
                            service.startPing();
                        }
                        IotClient iotClient = service.getMqttHandlerRepository().client;
                        // Whether idle or not, a changed outcome while the client reports not
                        // connected triggers unsubscribe followed by connect.
                        if (!iotClient.connected) {
                            service.unsubscribe();
                            service.connect();
                        }
                    }
                    Forest.broadcaster.verbose(PetRequestBuilders.trimIndent("\n                details about mqtt connection => connected?: " + p.idle + ", error: " + p.getError() + "\n            "));
                    service.outcome = p;
                }
                Forest.broadcaster.verbose("connectionStatus: " + p);
                // An Interruption forces a reconnect even when it matches the stored outcome, and
                // this step runs outside the lock.
                if (p instanceof Interruption) {
                    service.unsubscribe();
                    service.connect();
                    return;
                }
                return;
            }
            default:
                handleError((Throwable) it);
                return;
        }
    }
}

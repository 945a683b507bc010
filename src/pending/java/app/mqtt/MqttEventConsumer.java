package app.mqtt;

import kotlin.Pair;
import app.connection2.Interruption;
import app.connection2.MqttMessage;
import app.connection2.Outcome;
import io.reactivex.rxjava3.functions.Consumer;
import app.iot.IotClient;
import app.logging.Logging;
import app.prefs.AppPreferences;
import app.ui.widget.Checks;
import app.util3.PetRequestBuilders;
import net.rensatix.platform.service.PsMqttService;

/**
 * Kind 2 dispatches messages and kind 4 handles connection status. All other kinds handle errors.
 */
public final class MqttEventConsumer implements Consumer {
    public final int kind;
    public final PsMqttService service;

    public MqttEventConsumer(PsMqttService service, int i) {
        this.kind = i;
        this.service = service;
    }

    private void dispatchMessage(Object it) {
        Pair pair = (Pair) it;
        String topic = (String) pair.getFirst();
        MqttMessage message = (MqttMessage) pair.getSecond();
        PsMqttService service = this.service;
        MqttServiceCompanion companion = PsMqttService.Companion;
        // Messages are passed on under the service lock, so the four sinks see them in arrival
        // order and never interleaved with status handling.
        synchronized (service) {
            Logging.tree.verbose("MQTT Message => " + message.body);
            service.mutableMessages.emit(message);
            service.routeTopicMessage(topic, message);
            service.processMessage(message);
            service.postMessage(message);
        }
    }

    /**
     * Kind 0 logs at info level and treats the error as a connection error. Kinds 1 and 3 only log
     * and post it. Other kinds treat it as a connection error without logging.
     */
    public final void handleError(Throwable p) {
        switch (this.kind) {
            case 0: {
                MqttServiceCompanion companion = PsMqttService.Companion;
                PsMqttService psMqttService = service;
                Logging.tree.infoThrowable(p);
                psMqttService.onConnectionError(p);
                psMqttService.postError(p);
                return;
            }
            case 1: {
                Logging.tree.debugThrowable(p);
                MqttServiceCompanion companion2 = PsMqttService.Companion;
                service.postError(p);
                return;
            }
            case 3: {
                Logging.tree.debugThrowable(p);
                MqttServiceCompanion companion3 = PsMqttService.Companion;
                service.postError(p);
                return;
            }
            default: {
                MqttServiceCompanion companion4 = PsMqttService.Companion;
                service.onConnectionError(p);
                service.postError(p);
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
                    Outcome outcome = service.lastConnectionStatus;
                    boolean z3 = false;
                    // Only the first status, or one that differs from the last, is emitted and
                    // acted on. A repeated status is only logged and stored.
                    if (outcome == null || !Checks.areSame(outcome, p)) {
                        z3 = true;
                    }
                    if (z3) {
                        service.mutableLoginState.emit(p);
                        // When idle is true the connection is marked up, and group subscription,
                        // status polling and keep-alive are started.
                        if (p.idle) {
                            AppPreferences.setConnected(true);
                            service.subscribeToGroup();
                            service.startStatusPolling();
                            service.startKeepAlive();
                        }
                        IotClient iotClient = service.getMqttHandlerRepository().client;
                        // If the client reports not connected after a change, subscriptions are
                        // dropped and a reconnect is scheduled.
                        if (!iotClient.connected) {
                            service.clearSubscriptions();
                            service.scheduleConnect();
                        }
                    }
                    Logging.tree.verbose(PetRequestBuilders.trimIndent("\n                details about mqtt connection => connected?: " + p.idle + ", error: " + p.getError() + "\n            "));
                    // Stored last, so the next status is compared against this one.
                    service.lastConnectionStatus = p;
                }
                Logging.tree.verbose("connectionStatus: " + p);
                // An Interruption always clears subscriptions and reschedules, even when it
                // repeats the last status. This happens outside the lock.
                if (p instanceof Interruption) {
                    service.clearSubscriptions();
                    service.scheduleConnect();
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

/*
 * Wraps an IoT client so callers can send typed messages, watch topics and wait for a live
 * connection. Session-dependent calls cast the product source to ProductRepository2, so any other
 * ProductSource fails with ClassCastException. fetchSession feeds send, sendWithId and
 * observeMessages(type), while sendWithCallback starts from loadProducts(true) instead.
 * waitForConnection runs a connect action with retries, then polls once a second until a check
 * passes or 60 seconds run out. flushPending clears stored preferences and disconnects the client,
 * and the later no-argument methods are aliases for these calls.
 */
package app.devices;

import android.os.Parcelable;

import app.ble.connection.FenceActionHandler;
import app.config.PickerListener;
import app.connection2.Outcome;
import app.errors.ConnectionTimeoutError;
import app.iot.IotClient;
import app.mqtt.NetworkHolder;
import app.mqtt.NetworkMonitor;
import app.util3.CommonUtils;

import java.util.Objects;

import java.util.HashSet;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;
import kotlin.jvm.internal.Intrinsics;

public final class MqttMessenger {

    public final IotClient client;
    public final ProductSource sessionProvider;
    public final NetworkHolder preferences;
    public final NetworkMonitor store;

    public MqttMessenger(IotClient iotClient, ProductSource productSource, NetworkHolder networkHolder, NetworkMonitor networkMonitor) {
        this.client = iotClient;
        this.sessionProvider = productSource;
        this.preferences = networkHolder;
        this.store = networkMonitor;
    }

    /**
     * Preferences are cleared before the disconnect block, so they are gone even if disconnecting
     * fails. Any exception inside the try is swallowed, including a ClassCastException from the
     * HashSet cast, so callers never see a failure.
     */
    public final void flushPending() {
        CommonUtils.clearPreferences();
        try {
            IotClient iotClient = this.client;
            Intrinsics.checkNotNullParameter(iotClient, "<this>");
            Outcome outcome = iotClient.connectionStatus;
            // The topic loop only runs for an idle, failed or expired status, but disconnect below
            // is called whatever the status is.
            if (outcome.idle || outcome.failed || outcome.expired) {
                for (String topic : (HashSet<String>) iotClient.subscribedTopics) {
                    Intrinsics.checkNotNull(topic);
                }
            }
            iotClient.disconnect();
        } catch (Exception ignored) {
        }
    }

    /**
     * Resolves the cached or freshly fetched session, passes it through FenceActionHandler(1,
     * repository, true) and then maps it with ResponseMapper3.TOPIC_PAIR. An error from either
     * step reaches the subscriber. The ProductRepository2 cast happens when this method is called,
     * not when the Single is subscribed.
     */
    public final io.reactivex.rxjava3.core.Single fetchSession() {
        ProductRepository2 repository = (ProductRepository2) this.sessionProvider;
        io.reactivex.rxjava3.core.Single singleFlatMap = repository.sessionProvider.getSessionOrFetch().flatMap(new FenceActionHandler(1, repository, true));
        Intrinsics.checkNotNullExpressionValue(singleFlatMap, "flatMap(...)");
        io.reactivex.rxjava3.core.Single singleFlatMap2 = singleFlatMap.flatMap(ResponseMapper3.TOPIC_PAIR);
        Intrinsics.checkNotNullExpressionValue(singleFlatMap2, "flatMap(...)");
        return singleFlatMap2;
    }

    /**
     * Each call builds a new chain, so every subscription runs the connect action again.
     */
    public final io.reactivex.rxjava3.core.Observable waitForConnection() {
        PickerListener connectAction = new PickerListener(3, this);
        io.reactivex.rxjava3.core.Completable connect = io.reactivex.rxjava3.core.Completable.fromAction(connectAction);
        ResponseMapper3 retryHandler = ResponseMapper3.ERROR_STREAM_SINGLE;
        // On failure, retryWhen hands the error stream to ResponseMapper3.ERROR_STREAM_SINGLE,
        // which decides whether the connect action is subscribed again.
        io.reactivex.rxjava3.core.Flowable retried = connect.toFlowable().retryWhen(retryHandler);
        Objects.requireNonNull(retried, "publisher is null");
        // After the connect completes, interval emits 0, 1, 2 and so on at one-second steps,
        // starting at once. Each tick is mapped by TopicMessageMapper(this, 2), and
        // distinctUntilChanged drops repeated values, so the filter only sees changes. take(1)
        // ends the stream at the first value that passes. The 60000 ms timeout counts from
        // subscription, including connect retries. If no value arrives in time, the stream
        // switches to an error with ConnectionTimeoutError.INSTANCE.
        io.reactivex.rxjava3.core.Observable observableTimeout = io.reactivex.rxjava3.core.Completable.fromPublisher(retried)
                .andThen(io.reactivex.rxjava3.core.Observable.interval(0L, 1L, TimeUnit.SECONDS).map(new TopicMessageMapper(this, 2))
                .distinctUntilChanged().filter(new CallbackHandler(2, this)).take(1L))
                .timeout(60000L, TimeUnit.MILLISECONDS, io.reactivex.rxjava3.core.Observable.error(ConnectionTimeoutError.INSTANCE));
        Intrinsics.checkNotNullExpressionValue(observableTimeout, "timeout(...)");
        return observableTimeout;
    }

    /**
     * Reads only the idle flag of the client's connectionStatus; the failed and expired flags are
     * not consulted.
     */
    public final boolean isConnected() {
        return this.client.connectionStatus.idle;
    }

    /**
     * messageType is only null-checked here. The stream comes from TopicMessageMapper(this, 0)
     * applied to the fetchSession result.
     */
    public final io.reactivex.rxjava3.core.Observable observeMessages(PsMqttMessageType messageType) {
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        io.reactivex.rxjava3.core.Observable observableFlatMap = fetchSession().flatMapObservable(new TopicMessageMapper(this, 0));
        Intrinsics.checkNotNullExpressionValue(observableFlatMap, "flatMapObservable(...)");
        return observableFlatMap;
    }

    /**
     * Each call uses a fresh random UUID as the message id. Callers that need a known id, for
     * example to match a reply, use sendWithId.
     */
    public final io.reactivex.rxjava3.core.Single send(PsMqttMessageType messageType, Parcelable data) {
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        Intrinsics.checkNotNullParameter(data, "data");
        String messageId = UUID.randomUUID().toString();
        Intrinsics.checkNotNull(messageId);
        return sendWithId(messageType, data, messageId);
    }

    /**
     * The message type, data and id are handed to ConnectionFlowFunction, which runs on the
     * session produced by fetchSession.
     */
    public final io.reactivex.rxjava3.core.Single sendWithId(PsMqttMessageType messageType, Parcelable data, String messageId) {
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        Intrinsics.checkNotNullParameter(data, "data");
        io.reactivex.rxjava3.core.Single singleFlatMap = fetchSession().flatMap(new ConnectionFlowFunction(this, messageType, data, messageId));
        Intrinsics.checkNotNullExpressionValue(singleFlatMap, "flatMap(...)");
        return singleFlatMap;
    }

    /**
     * Unlike send, data and callback are not null-checked, and the chain starts from
     * loadProducts(true) on the repository rather than from fetchSession.
     */
    public final io.reactivex.rxjava3.core.Observable sendWithCallback(PsMqttMessageType messageType, Parcelable data, kotlin.jvm.functions.Function1 callback) {
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        io.reactivex.rxjava3.core.Observable observableFlatMap = ((ProductRepository2) this.sessionProvider).loadProducts(true)
                .flatMapObservable(new MqttMessageSender(this, messageType, data, callback));
        Intrinsics.checkNotNullExpressionValue(observableFlatMap, "flatMapObservable(...)");
        return observableFlatMap;
    }

    /**
     * IotClient.subscribe returns a PublishSubject, so a subscriber only receives values emitted
     * after it subscribes.
     */
    public final io.reactivex.rxjava3.subjects.PublishSubject getTopicSubscription(String topic) {
        Intrinsics.checkNotNullParameter(topic, "topic");
        return IotClient.subscribe(this.client, topic);
    }

    /** Family-sharing and connect decisions follow the session flag. */
    public final boolean isLoggedIn() {
        return app.prefs.AppPreferences.isLoggedIn();
    }

    /** Emits once the MQTT client is connected (waitForConnection). */
    public final io.reactivex.rxjava3.core.Observable observeMessages() {
        return waitForConnection();
    }

    /**
     * Same chain as waitForConnection, built anew for each call.
     */
    public final io.reactivex.rxjava3.core.Observable observeUpdates() {
        return waitForConnection();
    }

    /** The messages of one topic, as observeMessages(type) subscribes them. */
    public final io.reactivex.rxjava3.core.Observable request(String topic) {
        return getTopicSubscription(topic);
    }

    /** The same topic stream, under the name the view models' command consumer subscribes it. */
    public final io.reactivex.rxjava3.core.Observable observeTopic(String topic) {
        return getTopicSubscription(topic);
    }

    /** The connected client (waitForConnection), under the name the door customisation reads it. */
    public final io.reactivex.rxjava3.core.Observable getConnection() {
        return waitForConnection();
    }

    /** Sign-out: clears the stored session and disconnects (flushPending). */
    public final void clear() {
        flushPending();
    }
}

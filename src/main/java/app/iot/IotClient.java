/*
 * Holds the shared state of one AWS IoT MQTT connection and the static helpers that act on it. The
 * status BehaviorSubject replays the latest Outcome to new listeners, and connectionStatus keeps
 * the same value for direct reads; setConnectionStatus writes both. psMqttMessage is the single
 * stream that every topic subscription feeds. reset completes the old subjects and swaps in fresh
 * ones. The other classes in this package, such as ClientMapper, ConnectSetup and the consumers,
 * read and write these public fields directly.
 */
package app.iot;

import app.auth.CognitoCredentialsHolder;
import app.auth.PoolCredentialsProvider;
import app.connection2.Interruption;
import app.connection2.MqttOptions;
import app.connection2.Outcome;
import app.dispatch3.RxDispatcher;
import app.inject.ServiceModule;
import app.iot.errors.IotPublishFailure;
import app.logging.Forest;
import kotlin.jvm.internal.Intrinsics;
import com.amazonaws.AmazonClientException;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;

/**
 * Primary interface for the iot domain; manages the connection to AWS IoT.
 */
public final class IotClient {
    public static volatile IotClient instance;
    public static final SingletonCompanion Companion = new SingletonCompanion();

    /**
     * Null until ConnectSetup creates it; while it is null, subscribe returns a failed stream and
     * disconnect skips the manager steps.
     */
    public AWSIotMqttManager mqttManager;
    /**
     * This and the authenticator must be set before connecting; ClientMapper and
     * ClientMessageSource.subscribe fail when either is null.
     */
    public PoolCredentialsProvider credentialsProvider;
    public CognitoCredentialsHolder authenticator;
    public MqttOptions mqttOptions;
    public BehaviorSubject bsConnectionStatus;
    public PublishSubject psMqttMessage;
    /**
     * Set by ClientConsumer kind 2 on subscription and cleared by ConnectSetup, ClientRunnable
     * kind 1 and disconnect; it is kept apart from the status subject.
     */
    public boolean connected;

    /**
     * Starts as an Interruption with no cause, the same value disconnect publishes.
     */
    public Outcome connectionStatus = new Interruption((Throwable)null);

    /**
     * Holds disposables that disconnect clears; clear disposes them but leaves the container
     * usable.
     */
    public final CompositeDisposable deliveryStatusSubject;
    /**
     * Filled by SubscriptionCallback.onSuccess; as a set it holds each topic once.
     */
    public final HashSet subscribedTopics;

    public IotClient() {

        this.deliveryStatusSubject = new CompositeDisposable();
        this.subscribedTopics = new HashSet();
        // On a fresh instance both subject fields are still null, so reset here only creates them.
        this.reset();

    }

    /** The one app-wide client (created on first use, as ServiceModule.provideSingletonRepository does). */
    public static IotClient getInstance() {
        return ServiceModule.provideSingletonRepository();
    }

    public static String formatTopic(String userId, String deviceID, String groupId) {
        // Null parts become the text "null"; for example, a null userId gives "null/d2/g3".
        String topic = userId + "/" + deviceID + "/" + groupId;
        Intrinsics.checkNotNullExpressionValue(topic, "toString(...)");
        return topic;
    }


    /**
     * Content is encoded as UTF-8 and sent at QoS 0 only when the returned Single is subscribed,
     * since Single.create runs RxDispatcher at that point; a null content fails at getBytes before
     * any Single exists.
     */
    public static Single publish(IotClient client, String content, String topic) {
        AWSIotMqttQos qos = AWSIotMqttQos.QOS0;
        Intrinsics.checkNotNullParameter(topic, "topic");
        Intrinsics.checkNotNullParameter(qos, "qos");

        Charset utf8 = StandardCharsets.UTF_8;
        Intrinsics.checkNotNullExpressionValue(utf8, "UTF_8");
        byte[] bytes = content.getBytes(utf8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        Single single = Single.create(new RxDispatcher(client, bytes, topic, qos, 3));
        Intrinsics.checkNotNullExpressionValue(single, "create(...)");
        return single;
    }

    /**
     * The returned subject is the shared one, so messages from every subscribed topic arrive on
     * it, not only those of inputTopic.
     */
    public static PublishSubject subscribe(IotClient client, String inputTopic) {
        AWSIotMqttQos qos = AWSIotMqttQos.QOS0;
        Intrinsics.checkNotNullParameter(inputTopic, "inputTopic");
        Intrinsics.checkNotNullParameter(qos, "qos");
        PublishSubject psMqttMessage = client.psMqttMessage;
        if (psMqttMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("psMqttMessage");
            throw null;
        }
        AWSIotMqttManager manager = client.mqttManager;
        // Without a manager, the caller receives its own stream failed with an IotPublishFailure
        // instead of a subscription; the shared message stream stays open for other listeners.
        if (manager == null) {
            PublishSubject failed = PublishSubject.create();
            failed.onError(new IotPublishFailure());
            return failed;
        } else {
            // Each call registers new callbacks: success adds the topic to subscribedTopics, while
            // failure errors the shared subject for all listeners.
            manager.subscribeToTopic(inputTopic, qos, new SubscriptionCallback(client, inputTopic), new ClientMessageSource(client));
        }

        return psMqttMessage;
    }

    public static void setConnectionStatus(IotClient client, Outcome status) {
        client.connectionStatus = status;
        BehaviorSubject bsConnectionStatus = client.bsConnectionStatus;
        if (bsConnectionStatus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bsConnectionStatus");
            throw null;
        }
        // The BehaviorSubject keeps this as its latest value, so a later subscriber immediately
        // receives the current status.
        bsConnectionStatus.onNext(status);
    }

    public final void disconnect() {
        // Pending deliveries are disposed even when no manager exists; the bag stays usable for the
        // next connect (MqttConnectFunction adds its subscription to it).
        this.deliveryStatusSubject.clear();
        AWSIotMqttManager mManager = this.mqttManager;
        // Without a manager nothing more happens; connected and the status keep their values.
        if (mManager != null) {
            this.connected = false;

            try {
                mManager.disconnect();
                // The Interruption is published only if the manager's disconnect returned
                // normally; an AmazonClientException is logged and the previous status stays.
                setConnectionStatus(this, new Interruption((Throwable)null));
            } catch (AmazonClientException clientException) {
                Forest.broadcaster.d(clientException);
            }
        }
    }

    /**
     * Completing the old subjects ends their listeners' streams normally before the new ones are
     * installed; anyone holding an old reference must read the field again to keep receiving.
     */
    public final void reset() {
        BehaviorSubject bsConnectionStatus = this.bsConnectionStatus;
        if (bsConnectionStatus != null) {
            bsConnectionStatus.onComplete();
        }
        this.bsConnectionStatus = BehaviorSubject.create();

        PublishSubject psMqttMessage = this.psMqttMessage;
        if (psMqttMessage != null) {
            psMqttMessage.onComplete();
        }
        this.psMqttMessage = PublishSubject.create();

    }

}

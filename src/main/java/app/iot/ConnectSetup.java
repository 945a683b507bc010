/*
 * Prepares a fresh AWSIotMqttManager on the IotClient as one step of an RxJava chain; the step
 * accepts any non-null value and passes on a single Unit. The manager is built from the
 * userId/deviceId/groupId string of the client's MqttOptions and the clientId field. Each nullable
 * setting (reconnect attempts, retry limit, keep-alive) is applied only when given. A last-will
 * message is installed when requested and is built here if none was supplied. The step ends by
 * marking the client not connected.
 */
package app.iot;

import app.connection2.MqttOptions;
import app.iot.errors.IotStateException;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttLastWillAndTestament;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import io.reactivex.rxjava3.core.Observable;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import kotlin.Unit;

/**
 * Creates and configures the MQTT manager of the client before it connects.
 */
public final class ConnectSetup implements Function {
    public final IotClient client;
    public final String clientId;
    public final Integer maxAutoReconnectAttempts;
    public final Integer retryLimit;
    public final Integer keepAliveSeconds;
    public final boolean useLastWill;
    public final AWSIotMqttLastWillAndTestament lastWill;

    /**
     * A null Integer leaves the manager's own default in place; useLW decides whether any last
     * will is set, and a null last_will has one built from the client's options.
     */
    public ConnectSetup(IotClient client, String clientid, Integer maxReconnectAttempts, Integer retryLimit, Integer keepAlive, boolean useLW, AWSIotMqttLastWillAndTestament last_will){
        super();
        this.client = client;
        this.clientId = clientid;
        this.maxAutoReconnectAttempts = maxReconnectAttempts;
        this.retryLimit = retryLimit;
        this.keepAliveSeconds = keepAlive;
        this.useLastWill = useLW;
        this.lastWill = last_will;
    }

    @Override
    public final Object apply(Object out) {
        // Any Throwable, checked ones included, is rethrown unchanged through sneakyThrow and
        // reaches RxJava as onError.
        try {
            Intrinsics.checkNotNullParameter(out, "it");
            Object TIMED_OUT = AWSIotMqttManager.DEFAULT_MIN_RECONNECT_RETRY_TIME_SECONDS;

            MqttOptions mOptions  = this.client.mqttOptions;
            // MqttOptions must be set before this step; ClientMessageSource.subscribe reports its
            // absence earlier as IotStateException code 5.
            if (mOptions == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMQTTOptions");
                throw null;
            }
            String groupId = mOptions.groupId;
            // Example: userId "u1", deviceId "d2" and groupId "g3" give "u1/d2/g3".
            String topicFormat = IotClient.formatTopic(mOptions.userId, mOptions.deviceId, groupId);
            String str = this.clientId;
            // A new manager is created on every run and replaces the client's previous reference;
            // IotClient.disconnect acts only on the current one.
            this.client.mqttManager = new AWSIotMqttManager(topicFormat, str);

            Integer maxAutoReconnectAttempts = this.maxAutoReconnectAttempts;
            if (maxAutoReconnectAttempts != null) {
                int autoreconnects = maxAutoReconnectAttempts.intValue();
                AWSIotMqttManager awsMQTTManager = this.client.mqttManager;
                if (awsMQTTManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAWSMQTTManager");
                    throw null;
                }
                awsMQTTManager.setMaxAutoReconnectAttempts(autoreconnects);
            }
            // Retry limits run from the given value to one above it
            Integer retryLimit = this.retryLimit;
            if (retryLimit != null) {
                int retryMaxTimes = retryLimit.intValue();
                AWSIotMqttManager awsMQTTManager2 = this.client.mqttManager;
                if (awsMQTTManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAWSMQTTManager");
                    throw null;
                }
                // Example: retryLimit 4 sets limits 4 and 5; Integer.MAX_VALUE would wrap the
                // second value to Integer.MIN_VALUE.
                awsMQTTManager2.setReconnectRetryLimits(retryMaxTimes, (1 + retryMaxTimes));
            }
            Integer keepAliveSeconds = this.keepAliveSeconds;
            if (keepAliveSeconds != null) {
                int keepAlive = keepAliveSeconds.intValue();
                AWSIotMqttManager awsMQTTManager3 = this.client.mqttManager;
                if (awsMQTTManager3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAWSMQTTManager");
                    throw null;
                }
                awsMQTTManager3.setKeepAlive(keepAlive);
            }
            if (this.useLastWill) {
                AWSIotMqttManager awsMQTTManager4 = this.client.mqttManager;
                if (awsMQTTManager4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAWSMQTTManager");
                    throw null;
                }
                AWSIotMqttLastWillAndTestament lastWillAndTestament = this.lastWill;
                // A supplied last will is used as is; only a missing one is built from MqttOptions
                // below.
                if (lastWillAndTestament == null) {
                    MqttOptions mqttOptions = this.client.mqttOptions;
                    if (mqttOptions == null) {
                        throw new IotStateException(5);
                    }

                    String deviceID = mqttOptions.deviceId;
                    String groupID = mqttOptions.groupId;
                    // The payload's clientId is this userId/deviceId/groupId string, the same one
                    // the manager was built with.
                    String topic_formatted = IotClient.formatTopic(mqttOptions.userId, deviceID, groupID);

                    Object[] objArr = new Object[2];
                    MqttOptions lastWillOptions = this.client.mqttOptions;
                    if (lastWillOptions == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mMQTTOptions");
                        throw null;
                    }
                    objArr[0] = lastWillOptions.groupId;
                    objArr[1] = lastWillOptions.userId;
                    // Example: groupId "g3" and userId "u1" give the will topic
                    // "g3/mobile/lastwill/u1".
                    String str2 = String.format("%s/mobile/lastwill/%s", Arrays.copyOf(objArr, objArr.length));

                    String[] objArr2 = new String[1];
                    Locale locale = Locale.getDefault();
                    Object[] objArr3 = new Object[2];
                    MqttOptions topicOptions = this.client.mqttOptions;
                    if (topicOptions == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mMQTTOptions");
                        throw null;
                    }
                    objArr3[0] = topicOptions.groupId;
                    objArr3[1] = "+";
                    // With groupId "g3" this gives "g3/app-to-cloud/+", where "+" is the MQTT
                    // single-level wildcard, so the payload names every app-to-cloud subtopic of
                    // the group.
                    objArr2[0] = String.format(locale, "%s/app-to-cloud/%s", Arrays.copyOf(objArr3, objArr3.length));

                    JsonObject content = new JsonObject();
                    content.addProperty("clientId", topic_formatted);
                    content.addProperty("eventType", "LAST_WILL");
                    // Milliseconds since the epoch at setup time, not at the moment the broker
                    // later publishes the will.
                    content.addProperty("timestamp", new Date().getTime());

                    JsonArray topics = new JsonArray();
                    String topic0 = objArr2[0];
                    if (topic0 != null){
                        topics.add(new JsonPrimitive(topic0));
                    } else {
                        topics.add(JsonNull.INSTANCE);
                    }
                    // Example payload:
                    // {"clientId":"u1/d2/g3","eventType":"LAST_WILL","timestamp":...,"topics":["g3/app-to-cloud/+"]}.
                    content.add("topics", topics);

                    String content1 = content.toString();
                    // QoS 0 means the broker delivers the will at most once, without
                    // acknowledgement.
                    AWSIotMqttQos qos = AWSIotMqttQos.QOS0;
                    lastWillAndTestament = new AWSIotMqttLastWillAndTestament(str2, content1, qos);
                }
                awsMQTTManager4.setMqttLastWillAndTestament(lastWillAndTestament);
            }

            // Setup does not connect, so the flag is cleared; ClientConsumer kind 2 sets it once
            // the connection stream is subscribed.
            this.client.connected = false;
            // A single Unit lets a following flatMap start the next stage.
            return Observable.just(Unit.INSTANCE);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

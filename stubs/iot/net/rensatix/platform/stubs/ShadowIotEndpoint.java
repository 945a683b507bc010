/*
 * Stand-in setting for the AWS IoT SDK under Robolectric: AWSIotMqttManager's connect with
 * credentials (the app's ConnectSetup/IotClient path) reaches this machine's broker (IotStandIn, the
 * setting rensatix.stubs.iot) instead of the IoT endpoint it was given (the locale answer's
 * iot_endpoint, port 443). It runs the SDK's own steps: the WebSocket URL signed with the Cognito
 * Identity credentials, the will, the Paho client, the SDK's mqttConnect and status callbacks; only
 * the signed URL's host is this machine, and the broker checks no signature, so it takes the path
 * /mqtt without the query. It also bridges a version gap: the served IoT library (2.15.2) reads the
 * clock offset as SDKGlobalConfiguration.getGlobalTimeOffset()I, which the core library the app
 * builds with (2.81.1) returns as a long, so the SDK's own connect thread ends in NoSuchMethodError.
 */
package net.rensatix.platform.stubs;

import com.amazonaws.SDKGlobalConfiguration;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttLastWillAndTestament;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(AWSIotMqttManager.class)
public class ShadowIotEndpoint {
    @RealObject
    private AWSIotMqttManager manager;

    @Implementation
    public void connect(AWSCredentialsProvider provider, AWSIotMqttClientStatusCallback callback) {
        if (provider == null) {
            throw new IllegalArgumentException("credentials provider cannot be null");
        }
        set("clientCredentialsProvider", provider);
        set("userStatusCallback", callback);
        if (!String.valueOf(get("connectionState")).equals("Disconnected")) {
            call("userConnectionCallback");
            return;
        }
        new Thread(() -> {
            try {
                Class<?> signerType = Class.forName("com.amazonaws.mobileconnectors.iot.AWSIotWebSocketUrlSigner");
                Constructor<?> make = signerType.getDeclaredConstructor(String.class);
                make.setAccessible(true);
                Object signer = make.newInstance("iotdata");
                set("signer", signer);
                String endpoint = get("endpoint") + ":443";
                set("isWebSocketClient", Boolean.TRUE);
                Method sign = signerType.getDeclaredMethod("getSignedUrl", String.class,
                        com.amazonaws.auth.AWSCredentials.class, long.class);
                sign.setAccessible(true);
                sign.invoke(signer, endpoint, provider.getCredentials(),
                        System.currentTimeMillis() - SDKGlobalConfiguration.getGlobalTimeOffset() * 1000L);
                MqttConnectOptions options = new MqttConnectOptions();
                options.setServerURIs(new String[] {"wss://" + IotStandIn.address() + "/mqtt"});
                AWSIotMqttLastWillAndTestament will = manager.getMqttLastWillAndTestament();
                if (will != null) {
                    options.setWill(will.getTopic(), will.getMessage().getBytes(), will.getQos().asInt(), false);
                }
                if (get("mqttClient") == null) {
                    set("mqttClient", new MqttAsyncClient("wss://" + endpoint, (String) get("mqttClientId"), new MemoryPersistence()));
                }
                Method connect = AWSIotMqttManager.class.getDeclaredMethod("mqttConnect", MqttConnectOptions.class);
                connect.setAccessible(true);
                connect.invoke(manager, options);
            } catch (Exception e) {
                Throwable cause = e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e;
                setDisconnected();
                try {
                    Method failed = AWSIotMqttManager.class.getDeclaredMethod("userConnectionCallback", Throwable.class);
                    failed.setAccessible(true);
                    failed.invoke(manager, cause);
                } catch (ReflectiveOperationException unreachable) {
                    throw new IllegalStateException(unreachable);
                }
            }
        }, "Mqtt Connect Thread").start();
    }

    private void setDisconnected() {
        Field state = field("connectionState");
        set("connectionState", Enum.valueOf(state.getType().asSubclass(Enum.class), "Disconnected"));
    }

    private Object get(String name) {
        try {
            return field(name).get(manager);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void set(String name, Object value) {
        try {
            field(name).set(manager, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void call(String name) {
        try {
            Method method = AWSIotMqttManager.class.getDeclaredMethod(name);
            method.setAccessible(true);
            method.invoke(manager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(String name) {
        try {
            Field field = AWSIotMqttManager.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }
}

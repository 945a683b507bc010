/*
 * Stand-in for AWS IoT, the app's live device channel (test class path only): a real MQTT broker
 * (Moquette) on this machine, at the address of the setting rensatix.stubs.iot (default
 * 127.0.0.1:18443). The app's AWS SDK connects over MQTT on secure WebSockets, as to AWS IoT
 * (ShadowIotEndpoint points the SDK's URL here); the broker serves TLS with a certificate made at
 * start, which only this JVM trusts (javax.net.ssl.trustStore). It records what reached it
 * (connections, subscriptions, what the app published) and lets a device stand-in or a test publish
 * on a topic as a device or the cloud would. It checks no signature and holds none of AWS's data.
 *
 * For device stand-ins: IotStandIn.publish(topic, payload) and IotStandIn.published(topic).
 */
package net.rensatix.platform.stubs;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectMessage;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

public final class IotStandIn {
    public static final String ADDRESS_PROPERTY = "rensatix.stubs.iot";

    private static Server broker;
    private static final List<String> connections = Collections.synchronizedList(new ArrayList<>());
    private static final List<String> subscriptions = Collections.synchronizedList(new ArrayList<>());
    private static final List<String[]> publishes = Collections.synchronizedList(new ArrayList<>());
    /** Device stand-ins that answer what the app publishes (topic, payload), called on the broker's thread. */
    private static final java.util.concurrent.CopyOnWriteArrayList<java.util.function.BiConsumer<String, String>> devices = new java.util.concurrent.CopyOnWriteArrayList<>();

    private IotStandIn() {
    }

    /** host:port of the broker (the setting rensatix.stubs.iot). */
    public static String address() {
        return System.getProperty(ADDRESS_PROPERTY, "127.0.0.1:18443");
    }

    /** Starts the broker once per JVM (a port served already: this JVM's broker, seen from another class loader). */
    public static synchronized void start() {
        if (broker != null) {
            return;
        }
        URI address = URI.create("wss://" + address());
        try {
            Path dir = Files.createTempDirectory("iot-stand-in");
            String password = UUID.randomUUID().toString();
            Path keys = dir.resolve("broker.p12");
            String host = address.getHost();
            String san = host.matches("[0-9.]+|.*:.*") ? "ip:" + host : "dns:" + host;
            Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "broker", "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "2",
                    "-dname", "CN=" + host, "-ext", "san=" + san, "-keystore", keys.toString(),
                    "-storetype", "PKCS12", "-storepass", password, "-keypass", password)
                    .redirectErrorStream(true).start();
            String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool: " + output);
            }

            Properties config = new Properties();
            config.setProperty("host", host);
            config.setProperty("port", "disabled");
            config.setProperty("websocket_port", "disabled");
            config.setProperty("secure_websocket_port", String.valueOf(address.getPort()));
            config.setProperty("jks_path", keys.toString());
            config.setProperty("key_store_type", "pkcs12");
            config.setProperty("key_store_password", password);
            config.setProperty("key_manager_password", password);
            config.setProperty("allow_anonymous", "true");
            config.setProperty("persistence_enabled", "false");
            config.setProperty("telemetry_enabled", "false");
            config.setProperty("data_path", dir.toString());
            Server server = new Server();
            try {
                server.startServer(new MemoryConfig(config), List.of(new Recorder()));
            } catch (RuntimeException e) {
                // the port is served already: by this JVM's broker, seen from another class loader
                server.stopServer();
                return;
            }
            trustInThisJvm(keys, password, dir.resolve("trust.p12"));
            broker = server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Publishes a message on a topic as a device or the cloud would (QoS 0: subscribers now get it). */
    public static void publish(String topic, String payload) {
        start();
        if (broker == null) {
            throw new IllegalStateException("the broker at " + address() + " was started from another class loader of this JVM");
        }
        broker.internalPublish(MqttMessageBuilders.publish().topicName(topic).qos(MqttQoS.AT_MOST_ONCE).retained(false)
                .payload(Unpooled.copiedBuffer(payload, StandardCharsets.UTF_8)).build(), "iot-stand-in");
    }

    /** Adds a device stand-in that hears each message the app publishes (once per device). */
    public static void listen(java.util.function.BiConsumer<String, String> device) {
        devices.addIfAbsent(device);
    }

    /** Stand-ins told of each topic filter the app subscribes to (the cloud sees who starts listening), on the broker's thread. */
    private static final java.util.concurrent.CopyOnWriteArrayList<java.util.function.Consumer<String>> subscribeListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Adds a stand-in told of each topic filter the app subscribes to (once per listener). */
    public static void onSubscribe(java.util.function.Consumer<String> listener) {
        subscribeListeners.addIfAbsent(listener);
    }

    /** What the app published on this topic, oldest first. */
    public static List<String> published(String topic) {
        List<String> found = new ArrayList<>();
        synchronized (publishes) {
            for (String[] message : publishes) {
                if (message[0].equals(topic)) {
                    found.add(message[1]);
                }
            }
        }
        return found;
    }

    /** The topic filters the app subscribed to, in order. */
    public static List<String> subscriptions() {
        synchronized (subscriptions) {
            return new ArrayList<>(subscriptions);
        }
    }

    /** The client ids that connected, in order. */
    public static List<String> connections() {
        synchronized (connections) {
            return new ArrayList<>(connections);
        }
    }

    /** Forgets what reached the broker (each test starts from none). */
    public static void clear() {
        connections.clear();
        subscriptions.clear();
        publishes.clear();
    }

    private static void trustInThisJvm(Path keys, String password, Path trust) throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keys)) {
            store.load(in, password.toCharArray());
        }
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("iot-stand-in", store.getCertificate("broker"));
        try (OutputStream out = Files.newOutputStream(trust)) {
            trusted.store(out, password.toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", trust.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", password);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    private static final class Recorder extends AbstractInterceptHandler {
        @Override
        public String getID() {
            return "iot-stand-in";
        }

        @Override
        public void onConnect(InterceptConnectMessage message) {
            connections.add(message.getClientID());
        }

        @Override
        public void onSubscribe(InterceptSubscribeMessage message) {
            subscriptions.add(message.getTopicFilter());
            for (java.util.function.Consumer<String> listener : subscribeListeners) {
                listener.accept(message.getTopicFilter());
            }
        }

        @Override
        public void onPublish(InterceptPublishMessage message) {
            if (!message.getClientID().equals("iot-stand-in")) {
                publishes.add(new String[] {message.getTopicName(), message.getPayload().toString(StandardCharsets.UTF_8)});
                for (java.util.function.BiConsumer<String, String> device : devices) {
                    device.accept(message.getTopicName(), message.getPayload().toString(StandardCharsets.UTF_8));
                }
            }
            super.onPublish(message);
        }

        @Override
        public void onSessionLoopError(Throwable error) {
            error.printStackTrace();
        }
    }
}

package app.mqtt2;

import java.util.Hashtable;

import org.eclipse.paho.client.mqttv3.MqttPersistable;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;

/**
 * A null tokens means not open, and store and remove then throw MqttPersistenceException. close only clears entries and
 * leaves the table usable.
 */
public final class MqttTokenTable implements AutoCloseable {
    public Hashtable tokens;

    public final void checkOpen() throws MqttPersistenceException {
        if (tokens == null) {
            throw new MqttPersistenceException(0);
        }
    }

    public final void storeToken(String id, MqttPersistable token) throws MqttPersistenceException {
        checkOpen();
        // Hashtable throws NullPointerException for a null id or token.
        tokens.put(id, token);
    }

    @Override
    public final void close() {
        Hashtable hashtable = tokens;
        if (hashtable != null) {
            hashtable.clear();
        }
    }

    public final void removeToken(String id) throws MqttPersistenceException {
        checkOpen();
        tokens.remove(id);
    }
}

package app.mqtt2;

import java.util.Hashtable;

import org.eclipse.paho.client.mqttv3.l_2;
import org.eclipse.paho.client.mqttv3.m_2;

/**
 * A null tokens means not open, and store and remove then throw m_2. close only clears entries and
 * leaves the table usable.
 */
public final class MqttTokenTable implements AutoCloseable {
    public Hashtable tokens;

    public final void checkOpen() throws m_2 {
        if (tokens == null) {
            throw new m_2(0);
        }
    }

    public final void storeToken(String id, l_2 token) throws m_2 {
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

    public final void removeToken(String id) throws m_2 {
        checkOpen();
        tokens.remove(id);
    }
}

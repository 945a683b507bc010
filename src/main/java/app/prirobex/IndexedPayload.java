/*
 * Holder pairing a BaseMqttActivity with an int index, both set once at construction.
 */
package app.prirobex;

import app.base2.BaseMqttActivity;

public final class IndexedPayload {
    public final int index;
    public final BaseMqttActivity payload;

    public IndexedPayload(BaseMqttActivity baseMqttActivity, int i) {
        this.index = i;
        this.payload = baseMqttActivity;
    }
}

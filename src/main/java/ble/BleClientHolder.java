/*
 * Holds one RxBleClient and offers it as a BleClientSource.
 */
package ble;

import com.polidea.rxandroidble3.RxBleClient;

public final class BleClientHolder implements BleClientSource {
    public final RxBleClient client;

    public BleClientHolder(RxBleClient client) {
        this.client = client;
    }
}

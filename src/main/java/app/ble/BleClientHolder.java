/*
 * Holds one RxBleClient in a static field that is null until some code assigns it.
 */
package app.ble;

import com.polidea.rxandroidble3.RxBleClient;

public final class BleClientHolder
{
    public static RxBleClient client = null;
}

package ble.lte.commands;

import java.util.HashMap;

import app.ble2.BeaconScanResult;
import device.BeaconData;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

/**
 * One stream step per kind: 16 records a scanned beacon in the map of last-seen beacons by MAC
 * address, 23 turns an error into the fallback value, 24 hands on the wrapped Single (so that a
 * retry subscribes to it again).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FlatMapFunction implements Function {
    public final int kind;
    public final Object target;

    public FlatMapFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 16: {
                BeaconScanResult result = (BeaconScanResult) value;
                BeaconData beacon = result.beacon;
                if (beacon != null) {
                    ((HashMap<String, BeaconData>) target).put(beacon.bleMacAddress, beacon);
                }
                return result;
            }
            case 23:
                return Single.just(target);
            case 24:
                return target;
            default:
                throw new IllegalArgumentException("No step for kind " + kind);
        }
    }
}

package ble.lte.commands;

import java.util.HashMap;

import app.ble2.BeaconScanResult;
import device.BeaconData;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

/**
 * One stream step per kind: 16 records a scanned beacon in the map of last-seen beacons by MAC
 * address, 17 pairs a connection with its discovered services, 18 hands that pair on once the
 * wanted service is found, 19 asks an LTE collar connection for a large MTU before the fence command, 20 pairs the session with its shared groups, 22 pairs the group id with the user's account, 23 turns an error into the fallback value, 24 hands on the wrapped Single (so that a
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
                // The map goes on: the scanner's collector (MapValuesCollector) takes maps from both its sources.
                return target;
            }
            case 17:
                // The services discovered on a connection (ScanResultMapper 10's discovery step),
                // paired with that connection for the request steps that follow.
                return new device.ConnectionResult((com.polidea.rxandroidble3.RxBleConnection) target,
                        (com.polidea.rxandroidble3.RxBleDeviceServices) value);
            case 18:
                // The wanted service is there (ServiceUuidMapper 1 looked it up): the connection and
                // its services go on to the request (CommandStep 2 takes the ConnectionResult).
                return Single.just(target);
            case 19: {
                // The step before the LTE fence command (ScanResultMapper kind 5): the fence frame is
                // some 300 bytes, so the connection is asked for the largest MTU first; a refused
                // request keeps the default. The connection itself is handed on.
                com.polidea.rxandroidble3.RxBleConnection connection = (com.polidea.rxandroidble3.RxBleConnection) value;
                return connection.requestMtu(517).onErrorReturnItem(0).map(mtu -> connection);
            }
            case 20:
                // The shared groups (MqttServiceFunction 0) paired with the session, for GroupOwnerMapper.
                return new kotlin.Pair(target, value);
            case 22:
                // The account check after the session's group id (extensions.flatMapSingleton): the
                // user's account is read, and the group id goes on paired with it.
                return ((app.devices.ApiServices) target).directoryService.getAccount().map(account -> new kotlin.Pair(value, account));
            case 23:
                return Single.just(target);
            case 27:
                // The door is connected (OnboardingSubscriber kind 1): ProvisioningConsumer's chain
                // (an index past 28) checks its keys and reads its firmware information, which keeps
                // the door's MAC and firmware for the provisioning that follows (getSession).
                return Single.create(emitter -> new app.auth2.ProvisioningConsumer(emitter, 29).accept(value));
            case 24:
                return target;
            default:
                throw new IllegalArgumentException("No step for kind " + kind);
        }
    }
}

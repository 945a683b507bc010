/*
 * Builds an RxJava scan stream from a ScanRequest. Request addresses are normalised to
 * colon-separated MAC form and become address filters, and the scan results then pass through
 * result filters and mappers before being combined with a 500 ms ticker. A single HashMap, created
 * once per scan call, is shared by the ticker mapper, the change filter, the map step, the
 * collector and the subscribe, dispose and complete hooks. The ScanPermissionCheck Completable
 * runs before any of this.
 */
package app.ble.scan;


import app.ble2.BeaconChangeFilter;
import app.ble2.BleManagerHolder;
import app.ble2.ClearMapTask;
import app.ble2.ErrorLogger;
import app.ble2.MapValuesCollector;
import app.ble2.NonEmptyScanFilter;
import app.ble2.ScanResultMapper;
import app.ble2.ScannerRepository;

import app.logging.Forest;

import app.util3.DeviceListCompanion;

import ble.lte.commands.CallbackHandler;
import ble.lte.commands.FlatMapFunction;
import ble.lte.commands.RequestFilter;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.polidea.rxandroidble3.scan.ScanFilter;
import com.polidea.rxandroidble3.scan.ScanResult;
import com.polidea.rxandroidble3.scan.ScanSettings;

import adapters.TaggedValue;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import scanning.BluetoothNotReadyError;
import scanning.InvalidAddressError;
import scanning.ScanRequest;

/**
 * Scan service to scan for bluetooth devices.
 */
public final class BleScanner {

    /**
     * Application context.
     */
    public final Context context;

    /**
     * Scanner repository holding the Rx scan client.
     */
    public final ScannerRepository scannerRepository;

    /**
     * Constructor that takes the application context and the scanner repository.
     *
     * @param context           the application context.
     * @param scannerRepository the scanner repository.
     */
    public BleScanner(final Context context, final ScannerRepository scannerRepository) {
        this.context = context;
        this.scannerRepository = scannerRepository;
    }

    /**
     * Perform a scan for BLUETOOTH LOW ENERGY (BLE) devices. The request's addresses are normalised to
     * MAC format and used as address filters; without addresses a single name filter is used.
     *
     * @param scanRequest the scan request object.
     * @return the scan stream produced by the transformer.
     */
    public final Observable scan(final ScanRequest scanRequest) {
        TaggedValue taggedValue = new TaggedValue(0, new ScanPermissionCheck(this.context));
        io.reactivex.rxjava3.core.Completable transformer = taggedValue;

        // The repository must be a BleManagerHolder, or this cast throws ClassCastException before
        // any stream is built.
        BleManagerHolder manager = (BleManagerHolder) this.scannerRepository;

        List addresses = scanRequest.addresses;

        ArrayList<String> macAddress = new ArrayList<>();

        for (Object item : addresses) {
            // Each element must be a String; any other type fails at this cast.
            String address = (String) item;
            Pattern macPattern = Pattern.compile("^([0-9a-fA-F][0-9a-fA-F]:){5}([0-9a-fA-F][0-9a-fA-F])$");
            String formatted;
            if (macPattern.matcher(address).matches()) {
                formatted = address;
            } else {
                // Insert a colon after every byte pair when the address has no separators.
                Pattern pairPattern = Pattern.compile(".{2}(?=.)");
                // For example, AABBCCDDEEFF becomes AA:BB:CC:DD:EE:FF, and the lookahead keeps a
                // colon from being added after the last pair.
                formatted = pairPattern.matcher(address).replaceAll("$0:");
            }
            Pattern checkPattern = Pattern.compile("^([0-9a-fA-F][0-9a-fA-F]:){5}([0-9a-fA-F][0-9a-fA-F])$");
            // This second check rejects input that the colon insertion cannot fix. For example,
            // AABBC becomes AA:BB:C, and dash-separated input gains extra colons, so both fail.
            if (!checkPattern.matcher(formatted).matches()) {
                formatted = null;
            }
            if (formatted == null) {
                Forest.warn("Invalid Mac Address: ".concat(address));
            } else {
                macAddress.add(formatted);
            }
        }

        Observable scanStream;
        // An error is returned only when addresses were given and none was valid. An empty list
        // scans with the name filter, and a partly valid list keeps its valid entries after a
        // warning for each invalid one.
        if (!addresses.isEmpty() && macAddress.isEmpty()) {
            scanStream = Observable.error(new InvalidAddressError(addresses));
        } else {
            HashMap beaconMap = new HashMap<>();
            Forest.debug("Scan Beacon with Settings: " + scanRequest);

            // combineLatest needs one item from each source, so emitting an empty map at once lets
            // the first beacon produce output without waiting for the first 500 ms tick.
            Observable ticker = Observable
                    .just(new HashMap())
                    .concatWith(Observable.interval(500L, TimeUnit.MILLISECONDS)
                            .flatMap(
                                    (io.reactivex.rxjava3.functions.Function) new ble.lte.commands.ScanResultMapper(7, scanRequest, beaconMap)));
            BluetoothAdapter bt = manager.getBluetoothManager().getAdapter();
            Observable<ScanResult> scanResults;
            // 12 is BluetoothAdapter.STATE_ON
            if (bt == null || !bt.isEnabled() || bt.getState() != 12) {
                // The error reaches the subscriber after the Completable finishes; it is not
                // thrown from scan.
                scanResults = Observable.error(BluetoothNotReadyError.INSTANCE);
            } else {
                // An extended request turns off legacy-only scanning.
                ScanSettings.Builder legacyBuilder = new ScanSettings.Builder().setLegacy(!scanRequest.extended);
                ScanSettings.Builder settingsBuilder = legacyBuilder.setScanMode(0).setCallbackType(1);
                ArrayList<ScanFilter> scanFilterList = new ArrayList<>();

                if (macAddress.isEmpty()) {
                    // This branch is reached only for an empty address list, since the all-invalid
                    // case already returned an error.
                    scanFilterList.add(new ScanFilter.Builder().setDeviceName(null).build());
                } else {
                    for (String element : macAddress) {
                        scanFilterList.add(new ScanFilter.Builder().setDeviceAddress(element).build());
                    }
                }

                ScanSettings settings = settingsBuilder.build();
                ScanFilter[] resultArray = scanFilterList.toArray(new ScanFilter[0]);
                ScanFilter[] scanFilters = Arrays.copyOf(resultArray, resultArray.length);
                scanResults = manager.getRxBleClient().scanBleDevices(settings, scanFilters);
            }

            Observable mapped = scanResults.filter(NonEmptyScanFilter.INSTANCE).map(ScanResultMapper.INSTANCE);

            Observable requested = mapped.filter(new RequestFilter(3, scanRequest));

            // The change filter sees each item before the map step, which also receives beaconMap.
            Observable changed = requested.filter(new BeaconChangeFilter(scanRequest, beaconMap));

            Observable beacons = changed.map(new FlatMapFunction(16, beaconMap));
            // combineLatest emits whenever either beacons or the ticker emits. beaconMap is
            // captured per scan call, so subscribing to the returned Observable again reuses that
            // same map.
            scanStream = Observable.combineLatest(beacons, ticker, new MapValuesCollector(manager, beaconMap))
                    .doOnError(ErrorLogger.INSTANCE).doOnSubscribe(new CallbackHandler(3, beaconMap))
                    .doOnDispose(new ClearMapTask(beaconMap, 0))
                    .doOnComplete(new ClearMapTask(beaconMap, 1));
        }
        // andThen subscribes to the scan stream only after the Completable completes; if the
        // Completable errors, the stream ends without scanning.
        return transformer.andThen(scanStream);
    }
}

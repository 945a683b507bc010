/*
 * Starts a filtered Bluetooth LE scan through the shared RxAndroidBle client and returns it as one
 * Observable chain. scanWithFilters first checks permissions and the client. It then builds a
 * ScanFilter set from the allowed device models and checks the adapter state. Next it chains
 * scanBleDevices, using settings from buildSettings, with timeouts, mapping and bookkeeping steps.
 * The discoveredIds list is created per call and passed to the ListCollector, ScanResultMapper,
 * GuardedSubscribe and ListClearAction steps. The final doFinally step hands it to
 * ListClearAction.
 */
package app.util3

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.ParcelUuid
import app.ble.BleClientHolder
import app.ble.ListClearAction
import app.ble.ListCollector
import androidx.core.content.ContextCompat
import app.devices.GuardedSubscribe
import scanning.BluetoothNotReadyError
import app.errors.LocationPermissionError
import app.ble.error.ScanNotStartedError
import ble.lte.commands.ScanResultMapper
import com.polidea.rxandroidble3.scan.ScanFilter
import com.polidea.rxandroidble3.scan.ScanResult
import com.polidea.rxandroidble3.scan.ScanSettings
import device.DeviceModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit

object BleScanner {

    /**
     * Builds low-latency settings with legacy-only advertising reports turned off.
     */
    private fun buildSettings(): ScanSettings {
        val builder = ScanSettings.Builder()
            .setLegacy(false)
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)

        // The callback type is only set on API 23+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
        }

        return builder.build()
    }

    fun scanWithFilters(
        context: Context,
        allowedDevices: List<DeviceModel>,
        timeoutMillis: Long?
    ): Observable<*> {

        // Below Android 12 (API S), scanning needs fine location, so a denied grant returns a
        // stream that fails with LocationPermissionError without starting a scan.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED
        ) {
            return Observable.error<ScanResult>(LocationPermissionError)
        }

        // Both the scan and the connect checks must pass; a failure reaches the subscriber as an
        // error signal and is not thrown.
        if (!(hasBluetoothScanPermission(context) && hasBluetoothConnectPermission(context))) {
            return Observable.error<ScanResult>(LocationPermissionError)
        }

        // Unlike the permission checks, a missing client throws ScanNotStartedError at call time,
        // before any Observable exists.
        val client = BleClientHolder.client ?: throw ScanNotStartedError.INSTANCE

        val systemService = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // One mutable list per call; after observeOn, the mapper and the later collector touch it
        // from computation threads.
        val discoveredIds = ArrayList<String>()

        // Build filters
        val scanFilter = ArrayList<ScanFilter>()
        // Each model can add several filters, and a result is delivered when it matches any filter
        // in the set.
        allowedDevices.forEach { device ->
            if (device.prefix == "-1") {
                // Models whose prefix is exactly "-1" are also matched by advertised device name.
                scanFilter += ScanFilter.Builder().setDeviceName(device.deviceName).build()
            }
            if (device.allowedServices.isEmpty()) {
                scanFilter += ScanFilter.Builder().setDeviceName(null).build()
            }
            // UUID.fromString throws IllegalArgumentException on a malformed id, which escapes
            // scanWithFilters as an exception and not as a stream error.
            device.allowedServices.forEach { serviceId ->
                scanFilter += ScanFilter.Builder()
                    .setServiceUuid(ParcelUuid(UUID.fromString(serviceId)))
                    .build()
            }
        }

        val adapter = systemService.adapter

        // Scanning only starts when the adapter is switched on
        val scanSource: Observable<ScanResult> =
            if (adapter != null && adapter.isEnabled && adapter.state == BluetoothAdapter.STATE_ON) {
                client.scanBleDevices(buildSettings(), *scanFilter.toTypedArray())
            } else {
                // A null adapter, a disabled one, or one not yet in STATE_ON all yield
                // BluetoothNotReadyError, emitted to the subscriber.
                Observable.error(BluetoothNotReadyError.INSTANCE)
            }

        // Overall discovery window: the scan ends normally after 10 s without a result
        val sharedScan = scanSource
            .timeout(10_000L, TimeUnit.MILLISECONDS, Observable.empty())
            .doOnSubscribe(ListCollector(discoveredIds, 0))
            .observeOn(Schedulers.computation())
            .flatMap(ScanResultMapper(1, allowedDevices, discoveredIds) as io.reactivex.rxjava3.functions.Function<ScanResult, ObservableSource<Any>>)
            .doOnEach(ListCollector(discoveredIds, 1))

        // Optional overall timeout
        val guardedScan = sharedScan
            .let { stream ->
                if (timeoutMillis != null) {
                    // RxJava's timeout restarts its timer after every item. It fires only when
                    // timeoutMillis pass without an item, and the stream then continues with the
                    // GuardedSubscribe source instead of failing.
                    stream.timeout(
                        timeoutMillis,
                        TimeUnit.MILLISECONDS,
                        GuardedSubscribe(4, discoveredIds)
                    )
                } else stream
            }

        // doFinally runs once on completion, error or disposal, so ListClearAction is reached on
        // every exit path.
        val scanFlow = guardedScan
            .doFinally(ListClearAction(discoveredIds, 0))

        // Permission, client and adapter checks ran when scanWithFilters was called, not at
        // subscription, so a later subscriber gets that earlier outcome.
        return scanFlow
    }
}

// Part of the replacement for RxAndroidBle 3 (the library is not served): RxBleConnection on
// Android's BluetoothGatt. GATT operations run one at a time; each waits for its callback.
package com.polidea.rxandroidble3.internal.connection;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.os.Build;
import android.util.Log;

import com.polidea.rxandroidble3.RxBleClient;
import com.polidea.rxandroidble3.RxBleConnection;
import com.polidea.rxandroidble3.RxBleDeviceServices;
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException;
import com.polidea.rxandroidble3.internal.operations.ServiceDiscoveryOperation;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RxBleConnectionImpl implements RxBleConnection {
    static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    static final int SERVICES = 0, READ = 1, WRITE = 2, CHANGED = 3, DESCRIPTOR = 4, MTU = 5;
    /**
     * Every GATT call gets this fixed 30 s limit, and the Timeout given to establishConnection is
     * never used for it; in RxAndroidBle that Timeout is the per-operation timeout.
     */
    static final long OPERATION_TIMEOUT_SECONDS = 30L;

    /** One GATT callback, as an event that the waiting operation picks out by type and UUID. */
    static final class GattEvent {
        final int type;
        final UUID uuid;
        final byte[] value;
        final int status;

        GattEvent(int type, UUID uuid, byte[] value, int status) {
            this.type = type;
            this.uuid = uuid;
            this.value = value;
            this.status = status;
        }
    }

    private final BluetoothDevice device;
    private final ObservableEmitter<RxBleConnection> emitter;
    private final BehaviorSubject<RxBleConnectionState> state;
    private final Subject<GattEvent> events = PublishSubject.<GattEvent>create().toSerialized();
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean busy;
    private boolean closed;
    private volatile BluetoothGatt gatt;
    private volatile RxBleDeviceServices services;

    final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            attach(g);
            RxBleClient.log(Log.DEBUG, device.getAddress() + " connection state " + newState + " status " + status);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                state.onNext(RxBleConnectionState.CONNECTED);
                emitter.onNext(RxBleConnectionImpl.this);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                BleDisconnectedException error = new BleDisconnectedException(device.getAddress(), status);
                events.onError(error);
                emitter.tryOnError(error);
                close();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            events.onNext(new GattEvent(SERVICES, null, null, status));
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            events.onNext(new GattEvent(READ, characteristic.getUuid(), characteristic.getValue(), status));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            events.onNext(new GattEvent(READ, characteristic.getUuid(), value, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            events.onNext(new GattEvent(WRITE, characteristic.getUuid(), null, status));
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            events.onNext(new GattEvent(CHANGED, characteristic.getUuid(), characteristic.getValue(), BluetoothGatt.GATT_SUCCESS));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            events.onNext(new GattEvent(CHANGED, characteristic.getUuid(), value, BluetoothGatt.GATT_SUCCESS));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            events.onNext(new GattEvent(DESCRIPTOR, descriptor.getCharacteristic().getUuid(), null, status));
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            events.onNext(new GattEvent(MTU, null, new byte[] {(byte) (mtu >> 8), (byte) mtu}, status));
        }
    };

    RxBleConnectionImpl(BluetoothDevice device, ObservableEmitter<RxBleConnection> emitter, BehaviorSubject<RxBleConnectionState> state) {
        this.device = device;
        this.emitter = emitter;
        this.state = state;
    }

    void attach(BluetoothGatt g) {
        if (g != null) {
            gatt = g;
        }
    }

    /** Disconnects and releases the gatt; runs once, on dispose or after the link is lost. */
    synchronized void close() {
        if (closed) {
            return;
        }
        closed = true;
        state.onNext(RxBleConnectionState.DISCONNECTING);
        BluetoothGatt g = gatt;
        if (g != null) {
            try {
                g.disconnect();
                g.close();
            } catch (SecurityException e) {
                RxBleClient.log(Log.WARN, "Closing " + device.getAddress() + ": " + e);
            }
        }
        state.onNext(RxBleConnectionState.DISCONNECTED);
    }

    @Override
    public Single<RxBleDeviceServices> discoverServices() {
        return Single.defer(() -> {
            RxBleDeviceServices known = services;
            if (known != null) {
                return Single.just(known);
            }
            // Discovery uses the 30 s operation limit and then the 5 s fallback; RxAndroidBle's
            // discoverServices() defaults to 20 s.
            return operation(SERVICES, null, () -> gatt.discoverServices(), event -> new RxBleDeviceServices(gatt.getServices()))
                    .onErrorResumeNext(error -> error instanceof TimeoutException
                            ? ServiceDiscoveryOperation.b(gatt, Schedulers.computation())
                            : Single.error(error))
                    .doOnSuccess(found -> services = found);
        });
    }

    @Override
    public Single<byte[]> readCharacteristic(UUID characteristicUuid) {
        return discoverServices()
                .flatMap(found -> found.getCharacteristic(characteristicUuid))
                .flatMap(characteristic -> operation(READ, characteristicUuid, () -> gatt.readCharacteristic(characteristic), event -> event.value))
                .doOnSuccess(value -> logValue("Read", characteristicUuid, value));
    }

    @Override
    @SuppressWarnings("deprecation")
    public Single<byte[]> writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] data) {
        return operation(WRITE, characteristic.getUuid(), () -> {
            logValue("Write", characteristic.getUuid(), data);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return gatt.writeCharacteristic(characteristic, data, characteristic.getWriteType()) == BluetoothStatusCodes.SUCCESS;
            }
            characteristic.setValue(data);
            return gatt.writeCharacteristic(characteristic);
        }, event -> data);
    }

    @Override
    public Observable<Observable<byte[]>> setupNotification(UUID characteristicUuid) {
        return discoverServices()
                .flatMap(found -> found.getCharacteristic(characteristicUuid))
                .flatMapObservable(characteristic -> {
                    Observable<byte[]> values = events
                            .filter(event -> event.type == CHANGED && characteristicUuid.equals(event.uuid))
                            .map(event -> event.value);
                    return setNotification(characteristic, true)
                            .andThen(Observable.just(values).concatWith(Observable.never()))
                            .doFinally(() -> {
                                if (state.getValue() == RxBleConnectionState.CONNECTED) {
                                    setNotification(characteristic, false).onErrorComplete().subscribe();
                                }
                            });
                });
    }

    @Override
    public Single<Integer> requestMtu(int mtu) {
        return operation(MTU, null, () -> gatt.requestMtu(mtu), event -> ((event.value[0] & 0xff) << 8) | (event.value[1] & 0xff));
    }

    /** Turns notifications (or indications, where the characteristic only indicates) on or off. */
    @SuppressWarnings("deprecation")
    private Completable setNotification(BluetoothGattCharacteristic characteristic, boolean enable) {
        return Single.defer(() -> {
            if (!gatt.setCharacteristicNotification(characteristic, enable)) {
                return Single.error(new IllegalStateException("Notification setup failed for " + characteristic.getUuid()));
            }
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            // Without a client configuration descriptor this stub enables the notification with no
            // descriptor write and completes; RxAndroidBle fails with
            // BleCannotSetCharacteristicNotificationException.
            if (descriptor == null) {
                return Single.just(characteristic);
            }
            // For an indicate-only characteristic this stub writes the indication value;
            // RxAndroidBle's setupNotification writes the notification value and offers
            // setupIndication for indications.
            boolean indicateOnly = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0
                    && (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0;
            byte[] value = !enable ? BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                    : indicateOnly ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
            return operation(DESCRIPTOR, characteristic.getUuid(), () -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    return gatt.writeDescriptor(descriptor, value) == BluetoothStatusCodes.SUCCESS;
                }
                descriptor.setValue(value);
                return gatt.writeDescriptor(descriptor);
            }, event -> characteristic);
        }).ignoreElement();
    }

    /**
     * Queues one GATT call: start issues it, the result comes from the first matching callback.
     * A failed start, a non-success status, a lost link or 30 s without answer end it with an error.
     */
    private <T> Single<T> operation(int type, UUID uuid, Supplier<Boolean> start, Function<GattEvent, T> result) {
        Single<GattEvent> answer = Single.create(emitter -> {
            emitter.setDisposable(events
                    .filter(event -> event.type == type && (uuid == null || uuid.equals(event.uuid)))
                    .firstOrError()
                    .subscribe(emitter::onSuccess, emitter::tryOnError));
            if (gatt == null || !start.get()) {
                // A GATT call that cannot start gives IllegalStateException here; RxAndroidBle
                // uses BleGattCannotStartException.
                emitter.tryOnError(new IllegalStateException("GATT operation " + type + " could not start on " + device.getAddress()));
            }
        });
        // On timeout this stub emits TimeoutException, where RxAndroidBle emits
        // BleGattCallbackTimeoutException.
        return queued(answer.timeout(OPERATION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .flatMap(event -> event.status == BluetoothGatt.GATT_SUCCESS
                        ? Single.just(result.apply(event))
                        : Single.<T>error(new IllegalStateException("GATT operation " + type + " failed with status " + event.status))));
    }

    private <T> Single<T> queued(Single<T> operation) {
        return Single.create(emitter -> {
            Runnable task = () -> {
                if (emitter.isDisposed()) {
                    next();
                    return;
                }
                emitter.setDisposable(operation.doFinally(this::next).subscribe(emitter::onSuccess, emitter::tryOnError));
            };
            boolean runNow;
            synchronized (queue) {
                runNow = !busy;
                if (busy) {
                    queue.add(task);
                } else {
                    busy = true;
                }
            }
            if (runNow) {
                task.run();
            }
        });
    }

    private void next() {
        Runnable task;
        synchronized (queue) {
            task = queue.poll();
            if (task == null) {
                busy = false;
                return;
            }
        }
        task.run();
    }

    private void logValue(String what, UUID uuid, byte[] value) {
        if (RxBleClient.logsAttributeValuesEnabled()) {
            RxBleClient.log(Log.VERBOSE, what + " " + uuid + " " + Arrays.toString(value));
        }
    }
}

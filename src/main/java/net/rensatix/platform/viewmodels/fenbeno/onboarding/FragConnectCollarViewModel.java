/*
 * Runs the collar connect step on top of the scan view model. Once the scan finds a collar,
 * connect ends the scan. connectProduct then loads the product's local data, either from a stored
 * migrated product or from the service, and afterwards runs the caller's provisioning step.
 * validatePin sends a four-character PIN over the shared BLE connection. The product, device and
 * PIN fields are plain state that the screen sets and reads, and onCleared drops all of it.
 */
package net.rensatix.platform.viewmodels.fenbeno.onboarding;

import collections.ArrayUtils;
import app.collections.CollectionHelper;


import app.devices.ProvisioningUseCase;

import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.MutableLiveData;
import app.util3.AppUtilsKt2;


import app.devices.FenbeNoRepository;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;


import java.nio.ByteBuffer;
import java.util.ArrayList;

import app.zallelia.util.ScanErrorLogger;

import net.rensatix.platform.data.models.fenbeno.PsSDTMigratedProduct;
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct;
import net.rensatix.platform.data.models.fenbeno.PsSDTProductLocalData;

import ble.callback.BleConnection;

import blestate.BleConnectionHolder;

import app.ble.connection.TaskRunnable;

import ble.lte.commands.CallbackHandler;

import app.connection3.ByteSequences;

import app.events.SingleLiveEvent;

import app.functional.Supplier;

import app.scheduler.handler.SchedulerHolder;

import app.rx.SharedStreams;

public final class FragConnectCollarViewModel extends PsSdtScanViewModel {

    public PsSDTProduct product;

    /**
     * Goes up on every validatePin call, rejected PINs included, and is never reset here.
     */
    public int attemptCount;

    public String pin;

    public BluetoothDevice device;

    /**
     * Taken from BleConnectionHolder when the view model is built, so it may be null; each use
     * checks for that.
     */
    public final BleConnection bleManager;

    public final SingleLiveEvent<Integer> pinCodec;

    /**
     * One LiveData shared with state and productResult, so a value set under one name is seen
     * under all three.
     */
    public final MutableLiveData<PsSDTProductLocalData> mutableState;

    public final MutableLiveData<PsSDTProductLocalData> state;

    /** The same LiveData as state, under the name the connect screen sets when it has no product. */
    public final MutableLiveData<PsSDTProductLocalData> productResult;

    /** The collar found by the scan, under the names the connect screen uses (the device field). */
    public final BluetoothDevice getPsLiiBle() {
        return device;
    }

    public final void setPsLiiBle(BluetoothDevice device) {
        this.device = device;
    }

    public final BluetoothDevice getBluetoothDevice() {
        return device;
    }

    public final void setBluetoothDevice(BluetoothDevice device) {
        this.device = device;
    }

    /** The product being connected, under the name the connect screen uses (the product field). */
    public final PsSDTProduct getPsLiiProduct() {
        return product;
    }

    public final void setPsLiiProduct(PsSDTProduct product) {
        this.product = product;
    }

    /** The PIN entered so far (the pin field). */
    public final String getCurrentPin() {
        return pin;
    }

    /** The scan has found the collar: the running scan is ended before the link to it is opened. */
    public final void connect() {
        // The scan delay timer is disposed first so it cannot fire after the collar is found;
        // clearScanState then empties the found list and stops the scan itself.
        Disposable scan = getScanTimer();
        if (scan != null) {
            scan.dispose();
        }
        clearScanState();
    }

    /** Drops the found collar and closes the link to it, if one is open. */
    public final void disconnectFromDevice() {
        // The device is forgotten even when no link is open; close runs only if the shared
        // connection exists.
        device = null;
        if (bleManager != null) {
            bleManager.close();
        }
    }

    public FragConnectCollarViewModel(ProvisioningUseCase psRepoProvisioning) {
        super(psRepoProvisioning);
        bleManager = BleConnectionHolder.connection;
        pinCodec = new SingleLiveEvent<>();
        MutableLiveData<PsSDTProductLocalData> mutableLiveData = new MutableLiveData<>();

        mutableState = mutableLiveData;
        state = mutableLiveData;
        productResult = mutableLiveData;

    }

    @Override
    public final void onCleared() {
        // The scan is stopped and the fields are dropped after the base class has cleared its own
        // state.
        super.onCleared();
        clearScanState();
        pin = null;
        device = null;
        product = null;
        mutableState.setValue(null);
    }

    public final void connectProduct(PsSDTProduct sdtProduct, boolean skipServerCall, Supplier provisionProduct) {
        // A stored migrated product lets the server call be skipped only when skipServerCall is
        // also set; otherwise the product is fetched even if one is stored.
        PsSDTMigratedProduct migratedProduct = AppUtilsKt2.loadMigratedProduct();
        if (migratedProduct != null && skipServerCall) {
            // postValue hands the value to the main thread later, so observers may see it after
            // provisionProduct has already run.
            mutableState.postValue(migratedProduct.getLocalData());
            provisionProduct.invoke();
            return;
        }

        String string = sdtProduct.getThingName();
        TaskRunnable uiEventCallback = new TaskRunnable(11, provisionProduct);
        CallbackHandler callbackHandler = new CallbackHandler(19, this);
        ScanErrorLogger errorLogger = ScanErrorLogger.INSTANCE;

        // Results are delivered on the main thread, the request itself runs on the io scheduler.
        // Provisioning runs once the request ends, whether it succeeded or failed.
        Disposable disposable = FenbeNoRepository.createService().getProduct(string)
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeOn(Schedulers.io())
                .doFinally(uiEventCallback)
                .subscribe(callbackHandler, errorLogger);
        // Kept in disposables so the request stops when the view model is cleared.
        disposables.add(disposable);
    }

    /** The PIN the dialog submits (validatePin). */
    public final boolean submitPin(String pin, boolean useNormalMode) {
        return validatePin(pin, useNormalMode);
    }

    public final boolean validatePin(String pin, boolean useNormalMode) {
        // Counted before any check, so a PIN of the wrong length still counts as an attempt.
        attemptCount++;
        // Only a four-character PIN passes; false means nothing was stored or sent.
        if (pin.length() == 0 || pin.length() != 4) {
            return false;
        }

        // Stored before the link is checked, so getCurrentPin returns it and the method returns
        // true even when no connection exists.
        this.pin = pin;

        BleConnection bleConnection = bleManager;
        if (bleConnection != null) {
            if (useNormalMode) {
                if (pin.length() == 4) {
                    bleConnection.lastNotifyValue = pin;
                    ArrayList arrayList = new ArrayList();
                    int index = 0;

                    while (true) {
                        index++;
                        // Each char is cast to a byte, keeping its low eight bits; the digits '0'
                        // to '9' become 48 to 57.
                        arrayList.add(Byte.valueOf((byte) pin.charAt(index - 1)));
                        if (index >= 4) {
                            byte[] pinBytes = CollectionHelper.toByteArray(arrayList);

                            // Sums the four bytes as signed values; for "1234" that is 49+50+51+52
                            // = 202.
                            int b2b3Sum = 0;

                            for (int i = 0; i < pinBytes.length; ++i) {
                                b2b3Sum += pinBytes[i];
                            }

                            // Payload: the four PIN bytes followed by the low two bytes of their sum.
                            ByteBuffer byteBuffer = ByteBuffer.allocate(4);
                            // putInt writes the sum big-endian, so bytes 2 and 3 hold its low 16
                            // bits; 202 gives 0x00 0x00 0x00 0xCA, and the checksum is 0x00 0xCA.
                            byteBuffer.putInt(b2b3Sum);
                            byte[] fullByteArray = byteBuffer.array();
                            final byte[] checksumForResponse = new byte[] { fullByteArray[2], fullByteArray[3] };

                            ArrayList response = new ArrayList();
                            index = 0;

                            do {
                                index++;
                                response.add(Byte.valueOf(pinBytes[index - 1]));
                            } while (index < 4);

                            index = 0;

                            // Runs twice, for indexes 0 and 1, because the test index <= 1 comes
                            // after the increment.
                            do {
                                index++;
                                response.add(Byte.valueOf(checksumForResponse[index - 1]));

                            } while (index <= 1);

                            byte[] responseBytes = CollectionHelper.toByteArray(response);
                            // The six bytes follow the fixed prefix byteSeqSeven; for "1234" they
                            // are 49 50 51 52 0 202.
                            bleConnection.sendCommand(ArrayUtils.concat(ByteSequences.byteSeqSeven, responseBytes));
                            break;
                        }
                    }
                }
            } else {
                // Outside normal mode, the connection's own sendPin takes the PIN string, and no
                // checksum is built here.
                bleConnection.sendPin(pin);
            }
        }

        // True means the PIN had four characters, not that the collar accepted it.
        return true;
    }
}

/*
 * Holds the state of one training collar product for the onboarding and dashboard screens. It
 * scans for collars, registers a found collar with the server, loads a product either from a
 * stored migration or from the repository, and saves settings or a new MAC address back. Battery
 * readings arrive through BleEventSink and are sent to the server. The product, local data and
 * battery level live in shared LiveData fields that several public names alias, and every
 * request's Disposable goes into the inherited disposables. The constructor registers with
 * BleEventBus and onCleared unregisters it, so events reach only a live view model.
 */
package net.rensatix.platform.viewmodels.fenbeno;

import kotlin.collections.EmptyList;

import app.prefs.AppPreferences;

import kotlin.jvm.functions.Function1;

import app.functional.Supplier;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import app.devices.FenbeNoRepository;

import app.cradle.state.ProvisioningHandler;

import io.reactivex.rxjava3.disposables.Disposable;

import ble3.BleEvent;

import ble3.BleEventSink;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import app.fenbeno.items.ItemType;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

import app.util3.DeviceListCompanion;

import app.auth2.ResultDispatcher;

import app.rensatix.actions.ViewActionLambda;
import app.rensatix.actions.SdtProductResultHandler;
import app.rensatix.actions.SdtErrorHandler;
import app.rensatix.actions.ProductResponseConsumer;

import app.schedule.ui.ActionConsumer;

import callbacks.AppContextHolder;

import app.scheduler.handler.SchedulerHolder;

import app.rx.SharedStreams;

import app.logging.Forest;

import events.BleEventBus;
import app.ble.BleManager;
import device.DeviceModel;
import app.events.SingleLiveEvent;
import app.devices.ProvisioningUseCase;
import com.polidea.rxandroidble3.scan.ScanResult;
import io.reactivex.rxjava3.schedulers.Schedulers;

import onboarding3.ProvisioningConsumer;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import net.rensatix.platform.api.services.PsApiFenbeNoService;
import net.rensatix.platform.data.models.fenbeno.PsSDTMigratedProduct;
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct;
import net.rensatix.platform.data.models.fenbeno.SDTCorrectionType;
import net.rensatix.platform.data.models.fenbeno.PsSDTProductLocalData;

/**
 * Receives BLE events only for the types getEventTypes returns, once the constructor has
 * registered it with the bus.
 */
public final class PsSDTProductViewModel extends SDTProductBaseViewModel implements BleEventSink {
    public BluetoothDevice bluetoothDevice;
    public String serialNumber;
    public String pin;
    public boolean migrated;
    /**
     * Each field paired with a "Data" field is the same object, so a value set through one name is
     * seen through the other.
     */
    public final MutableLiveData migratedProductsData = new MutableLiveData();
    public final MutableLiveData migratedProducts = this.migratedProductsData;
    public final MutableLiveData batteryLevelData = new MutableLiveData();
    public final MutableLiveData batteryLevel = this.batteryLevelData;
    public final MutableLiveData pendingStatusData = new MutableLiveData();
    public final MutableLiveData pendingStatus = this.pendingStatusData;
    /**
     * Whether the collar found is the product being connected: the onboarding screen sets false
     * when the serial number does not match, and true (pendingStatus) once it does.
     */
    public final MutableLiveData<Boolean> onboardingState = this.pendingStatusData;
    /**
     * Also pendingStatusData, so it always holds the same value as onboardingState and
     * pendingStatus.
     */
    public final MutableLiveData<Boolean> serialNumberValid = this.pendingStatusData;
    /** The names the onboarding and dashboard screens use for the selected product and its local data. */
    public final MutableLiveData<PsSDTProduct> sdtProduct = this.selectedProductData;
    /**
     * Both names refer to the base class's productListData, which saveLocalProduct and
     * fetchProduct fill with local data rather than a list.
     */
    public final MutableLiveData<PsSDTProductLocalData> localData = this.productListData;
    public final MutableLiveData<PsSDTProductLocalData> selectedProductLocalData = this.productListData;
    /**
     * Bound to the main looper; onCleared removes all of its pending callbacks so none run after
     * the view model is cleared.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The same Handler as mainHandler, so its posts are cleared by onCleared too.
     */
    public final Handler timeoutHandler = this.mainHandler;

    /** The PIN of the collar being connected (the pin field), under the name the onboarding resets. */
    public final String getSimulatedPin() {
        return pin;
    }

    public final void setSimulatedPin(String pin) {
        this.pin = pin;
    }

    /** The collar found by the scan (the bluetoothDevice field). */
    public final BluetoothDevice getDevice() {
        return bluetoothDevice;
    }

    public final void setDevice(BluetoothDevice device) {
        this.bluetoothDevice = device;
    }

    /** Registers the found collar as a product (registerProduct); onComplete runs when that ends. */
    public final void connectAndOnboard(BluetoothDevice device, String serialNumber, String pin, boolean isAutoConnect, boolean hardwareReset, kotlin.jvm.functions.Function0 onComplete) {
        // Wraps the Kotlin Function0 in a Supplier lambda so it matches registerProduct's callback
        // type.
        registerProduct(device, serialNumber, pin, isAutoConnect, hardwareReset, () -> onComplete.invoke());
    }

    public final void registerBLEProduct(BluetoothDevice device, String serialNumber, String pin, boolean isAutoConnect, boolean hardwareReset, kotlin.jvm.functions.Function0 onComplete) {
        connectAndOnboard(device, serialNumber, pin, isAutoConnect, hardwareReset, onComplete);
    }

    /** Errors of the collar scan, shown by the onboarding screen as a dialog. */
    public final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    /** Whether Bluetooth is on (bluetoothState), under the name the onboarding screen observes. */
    public final SingleLiveEvent bluetoothEnabledAlias = this.bluetoothStateEvent;
    /** True while the connected collar is being bound to the product (the dashboard's loading overlay). */
    public final MutableLiveData<Boolean> dataRepo = new MutableLiveData<>();

    /**
     * Scans for training collars (permissions granted); each collar found is handed to the screens
     * registered with BleManager, a failed scan posts its message to errorMessage.
     */
    public final void scanForCollar(Context context) {
        // The scan is limited to the FENBENO model and runs on the io scheduler; String.valueOf
        // turns a null error message into the text "null" instead of passing null to errorMessage.
        Disposable disposable = ProvisioningUseCase.queryWithTimeout(context, java.util.Collections.singletonList(DeviceModel.FENBENO), 10000L)
                .subscribeOn(Schedulers.io()).observeOn(SchedulerHolder.getScheduler())
                .subscribe(result -> BleManager.getInstance().notifyDevice(((ScanResult) result).getBleDevice().getBluetoothDevice()),
                        error -> errorMessage.setValue(String.valueOf(((Throwable) error).getMessage())));
        // Kept in disposables so clearing the view model disposes a scan that is still running.
        DisposableKt.addTo(disposable, this.disposables);
    }

    /**
     * Binds the collar just connected to the selected product: a new MAC address is saved on the
     * product, and the product's local data (PIN, setup finished) is kept under its thing name.
     */
    public final void updateProductConnection(PsSDTProduct product, PsSDTProductLocalData localData, String serialNumber, String macAddress) {
        // Local data is saved before the MAC check, so it is stored even when the address has not
        // changed.
        if (localData != null) {
            saveLocalProduct(product.getThingName(), localData.getPin(), localData.getSettingsFinishSetup());
        }
        // A null or unchanged address sends nothing; for example, a product with MAC "AA" and
        // macAddress "AA" skips the update, and dataRepo is left as it was.
        if (macAddress != null && !macAddress.equals(product.getMacAddress())) {
            product.setMacAddress(macAddress);
            // Set before the request and set back to false only inside updateProduct's callback,
            // so the overlay stays up until that callback runs.
            dataRepo.setValue(Boolean.TRUE);
            updateProduct(product, result -> {
                dataRepo.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /** The Bluetooth error screen's "turn on" answer: Bluetooth is switched on (enableBluetooth). */
    public final void onSecondaryClick(Context context) {
        enableBluetooth(context);
    }

    /**
     * Saves the collar's button layout (left-handed when isLeft) on the selected product; thingName
     * and itemType name the product and the settings row that asked.
     */
    public final void updateOrientation(boolean isLeft, String thingName, ItemType itemType) {
        // With no selected product nothing is saved; thingName and itemType are not read.
        PsSDTProduct product = selectedProductData.getValue();
        if (product != null) {
            product.setOrientationLeft(isLeft);
            updateProduct(product, result -> kotlin.Unit.INSTANCE);
        }
    }

    /** The preference that records that the tutorial of a correction type was seen. */
    public final String getCorrectionTypePrefKey(SDTCorrectionType type) {
        return DeviceListCompanion.correctionTypePrefKey(type);
    }

    /** Loads the product of thingName (fetchProduct), under the name the dashboard uses. */
    public final void loadSDTProduct(String thingName, boolean isMigrated, boolean retryOffline) {
        fetchProduct(thingName, isMigrated, retryOffline);
    }

    public PsSDTProductViewModel() {
        // Paired with the unregister call in onCleared.
        BleEventBus.instance.register(this);
    }

    // Bit 4 of the mask selects the default value for retryOffline.
    public static void fetchProduct$default(PsSDTProductViewModel model, String thingName, boolean retryOffline, int mask) {
        if ((mask & 4) != 0) {
            retryOffline = false;
        }

        // isMigrated is always false here, so a stored migrated product is ignored and the
        // repository is queried.
        model.fetchProduct(thingName, false, retryOffline);
    }

    public final void fetchRemoteProduct(String thingName, Function1 onComplete) {
        // Throws on a null thingName before any request is made.
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        // Queries the service directly rather than productRepository; both the success and the
        // error handler receive onComplete.
        Disposable disposable = FenbeNoRepository.createService().getProduct(thingName).observeOn(SchedulerHolder.getScheduler()).subscribeOn(SharedStreams.threeSecondStream).subscribe(new AppContextHolder(1, onComplete), new ResultDispatcher(this, thingName, onComplete, 15));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        DisposableKt.addTo(disposable, this.disposables);
    }

    public final void registerProduct(BluetoothDevice device, String serialNumber, String pin, boolean isAutoConnect, boolean hardwareReset, Supplier onComplete) {
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(serialNumber, "serialNumber");
        // The fallback step: it runs directly when the device has no address, and through
        // ActionConsumer when the create request fails.
        ViewActionLambda partialAction = new ViewActionLambda(onComplete, hardwareReset, this);
        String macString = device.getAddress();
        if (macString == null) {
            // No address means no server request; the fallback step runs in its place.
            partialAction.get();
        } else {
            // Builds the same "s-" key as storeLocalData, so serial "1234" gives "s-1234" on both
            // the server product and the local data.
            String thingName = String.format(Locale.getDefault(), "s-%s", Arrays.copyOf(new Object[]{serialNumber}, 1));
            PsApiFenbeNoService smartDogService = FenbeNoRepository.createService();
            JsonObject product = new JsonObject();
            product.addProperty("thingName", thingName);
            product.addProperty("macAddress", macString);
            // A new product starts with a reported battery level of 0 until the first reading is
            // sent from dispatchEvent.
            product.addProperty("lastReportedBatteryLevel", (Number) 0);
            // On success ProductResponseConsumer gets the thing name, PIN, flags and the fallback
            // step to go on with the onboarding.
            Disposable disposable = smartDogService.createProduct(product).subscribeOn(SharedStreams.threeSecondStream).observeOn(SchedulerHolder.getScheduler()).subscribe(new ProductResponseConsumer(this, thingName, pin, onComplete, hardwareReset, isAutoConnect, partialAction), new ActionConsumer(partialAction, 5));
            Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
            DisposableKt.addTo(disposable, this.disposables);
        }
    }

    public final void fetchProduct(String thingName, boolean isMigrated, boolean retryOffline) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        // A stored migration is used only when isMigrated is true; otherwise it is set aside and
        // the repository is queried.
        PsSDTMigratedProduct migratedProduct = DeviceListCompanion.loadMigratedProduct();
        if (migratedProduct != null) {
            if (!isMigrated) {
                migratedProduct = null;
            }

            if (migratedProduct != null) {
                // Fills the product and its local data from the stored migration and returns
                // without any request.
                this.selectedProductData.setValue(migratedProduct.getProduct());
                this.productListData.setValue(migratedProduct.getLocalData());
                return;
            }
        }

        // Errors go to ProvisioningConsumer, which receives retryOffline.
        Disposable disposable = this.productRepository.observeProduct(thingName).observeOn(SchedulerHolder.getScheduler()).subscribeOn(SharedStreams.threeSecondStream).subscribe(new ProvisioningHandler(9, this, thingName), new ProvisioningConsumer(retryOffline, this, 2));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        DisposableKt.addTo(disposable, this.disposables);
    }

    public final void clearMigratedProduct(boolean force) {
        // force removes the stored migration whatever it holds; apply writes the change in the
        // background.
        if (force) {
            SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
            Intrinsics.checkNotNull(editor);
            editor.remove("PREF_SDT_PRODUCT_TO_MIGRATE");
            editor.apply();
        } else {
            PsSDTMigratedProduct migratedProduct = DeviceListCompanion.loadMigratedProduct();
            if (migratedProduct != null) {
                PsSDTProduct migratedSdtProduct = migratedProduct.getProduct();
                if (migratedSdtProduct != null) {
                    // A null list counts as empty, so nothing is removed until migratedProducts
                    // has been filled.
                    List products = (List) this.migratedProducts.getValue();
                    Iterator iterator = ((Iterable) (products == null ? EmptyList.INSTANCE : products)).iterator();

                    // The stored migration is dropped once its product shows up in the list.
                    PsSDTProduct existing = null;
                    while (iterator.hasNext()) {
                        PsSDTProduct candidate = (PsSDTProduct) iterator.next();
                        // The comparison is null-safe, so two null thing names also count as a
                        // match.
                        if (Intrinsics.areEqual(candidate.getThingName(), migratedSdtProduct.getThingName())) {
                            existing = candidate;
                            break;
                        }
                    }

                    if (existing != null) {
                        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
                        Intrinsics.checkNotNull(editor);
                        editor.remove("PREF_SDT_PRODUCT_TO_MIGRATE");
                        editor.apply();
                    }
                }
            }
        }
    }

    /** Saves the product's settings (preferences) on the server; the same as submitProduct. */
    public final void applyProductSettings(PsSDTProduct product, boolean requestProvisioning, Function1 onComplete) {
        submitProduct(product, requestProvisioning, onComplete);
    }

    public final void submitProduct(PsSDTProduct product, boolean requestProvisioning, Function1 onComplete) {
        Intrinsics.checkNotNullParameter(product, "product");
        // On success SdtProductResultHandler receives requestProvisioning and the product; on
        // error AppContextHolder receives onComplete.
        Disposable disposable = FenbeNoRepository.saveProductPreferences(product).subscribeOn(SharedStreams.threeSecondStream).observeOn(SchedulerHolder.getScheduler()).subscribe(new SdtProductResultHandler(requestProvisioning, this, product, onComplete, 1), new AppContextHolder(3, onComplete));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        DisposableKt.addTo(disposable, this.disposables);
    }

    @Override
    public final BleEvent[] getEventTypes() {
        // Only battery-level events are requested, so dispatchEvent sees no other type.
        return new BleEvent[]{BleEvent.READ_BATTERY_LEVEL};
    }

    @Override
    public final void dispatchEvent(BleEvent event, Object value) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event == BleEvent.READ_BATTERY_LEVEL) {
            Integer reported;
            // A value that is not an Integer, including null, is ignored.
            if (value instanceof Integer) {
                reported = (Integer) value;
            } else {
                reported = null;
            }

            if (reported != null) {
                int level = reported.intValue();
                Integer current = (Integer) this.batteryLevelData.getValue();
                Integer changed = null;
                // The first reading always counts as changed because no level is stored yet; for
                // example, a stored 80 followed by a reading of 80 does nothing.
                if (current == null || current.intValue() != level) {
                    changed = reported;
                }

                // Only a changed, non-zero level is stored and reported to the backend.
                if (changed != null) {
                    int newLevel = changed.intValue();
                    // A reading of 0 is only logged: with 80 stored, a 0 leaves 80 in place and
                    // nothing is sent.
                    if (newLevel == 0) {
                        Forest.broadcaster.i("The level of the collar is 0");
                    } else {
                        this.batteryLevelData.setValue(newLevel);
                        // With no selected product the new level is still shown, but nothing is
                        // sent to the server.
                        PsSDTProduct product = (PsSDTProduct) this.selectedProductData.getValue();
                        if (product != null) {
                            String thingName = product.getThingName();
                            Intrinsics.checkNotNullParameter(thingName, "thingName");
                            PsApiFenbeNoService smartDogService = FenbeNoRepository.createService();
                            JsonObject updates = new JsonObject();
                            updates.addProperty("lastReportedBatteryLevel", (Number) newLevel);
                            // The reading is sent once, with no retry; both its result and any
                            // error go to the shared SdtErrorHandler handlers.
                            Disposable disposable = smartDogService.updateProduct(thingName, updates).subscribeOn(SharedStreams.threeSecondStream).observeOn(SchedulerHolder.getScheduler()).subscribe(SdtErrorHandler.logNews, SdtErrorHandler.logFallback);
                            Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
                            DisposableKt.addTo(disposable, this.disposables);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onCleared() {
        // Unregistered first, so the bus stops calling dispatchEvent on a view model being
        // cleared.
        BleEventBus.instance.unregister(this);
        this.mainHandler.removeCallbacksAndMessages(null);
        super.onCleared();
    }
}

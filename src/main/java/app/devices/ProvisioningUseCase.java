/*
 * Provisioning steps for bringing a device online. They cover BLE connection and scanning, picking
 * a Wi-Fi network, sending a provisioning URL with a value, asking the provisioning API for that
 * URL, and waiting on MQTT for the device's provisioning-complete message. Most methods are static
 * and share state held in BleConnectionHolder, such as scan results, lastStatus and lastResponse.
 * For that reason selectNetwork only finds networks after scan results are filled, and getSession
 * only succeeds after a response is stored. awaitProvisioning is the main instance path, combining
 * the MQTT messenger with MqttProductMatcher.
 */
package app.devices;

import android.content.Context;
import app.ble.BleConnectionHolder;
import app.ble.ConnectSource;
import app.logging.Forest;
import kotlin.jvm.internal.Intrinsics;
import app.util3.AppUtilsKt2;
import app.util3.BleScanner;
import com.google.gson.JsonObject;
import device.BleWifiNetwork;
import device.FirmwareInfo;
import errors.NotConnectedError;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;
import java.util.Iterator;
import java.util.List;
import net.rensatix.platform.api.services.PsApiProvisioningService;
import net.rensatix.platform.data.models.PsProductType;
import app.delay.DelayedSource;

public final class ProvisioningUseCase {
    public final MqttMessenger mqttRepo;
    public final PsApiProvisioningService provisioningApi;

    public ProvisioningUseCase(MqttMessenger mqttMessenger, PsApiProvisioningService psApiProvisioningService) {
        Intrinsics.checkNotNullParameter(mqttMessenger, "mqttRepo");
        Intrinsics.checkNotNullParameter(psApiProvisioningService, "psProvisioningApi");
        this.mqttRepo = mqttMessenger;
        this.provisioningApi = psApiProvisioningService;
    }

    public static Observable observeConnection() {
        Observable connectionObservable = BleConnectionHolder.connectionObservable;
        // Each call builds a new Observable from a DelayedSource constructed with 25, so every
        // subscriber gets its own source.
        Observable create = Observable.create(new DelayedSource(25));
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    public static void selectNetwork(String str) {
        Intrinsics.checkNotNullParameter(str, "networkName");
        Object obj = null;
        // Takes the first scan result whose Wi-Fi name equals networkName exactly, case included.
        Iterator it = BleConnectionHolder.scanResults.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((BleWifiNetwork) next).getWifiName(), str)) {
                obj = next;
                break;
            }
        }
        BleWifiNetwork bleWifiNetwork = (BleWifiNetwork) obj;
        if (bleWifiNetwork != null) {
            // The match becomes the shared lastStatus; when nothing matches, lastStatus keeps its
            // previous value and only an info line is logged.
            BleConnectionHolder.lastStatus = bleWifiNetwork;
        } else {
            AppUtilsKt2.logInfoWithArgs(Forest.INSTANCE, "network not found in the list");
        }
    }

    public static Single fromUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "provisioningUrl");
        // Same as fromUrlAndValue with an empty second value.
        return BleConnectionHolder.createProvisioning(str, "");
    }

    /**
     * Throws NotConnectedError.INSTANCE unchecked until a response has been stored, so call this
     * only after one exists.
     */
    public static FirmwareInfo getSession() {
        FirmwareInfo firmwareInfo = BleConnectionHolder.lastResponse;
        if (firmwareInfo != null) {
            return firmwareInfo;
        }
        // sneakyThrow never returns; writing throw in front satisfies the compiler, and the error
        // escapes without a throws clause.
        throw sneakyThrow(NotConnectedError.INSTANCE);
    }

    public final Completable awaitProvisioning(PsProductType psProductType, String str) {
        Intrinsics.checkNotNullParameter(psProductType, "productType");
        // Once the connection is up, each emission is flatMapped through
        // ProvisioningMessageMapper. MqttProductMatcher then keeps only the provisioning-complete
        // message for this product type and thing name. take(1) stops at the first match, and
        // PRODUCT_ACK turns it into the completion. Without a match, the Completable finishes only
        // if the upstream ends or errors.
        Observable waitForConnection = this.mqttRepo.waitForConnection();
        ProvisioningMessageMapper messageMapper = new ProvisioningMessageMapper(1, this, null);
        Completable flatMapCompletable = waitForConnection.flatMap(messageMapper).flatMap(new MqttProductMatcher(str, psProductType)).take(1L).flatMapCompletable(ResponseMapper3.PRODUCT_ACK);
        Intrinsics.checkNotNullExpressionValue(flatMapCompletable, "flatMapCompletable(...)");
        return flatMapCompletable;
    }

    /** The litter box's direct provisioning step (ProvisioningConsumer's transport-1 retry): awaitProvisioning for the command's product type. */
    public final Completable sendProvisioningCommand(app.api.ProvisioningCommand command, String thingName) {
        return awaitProvisioning(command.productType, thingName);
    }

    public final Observable requestProvisioningUrl(PsProductType psProductType) {
        Intrinsics.checkNotNullParameter(psProductType, "productType");
        JsonObject json = new JsonObject();
        // The request body holds one property; an identifier "X" gives {"productType":"X"}.
        json.addProperty("productType", psProductType.getProductIdentifier());
        return this.provisioningApi.getProvisioningUrl(json);
    }

    public static Single pollProvisioning(String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "provisioningUrl");
        // The network is picked first, as the Wi-Fi step does with selectNetwork; the URL and the
        // password then go to the device as fromUrlAndValue sends them.
        selectNetwork(str2);
        return BleConnectionHolder.createProvisioning(str, str3);
    }

    public static void clearCaches() {
        Observable connectionObservable = BleConnectionHolder.connectionObservable;
        // Empties the shared scan, collar and network lists so a later scan starts from nothing;
        // lastResponse and lastStatus are left unchanged.
        BleConnectionHolder.scanResults.clear();
        BleConnectionHolder.collarList.clear();
        BleConnectionHolder.networkList.clear();
    }

    public static Observable queryWithTimeout(Context context, List list, Long l) {
        Intrinsics.checkNotNullParameter(list, "filter");
        Observable scanWithFilters = BleScanner.INSTANCE.scanWithFilters(context, list, l);
        // When the scanner returns null for the given timeout, this retries once with 10000 in
        // place of l and returns that second result even if it is null as well.
        return scanWithFilters == null ? BleScanner.INSTANCE.scanWithFilters(context, list, (Long) 10000L) : scanWithFilters;
    }

    public static Single fromUrlAndValue(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "provisioningUrl");
        return BleConnectionHolder.createProvisioning(str, str2);
    }

    /** fromMacAddress, under the name the litter onboarding's connect step calls. */
    public static Single connect(String macAddress, boolean z, boolean z2) {
        return fromMacAddress(macAddress, z, z2);
    }

    public static Single fromMacAddress(String str, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(str, "macAddress");
        Observable connectionObservable = BleConnectionHolder.connectionObservable;
        // Single.create is lazy, so nothing connects until subscription. Each subscription runs a
        // ConnectSource built from the MAC address and both flags, alongside the fixed arguments
        // 23, false and true.
        Single create = Single.create(new ConnectSource(23, str, false, true, z, z2));
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    // Rethrows a throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

/*
 * One RxJava Function that covers many unrelated mapping steps in reactive chains. The kind given
 * at construction picks the branch, and the branch decides the type of the source object and the
 * type of the value it expects. Some branches return plain values for map. Others return Single,
 * Observable or Completable streams for flatMap-style operators, which read collars from the
 * repository, send BLE requests, start beacon scans or rename a fence. Any kind without its own
 * case, such as 7, 8, 11, 12 or 14 and above, falls into the JSON key-check branch.
 */
package app.lte.fence;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.polidea.rxandroidble3.scan.ScanResult;

import app.ble.connection.ConnectionBinder;
import app.devices.CollarRepository;
import app.devices.CradleDataUtils;
import app.devices2.BleScanResult;
import app.logging.Forest;
import app.lte.collars.Timeouts;
import app.dratavel.SavingFenceViewData;
import kotlin.jvm.internal.Intrinsics;
import app.util3.AppUtilsKt;
import app.util3.AppUtilsKt2;
import app.util3.PlatformUtils;
import beacon.BeaconScanDefaults;
import scanning.ScanRequest;
import ble.lte.commands.ScanResultMapper;
import collar.support.RpcActionFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import lang.UnsupportedOperation;
import model.errors.ExistingFenceNameError;
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteNameFenceViewModel;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteCollarFirmwareResult;
import net.rensatix.platform.data.models.lte.PsLteCollarResponse;
import net.rensatix.platform.data.models.lte.PsLteCollarUpdateData;
import net.rensatix.platform.data.models.lte.PsLteCradle;
import net.rensatix.platform.data.models.lte.PsLteCradleResponse;
import net.rensatix.platform.data.models.lte.PsWelraLix;
import net.rensatix.platform.data.models.ota.PsVersionStateResponse;
import net.rensatix.platform.data.models.rensatix.PsMemberResponse;
import net.rensatix.platform.viewmodels.lte.dashboard.PsWelraLixViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.fences.PsWelraLixSelectViewModel;
import net.rensatix.platform.viewmodels.rensatix.PsDashboardViewModel;
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3EventFiltersViewModel;
import net.rensatix.platform.viewmodels.torsavo.onboarding.PsScf3ProvisioningViewModel;
import net.rensatix.platform.viewmodels.service.PsBleLteCollarBeaconScanServiceViewModel;
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel;
import selretra.KeyUnusedError;

// The kind selects which mapping step is applied to the source object.
public final class LoadStepMapper implements Function {
    /**
     * Fixed for the object's lifetime; each call to apply runs only the branch for this kind.
     */
    public final int kind;
    /**
     * Its real type depends on kind and is cast in each branch, so a source that does not match
     * its kind throws ClassCastException when apply runs.
     */
    public final Object source;

    /**
     * Leaves fence and name null, so only kinds other than 13 should be built with this
     * constructor.
     */
    public LoadStepMapper(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    /** The fence and its new name for the rename step (kind 13, ScanResultMapper kind 18). */
    public Object fence;
    public Object name;

    /**
     * Takes the source first and the kind last, the reverse of the two-argument constructor, and
     * also stores the rename inputs.
     */
    public LoadStepMapper(Object source, Object fence, Object name, int kind) {
        this(kind, source);
        this.fence = fence;
        this.name = name;
    }

    @Override
    public Object apply(Object value) {
        int kind = this.kind;
        // Only the scan-result branch (kind 9) sets this flag.
        boolean selected = false;
        Object source = this.source;
        switch (kind) {
            case 0: {
                List list = (List) value;
                switch (kind) {
                    case 0: {
                        Intrinsics.checkNotNullParameter(list, "fencesAndCollars");
                        PsWelraLixViewModel model = (PsWelraLixViewModel) source;
                        // Takes the stored collars through the firstOrError helper, then flat-maps
                        // them with ScanResultMapper kind 17, which gets the fences-and-collars
                        // list and the model.
                        return AppUtilsKt.firstOrError(((CollarRepository) model.repository).observeCollarsFromDb()).flatMap(new ScanResultMapper(17, list, model));
                    }
                    default: {
                        Intrinsics.checkNotNullParameter(list, "cats");
                        ((PsScf3EventFiltersViewModel) source).repository.getClass();
                        throw new UnsupportedOperation();
                    }
                }
            }
            case 1: {
                LteDistanceAwayData distance = (LteDistanceAwayData) value;
                Intrinsics.checkNotNullParameter(distance, "distance");
                PsLteCollar collar = (PsLteCollar) source;
                // Wraps the pair in a Single so the step can sit inside a flatMap and keep the
                // collar next to its distance.
                return Single.just(new Pair(collar, distance));
            }
            case 2: {
                List list = (List) value;
                Intrinsics.checkNotNullParameter(list, "it");
                Iterable iterable = (Iterable) list;
                PsWelraLixSelectViewModel model = (PsWelraLixSelectViewModel) source;
                // Drops the fence being switched away from: fence ids [a, b, c] with
                // initialFenceId b give [a, c], and an empty list gives an empty list.
                ArrayList filtered = new ArrayList<>();
                for (Object fence : iterable) {
                    if (!Intrinsics.areEqual(((PsWelraLix) fence).getFenceId(), model.initialFenceId)) {
                        filtered.add(fence);
                    }
                }
                return filtered;
            }
            case 3: {
                ConnectionBinder binder = (ConnectionBinder) value;
                Intrinsics.checkNotNullParameter(binder, "binder");
                SavingFenceViewData viewData = (SavingFenceViewData) source;
                // Needs additionalData to be a PsLteCollarUpdateData; any other type fails the
                // cast.
                String macAddress = ((PsLteCollarUpdateData) viewData.additionalData).getMacAddress();
                RpcActionFunction action = RpcActionFunction.SEND_CURRENT_DATE;
                // The binder is emitted only after the current-date request completes, so the next
                // step reuses the same connection; if the request fails, the error passes on and
                // no binder is emitted.
                return CradleDataUtils.createBleRequest(binder, macAddress, null, viewData.thingName, action).andThen(Single.just(binder));
            }
            case 4:
                // The collar response is only checked for null; the result is always the firmware
                // result held as source.
                Intrinsics.checkNotNullParameter((PsLteCollarResponse) value, "it");
                return Single.just((PsLteCollarFirmwareResult) source);
            case 5: {
                PsVersionStateResponse response = (PsVersionStateResponse) value;
                Intrinsics.checkNotNullParameter(response, "it");
                PsLteCradle product = ((PsLteCradleResponse) source).getProduct();
                // Returned as a plain Pair, not a stream, so this kind suits map rather than
                // flatMap.
                return new Pair(product, response);
            }
            case 6:
                Intrinsics.checkNotNullParameter((PsMemberResponse) value, "it");
                // The member response only acts as a trigger; the chain moves on to the stored
                // collar stream.
                return ((CollarRepository) ((PsDashboardViewModel) source).lteProductRepository).observeCollarsFromDb();
            case 9: {
                ScanResult result = (ScanResult) value;
                Intrinsics.checkNotNullParameter(result, "scanResult");
                PsScf3ProvisioningViewModel model = (PsScf3ProvisioningViewModel) source;
                ArrayList networks = (ArrayList) model.getWifiNetworksEvents().getValue();
                // A missing network list counts as zero networks.
                int size = (networks == null ? new ArrayList<>() : networks).size();
                String macAddress = result.getBleDevice().getMacAddress();
                Intrinsics.checkNotNullExpressionValue(macAddress, "getMacAddress(...)");
                BleScanResult draftDevice = model.getDraftDevice();
                BleScanResult matched;
                // The draft device is kept when there is exactly one network, or when its MAC
                // matches the scanned device; with no draft device, nothing matches.
                if (draftDevice != null && (size == 1 || Intrinsics.areEqual(draftDevice.macAddress, macAddress))) {
                    matched = draftDevice;
                } else {
                    matched = null;
                }

                // Example: one network and no draft device gives matched null but selected true;
                // two networks and a draft with a different MAC gives not selected.
                if (matched != null || size == 1) {
                    selected = true;
                }

                String deviceMacAddress = result.getBleDevice().getMacAddress();
                String name = result.getBleDevice().getName();
                int rssi = result.getRssi();
                Intrinsics.checkNotNull(deviceMacAddress);
                // Always built from the fresh scan data, not from the matched draft, with the
                // selection flag attached.
                BleScanResult device = new BleScanResult(deviceMacAddress, name, rssi, null, null, selected);
                if (selected) {
                    // A selected device replaces the draft, so later scan results compare against
                    // this one.
                    model.setDraftDevice(device);
                }

                return device;
            }
            case 10: {
                Map map = (Map) value;
                Intrinsics.checkNotNullParameter(map, "collarsMap");
                int size = map.size();
                // One formatted MAC per collar in the map; the map keys play no part.
                ArrayList macAddresses = new ArrayList<>(size);
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    macAddresses.add(PlatformUtils.formatMacAddress(((PsLteCollar) entry.getValue()).getMacAddress()));
                }

                Integer threshold = BeaconScanDefaults.DEFAULT_THRESHOLD;
                Long fallbackThreshold = 8000L;
                long ttl = Timeouts.CACHE_TTL_MS;
                Long removeMatchThreshold = ttl;
                // A TTL of zero or less is logged and replaced by the 8000 ms fallback, so the
                // scan request always gets a positive removal threshold.
                if (ttl <= 0L) {
                    AppUtilsKt2.logInfoWithArgs(Forest.broadcaster,
                            "Invalid value for removeMatchThresholdInMillis: " + removeMatchThreshold + ", should be greater than 0");
                    removeMatchThreshold = fallbackThreshold;
                }

                ScanRequest request = new ScanRequest(macAddresses, threshold, false, 1000L, removeMatchThreshold, false, true, true);
                // Returns the beacon handler's scan stream for the listed collar MACs.
                return ((PsBleLteCollarBeaconScanServiceViewModel) source).beaconHandler.scan(request);
            }
            case 13: {
                // The stored fences: the fence is renamed unless another of them already has the
                // name (the name check of PsLteNameFenceViewModel.validateName, the fence itself
                // left out).
                List fences = (List) value;
                PsWelraLix renamed = (PsWelraLix) this.fence;
                String newName = (String) this.name;
                for (Object other : fences) {
                    PsWelraLix stored = (PsWelraLix) other;
                    if (!Intrinsics.areEqual(stored.getFenceId(), renamed.getFenceId())
                            && Intrinsics.areEqual(stored.getFriendlyName(), newName)) {
                        // The first name clash ends the step with an error. Example: fences {id1
                        // "Home", id2 "Yard"}: renaming id1 to "Yard" fails, while renaming id1 to
                        // "Home" goes through, because the fence's own entry is skipped.
                        return Completable.error(ExistingFenceNameError.INSTANCE);
                    }
                }
                PsLteNameFenceViewModel model = (PsLteNameFenceViewModel) source;
                // Reached only when no other fence has the name; the repository then performs the
                // rename by fence id.
                return ((CollarRepository) model.repository).renameFence(renamed.getFenceId(), newName);
            }
            default: {
                JsonObject result = (JsonObject) value;
                Intrinsics.checkNotNullParameter(result, "result");
                ((PsSelreTraViewModel) source).getClass();
                // An isKeyUsed value of 1 emits true; any other number ends the Observable with
                // KeyUnusedError.
                return ((JsonPrimitive) result.get("isKeyUsed")).getAsInt() == 1
                        ? Observable.just(Boolean.TRUE)
                        : Observable.error(KeyUnusedError.INSTANCE);
            }
        }
    }
}

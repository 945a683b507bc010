/*
 * Function with five behaviours selected by mode, all working on the list given at construction.
 * Mode 0 checks that a GATT service has every UUID in the list as a characteristic. Modes 1 and 2
 * keep the pets in the list that appear in a paired-products response. Mode 3 keeps collars whose
 * thing name is in the list. Any higher mode pairs the list's pet names with the collar's license
 * flag.
 */
package app.ble2;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import app.collar.state.PetNameExtractor;
import app.csd.viewmodel.DoorActivityFilter;
import app.obledex.PetIdMatcher;
import kotlin.jvm.internal.Intrinsics;
import app.util3.ListMappingKt;
import blecore.MissingCharacteristicError;
import io.reactivex.rxjava3.core.Completable;
import kotlin.Pair;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteCollarResponse;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsPetProduct;
import net.rensatix.platform.data.models.pet.PsPetProductResponse;

public final class PairedPetsMapper implements Function {
    public final int mode;
    public final List list;

    public PairedPetsMapper(int mode, List list) {
        this.mode = mode;
        this.list = list;
    }

    /**
     * Keeps each pet from this.list whose petId equals some product's petId, then drops later pets
     * with a repeated petId while keeping the list order. For example, pets A(1), B(2), C(1)
     * against products with ids {1} give A and C, and deduplication leaves only A. Mode 1 then
     * maps the survivors with the door-activity identity mapper, and any other mode uses
     * PetIdMatcher.
     */
    public final List filterPairedPets(PsPetProductResponse psPetProductResponse) {
        List list;
        switch (this.mode) {
            case 1:
                Intrinsics.checkNotNullParameter(psPetProductResponse, "pairedPetsList");
                Iterable iterable = (Iterable) this.list;
                ArrayList arrayList = new ArrayList();
                for (Object next : iterable) {
                    PsModelPet psModelPet = (PsModelPet) next;
                    PsPetProduct match = null;
                    for (PsPetProduct psPetProduct : psPetProductResponse.getPetProducts()) {
                        if (Intrinsics.areEqual(psPetProduct.getPetId(), psModelPet.getPetId())) {
                            match = psPetProduct;
                            break;
                        }
                    }
                    if (match != null) {
                        arrayList.add(next);
                    }
                }
                HashSet hashSet = new HashSet();
                ArrayList arrayList2 = new ArrayList();
                for (Object next : arrayList) {
                    if (hashSet.add(((PsModelPet) next).getPetId())) {
                        arrayList2.add(next);
                    }
                }
                return ListMappingKt.transformList(arrayList2, DoorActivityFilter.Companion.getPetIdentity());
            default:
                Intrinsics.checkNotNullParameter(psPetProductResponse, "pairedPetsList");
                Iterable iterable2 = (Iterable) this.list;
                ArrayList arrayList3 = new ArrayList();
                for (Object next2 : iterable2) {
                    PsModelPet psModelPet = (PsModelPet) next2;
                    PsPetProduct match = null;
                    for (PsPetProduct psPetProduct : psPetProductResponse.getPetProducts()) {
                        if (Intrinsics.areEqual(psPetProduct.getPetId(), psModelPet.getPetId())) {
                            match = psPetProduct;
                            break;
                        }
                    }
                    if (match != null) {
                        arrayList3.add(next2);
                    }
                }
                HashSet hashSet2 = new HashSet();
                ArrayList arrayList4 = new ArrayList();
                for (Object next3 : arrayList3) {
                    if (hashSet2.add(((PsModelPet) next3).getPetId())) {
                        arrayList4.add(next3);
                    }
                }
                list = ListMappingKt.transformList(arrayList4, PetIdMatcher.Companion.getInstance());
                break;
        }
        return list;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.mode;
        List list = this.list;
        switch (i) {
            case 0:
                BluetoothGattService bluetoothGattService = (BluetoothGattService) obj;
                Intrinsics.checkNotNullParameter(bluetoothGattService, "service");
                List<BluetoothGattCharacteristic> characteristics = bluetoothGattService.getCharacteristics();
                List arrayList = new ArrayList();
                // collect the required UUIDs the service does not offer
                outer:
                for (Object next : (Iterable) list) {
                    UUID uuid = (UUID) next;
                    Intrinsics.checkNotNull(characteristics);
                    Iterable<BluetoothGattCharacteristic> iterable = characteristics;
                    // The isEmpty test only skips iterating an empty collection. An empty
                    // characteristic list still marks every required UUID as missing.
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        for (BluetoothGattCharacteristic characteristic : iterable) {
                            if (Intrinsics.areEqual(characteristic.getUuid(), uuid)) {
                                continue outer;
                            }
                        }
                    }
                    arrayList.add(next);
                }
                // If any required UUID was left unmatched, the whole check fails; an empty
                // required list always completes.
                if (!arrayList.isEmpty()) {
                    return Completable.error(MissingCharacteristicError.INSTANCE);
                }
                return Completable.complete();
            case 1:
                return filterPairedPets((PsPetProductResponse) obj);
            case 2:
                return filterPairedPets((PsPetProductResponse) obj);
            case 3:
                Intrinsics.checkNotNullParameter((List) obj, "it");
                Iterable iterable = (Iterable) obj;
                ArrayList arrayList2 = new ArrayList();
                for (Object next2 : iterable) {
                    // Uses List.contains, so thing names are matched by equals and a null thing
                    // name matches only a null entry.
                    if (list.contains(((PsLteCollar) next2).getThingName())) {
                        arrayList2.add(next2);
                    }
                }
                return arrayList2;
            default:
                Intrinsics.checkNotNullParameter((PsLteCollarResponse) obj, "response");
                // The license flag is read through collar and lteConnection, so both must be
                // present in the response.
                return Single.just(new Pair(ListMappingKt.transformList(list, PetNameExtractor.INSTANCE), ((PsLteCollarResponse) obj).getCollar().getLteConnection().getHasLicense()));
        }
    }
}

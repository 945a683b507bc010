package app.devices;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import net.rensatix.platform.data.models.prirobex.PsCSDProduct;
import net.rensatix.platform.data.models.prirobex.PsCSDProductResponse;

/**
 * kind 3 (CsdScheduleMapper kind 2, a door refresh): merges the fetched door into the stored one
 * through DoorRepository.mergeProduct and emits the product it wrote; nothing when it was
 * unchanged.
 */
public final class CsdProductMapper implements Function<Object, Observable<PsCSDProduct>> {
    public final int kind;
    public final DoorRepository owner;
    public final PsCSDProductResponse remoteData;

    public CsdProductMapper(int kind, DoorRepository owner, PsCSDProductResponse remoteData) {
        this.kind = kind;
        this.owner = owner;
        this.remoteData = remoteData;
    }

    @Override
    public Observable<PsCSDProduct> apply(Object stored) {
        PsCSDProduct merged = DoorRepository.mergeProduct(owner, (PsCSDProduct) stored, remoteData.getData());
        return merged == null ? Observable.empty() : Observable.just(merged);
    }
}

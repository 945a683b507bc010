/*
 * Maps any input to a Completable. That Completable refreshes one GPSB product by thing name when
 * the enabled flag is set, and completes immediately otherwise.
 */
package app.devices;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Completable;

public final class ConditionalCompletable implements Function {
    public final GpsbProductRepository repository;
    public final String thingName;
    public final boolean enabled;

    public ConditionalCompletable(GpsbProductRepository gpsbProductRepository, String str, boolean z) {
        this.repository = gpsbProductRepository;
        this.thingName = str;
        this.enabled = z;
    }

    @Override // app.functions.Function
    public final Object apply(Object obj) {
        // The refresh Completable is built before the flag is checked. The repository call
        // therefore happens even when the flag is false, and its result is then dropped.
        Completable refreshProductByThingName = this.repository.refreshProductByThingName(this.thingName);
        // The refresh is only used when enabled; otherwise complete right away.
        if (!this.enabled) {
            refreshProductByThingName = null;
        }
        if (refreshProductByThingName == null) {
            return Completable.complete();
        }
        return refreshProductByThingName;
    }
}

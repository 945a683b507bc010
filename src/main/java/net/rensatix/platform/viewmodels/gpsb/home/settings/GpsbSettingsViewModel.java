/*
 * Feeds the settings LiveData from the repository's product stream for a base unit. observeProduct
 * subscribes, and each product goes through MultiCaseFunction1 kind 19.
 */
package net.rensatix.platform.viewmodels.gpsb.home.settings;

import app.actions.MultiCaseFunction1;
import app.devices.GpsbProductRepository;
import app.devices.OtaUpdateTask;
import app.util3.AppUtilsKt;

import androidx.lifecycle.MutableLiveData;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class GpsbSettingsViewModel extends PsBaseViewModel {
    public final MutableLiveData settings;
    public final OtaUpdateTask repo;

    public GpsbSettingsViewModel(OtaUpdateTask repo) {
        this.repo = repo;
        this.settings = new MutableLiveData();
    }

    /** Keeps settings on the base unit's current product (MultiCaseFunction1 kind 19). */
    public final void observeProduct(String thingName) {
        // Each call adds a new subscription and keeps the earlier ones. An error goes to
        // recordException and leaves settings as it was.
        this.disposables.add(AppUtilsKt.ioToMainObservable(((GpsbProductRepository) this.repo).observeProductByThingName(thingName))
                .subscribe(product -> new MultiCaseFunction1(19, this).invoke(product), error -> recordException((Throwable) error)));
    }
}

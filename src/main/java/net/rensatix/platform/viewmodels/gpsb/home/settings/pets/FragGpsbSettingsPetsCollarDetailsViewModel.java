/*
 * Holds the repository, a product set from outside, and one collar-status LiveData published under
 * two names.
 */
package net.rensatix.platform.viewmodels.gpsb.home.settings.pets;

import app.devices.OtaUpdateTask;

import androidx.lifecycle.MutableLiveData;

import net.rensatix.platform.data.models.gpsb.PsGpsbProduct;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class FragGpsbSettingsPetsCollarDetailsViewModel extends PsBaseViewModel {
    public final MutableLiveData collarStatus;
    public final OtaUpdateTask repo;
    /**
     * Null until a caller assigns it, since the constructor never sets it.
     */
    public PsGpsbProduct product;
    public final MutableLiveData collarStatusLive;

    public FragGpsbSettingsPetsCollarDetailsViewModel(OtaUpdateTask psGpsbRepository) {
        this.repo = psGpsbRepository;
        MutableLiveData collarStatus = new MutableLiveData();
        this.collarStatus = collarStatus;
        // collarStatusLive is the same instance, so a write through either name is seen by
        // observers of both.
        this.collarStatusLive = collarStatus;
    }
}

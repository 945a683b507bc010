package net.rensatix.platform.viewmodels.gpsb.base;

import N3.q_2;

import app.devices.OtaUpdateTask;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsGpsbCollarTypeViewModel extends PsBaseViewModel {

    public final OtaUpdateTask repository;

    public final MutableLiveData mutableCollarType;

    /**
     * The collar type as the connecting fragments observe it: the same holder as mutableCollarType.
     */
    public final LiveData collarTypeData;

    public final MutableLiveData mutableError;
    /**
     * collarTypeDisposables is kept apart from the base class's containers, so it can get d() on
     * its own.
     */
    public final CompositeDisposable collarTypeDisposables = new CompositeDisposable();
    public boolean collarTypeChosen;

    public final MutableLiveData mutableLoading;

    public PsGpsbCollarTypeViewModel(OtaUpdateTask repo) {
        q_2.l(repo, "repo");
        this.repository = repo;
        this.mutableCollarType = new MutableLiveData();
        this.collarTypeData = this.mutableCollarType;
        // Only mutableError is given an explicit starting value (null); the other two holders use
        // the no-argument constructor.
        this.mutableError = new MutableLiveData(null);
        this.mutableLoading = new MutableLiveData();
    }
}

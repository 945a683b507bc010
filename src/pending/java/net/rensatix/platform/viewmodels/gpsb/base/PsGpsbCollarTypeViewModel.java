package net.rensatix.platform.viewmodels.gpsb.base;

import N3.q_2;

import app.devices.OtaUpdateTask;

import W5.b_2;

import androidx.lifecycle.V_2;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsGpsbCollarTypeViewModel extends PsBaseViewModel {

    public final OtaUpdateTask repository;

    public final V_2 mutableCollarType;

    public final V_2 mutableError;
    /**
     * collarTypeDisposables is kept apart from the base class's containers, so it can get d() on
     * its own.
     */
    public final b_2 collarTypeDisposables = new b_2();
    public boolean collarTypeChosen;

    public final V_2 mutableLoading;

    public PsGpsbCollarTypeViewModel(OtaUpdateTask repo) {
        q_2.l(repo, "repo");
        this.repository = repo;
        this.mutableCollarType = new V_2();
        // Only mutableError is given an explicit starting value (null); the other two holders use
        // the no-argument constructor.
        this.mutableError = new V_2(null);
        this.mutableLoading = new V_2();
    }
}

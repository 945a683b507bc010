package net.rensatix.platform.viewmodels.gpsb.addpet;

import A.g_2;

import app.pet.filter.CollarFoundSignal;

import N3.q_2;

import app.devices.OtaUpdateTask;

import X6.C_2;
import X6.G_2;

import androidx.lifecycle.k_2;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsGpsbAddPetCollarFoundViewModel extends PsBaseViewModel {

    public final OtaUpdateTask repository;

    public final G_2 stateFlow;

    public final k_2 stateLiveData;

    public PsGpsbAddPetCollarFoundViewModel(OtaUpdateTask psGpsbRepository) {
        q_2.l(psGpsbRepository, "psGpsbRepository");
        this.repository = psGpsbRepository;
        // The flow starts at CollarFoundSignal.BUSY, and stateLiveData is built from this same
        // flow object, so both fields begin from that signal.
        G_2 create = C_2.a(CollarFoundSignal.BUSY);
        this.stateFlow = create;
        this.stateLiveData = g_2.b(create);
    }
}

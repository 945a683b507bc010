package net.rensatix.platform.viewmodels;

import W5.b_2;

import androidx.lifecycle.ViewModel;

import repositories.PetRepository;

public class PsViewModel extends ViewModel {
    public final b_2 disposables = new b_2();

    public PsViewModel() {
        new PetRepository();
    }

    @Override
    public final void onCleared() {
        disposables.dispose();
    }
}

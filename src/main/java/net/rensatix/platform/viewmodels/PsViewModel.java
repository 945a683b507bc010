/*
 * Minimal base that collects subscriptions in disposables and disposes them when cleared.
 */
package net.rensatix.platform.viewmodels;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import androidx.lifecycle.ViewModel;

import app.devices.PetRepository;

public class PsViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();

    public PsViewModel() {
        new PetRepository();
    }

    /**
     * Final, so subclasses add their work to disposables rather than overriding cleanup.
     */
    @Override
    public final void onCleared() {
        disposables.dispose();
    }
}

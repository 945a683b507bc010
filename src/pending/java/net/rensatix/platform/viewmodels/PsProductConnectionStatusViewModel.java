package net.rensatix.platform.viewmodels;

import io.reactivex.rxjava3.disposables.Disposable;

import androidx.lifecycle.MutableLiveData;

public final class PsProductConnectionStatusViewModel extends PsViewModel {
    /**
     * Separate from disposables, so the inherited onCleared does not dispose it.
     */
    public Disposable statusDisposable;

    public final MutableLiveData connectionStatus = new MutableLiveData();
    public final MutableLiveData connectionStatusAlias = connectionStatus;
    public final MutableLiveData statusMessage = new MutableLiveData();
    public final MutableLiveData statusMessageAlias = statusMessage;
}

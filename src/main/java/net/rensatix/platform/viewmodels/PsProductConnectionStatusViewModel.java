package net.rensatix.platform.viewmodels;

import io.reactivex.rxjava3.disposables.Disposable;

import androidx.lifecycle.MutableLiveData;

public final class PsProductConnectionStatusViewModel extends PsViewModel {
    /**
     * The latest status request; it is also in disposables, so the inherited onCleared disposes it.
     */
    public Disposable statusDisposable;

    public final MutableLiveData connectionStatus = new MutableLiveData();
    public final MutableLiveData connectionStatusAlias = connectionStatus;
    public final MutableLiveData statusMessage = new MutableLiveData();
    public final MutableLiveData statusMessageAlias = statusMessage;

    /**
     * The debug screen's MQTT status request: follows the MQTT client's connection status into
     * connectionStatus (the latest first); a failure of the status stream goes to statusMessage.
     * A new request replaces the previous one.
     */
    public final void getStatus() {
        if (statusDisposable != null) {
            statusDisposable.dispose();
        }
        app.iot.IotClient client = (app.iot.IotClient) net.rensatix.platform.application.PsApplication.instance.serviceLazy.getValue();
        connectionStatus.postValue(client.connectionStatus);
        if (client.bsConnectionStatus == null) {
            statusMessage.postValue("The MQTT client is not connected yet");
            return;
        }
        statusDisposable = ((io.reactivex.rxjava3.core.Observable<Object>) client.bsConnectionStatus)
                .subscribe(connectionStatus::postValue, error -> statusMessage.postValue(String.valueOf(((Throwable) error).getMessage())));
        disposables.add(statusDisposable);
    }
}

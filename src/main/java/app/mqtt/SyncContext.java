/*
 * Shared state for proximity publishing: the MQTT messenger, the collar store, the collars tracked
 * by formatted MAC address, and the disposables of in-flight publishes.
 */
package app.mqtt;

import app.data.dao.RatingTableDao;

import app.devices.MqttMessenger;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.HashMap;

public final class SyncContext {
    public AnalyticsUploader uploader;
    public final MqttMessenger mqttClient;
    public final RatingTableDao collarRepository;
    /**
     * Keys are formatted MAC strings and values are BeaconData, as CollarMapper casts them; its
     * scan times give the request timestamp.
     */
    public final HashMap collarsByMac;
    /**
     * AnalyticsUploader adds each proximity publish here.
     */
    public final CompositeDisposable disposables;

    public SyncContext(MqttMessenger mqttClient, RatingTableDao collarRepository) {
        this.mqttClient = mqttClient;
        this.collarRepository = collarRepository;
        this.collarsByMac = new HashMap();
        this.disposables = new CompositeDisposable();
    }
}

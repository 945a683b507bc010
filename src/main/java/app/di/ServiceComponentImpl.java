package app.di;

import app.mqtt.BeaconScanServiceInjector;
import app.mqtt.PsDataAnalyticDao;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/** The component of a Hilt service; the service's inject step reads singletonComponent. */
public final class ServiceComponentImpl implements ServiceComponent, GeneratedComponent, BeaconScanServiceInjector,
        PsDataAnalyticDao {
    public final AppComponentImpl singletonComponent;

    public ServiceComponentImpl(AppComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}

/*
 * Injects this activity's network monitor and network holder from the app component once its
 * context becomes available.
 */
package net.rensatix.platform.views.rensatix;

import app.devices2.ProductClickListener;
import app.mqtt.NetworkMonitor;
import app.mqtt.NetworkHolder;


import addflow.ComponentProvider;

import app.di.ActivityComponent;
import app.di.AppComponentImpl;

import app.addproduct.AddProductBaseActivity;

public final class ActAddProduct extends AddProductBaseActivity implements ProductClickListener {

    public boolean injected = false;

    public ActAddProduct() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // The flag turns repeated calls into no-ops, so the fields are set once per instance.
        if (!injected) {
            injected = true;
            // Expects generatedComponent() to be an ActivityComponent; the provided objects are
            // cast to the field types.
            AppComponentImpl component = ((ActivityComponent) (ComponentProvider) generatedComponent()).appComponent;
            this.mqttClient = (NetworkMonitor) component.networkMonitorProvider.get();
            this.mqttServiceBinderProvider = (NetworkHolder) component.networkHolderProvider.get();
        }
    }
}

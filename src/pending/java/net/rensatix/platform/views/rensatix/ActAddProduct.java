package net.rensatix.platform.views.rensatix;

import app.mqtt.NetworkMonitor;
import app.mqtt.NetworkHolder;

import contextlisteners.ContextAvailableListener;

import addflow.ComponentProvider;

import app.di.ActivityComponent;
import app.di.AppComponentImpl;

import app.addproduct.AddProductBaseActivity;

public final class ActAddProduct extends AddProductBaseActivity {

    public boolean injected = false;

    /**
     * The flag makes injection run once; later calls keep the first networkMonitor and
     * networkHolder instead of fetching new ones from the providers.
     */
    public ActAddProduct() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 23));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            AppComponentImpl component = ((ActivityComponent) (ComponentProvider) generatedComponent()).appComponent;
            this.networkMonitor = (NetworkMonitor) component.networkMonitorProvider.get();
            this.networkHolder = (NetworkHolder) component.networkHolderProvider.get();
        }
    }
}

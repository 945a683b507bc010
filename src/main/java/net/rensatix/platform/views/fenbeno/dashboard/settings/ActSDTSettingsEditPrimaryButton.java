/*
 * Hosts a fragment for configuring a product's primary button and passes it the selected product.
 * The constructor registers a context listener that leads to inject. inject fills the network
 * fields from the application component, and the injected flag keeps that to a single run.
 */
package net.rensatix.platform.views.fenbeno.dashboard.settings;

import kotlin.Pair;

import checks.Checks;

import base.BaseInjectedFragment;

import app.coroutines2.BundleUtils;

import trainer.FragTabSettingsActivity;

import app.mqtt.NetworkHolder;
import app.mqtt.NetworkMonitor;

import app.dashboard.ContextListener;

import app.settings.ui.PrimaryButtonFragment;

import app.callbacks.PrimaryButtonListener;

import app.di.ActivityComponent;
import app.di.AppComponentImpl;

import net.rensatix.platform.data.models.fenbeno.PsSDTProduct;

import app.base2.BaseMqttActivity;

public final class ActSDTSettingsEditPrimaryButton extends FragTabSettingsActivity implements PrimaryButtonListener {
    /**
     * Guard for inject; once true, later calls leave the injected fields as they are.
     */
    public boolean injected = false;
    public final String fragmentTag;

    public ActSDTSettingsEditPrimaryButton() {
        // Runs when the activity first gets a context, which is where injection is triggered.
        addOnContextAvailableListener(new ContextListener(this, 1));
        fragmentTag = PrimaryButtonFragment.class.getName();
    }

    @Override
    public BaseInjectedFragment getContentFragment() {
        PrimaryButtonFragment.Companion companion = PrimaryButtonFragment.Companion;
        PsSDTProduct psSDTProduct = (PsSDTProduct) getViewModel().selectedProduct.getValue();
        companion.getClass();
        PrimaryButtonFragment primaryButtonFragment = new PrimaryButtonFragment();
        // The whole product object is passed under args_sdt_product; it is null when no product is
        // selected.
        primaryButtonFragment.setArguments(BundleUtils.createBundle(new Pair("args_sdt_product", psSDTProduct)));
        return primaryButtonFragment;
    }

    @Override
    public String getFragmentTag() {
        return this.fragmentTag;
    }

    @Override
    public String getTitleText() {
        String string = getString(2131954375);
        Checks.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    public void onProductLoaded(PsSDTProduct product) {
        // Only checks the argument; the product reaches the fragment through its arguments
        // instead.
        Checks.checkNotNullParameter(product, "product");
    }

    @Override
    public void inject() {
        // Dependencies are injected once, when the context first becomes available.
        if (!injected) {
            // The flag is set before the lookups, so a second call returns at once.
            injected = true;
            // Both network objects come from providers on the application component reached
            // through this activity's generated component.
            AppComponentImpl appComponent = ((ActivityComponent) generatedComponent()).appComponent;
            mqttServiceBinderProvider = (NetworkHolder) appComponent.networkHolderProvider.get();
            mqttClient = (NetworkMonitor) appComponent.networkMonitorProvider.get();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        logAnalyticsEvent("sdt_settings_primary_button_config");
    }
}

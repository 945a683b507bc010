/*
 * Copies a network monitor and a network holder from the generated component into either the
 * customize-product activity or the onboarding activity, chosen by kind. Each constructor path
 * registers a context-available listener that calls inject, and injected4 keeps the assignment
 * from running twice.
 */
package app.prirobex.launch;

import app.prirobex.onboarding.ActPetEditCompanion;

import app.mqtt.NetworkMonitor;
import app.mqtt.NetworkHolder;

import net.rensatix.platform.views.prirobex.customization.ActCSDCustomizeProduct;
import net.rensatix.platform.views.prirobex.onboarding.ActCSDOnBoarding;

import app.base2.BaseMqttActivity;

import app.renrenia.FragmentHostActivity;

import app.di.ActivityComponent;

public abstract class CsdActivityBase extends FragmentHostActivity {
    public final int kind;
    public boolean injected4 = false;

    // Kind 0 injects the customize screen, any other kind the onboarding screen.
    @Override
    public final void inject() {
        switch (kind) {
            case 0: {
                if (injected4) return;
                injected4 = true;
                // The component is cast to CustomizeProductInjector and then to ActivityComponent,
                // so it must be both; the other branch needs ActPetEditCompanion and
                // ActivityComponent.
                CustomizeProductInjector holder = (CustomizeProductInjector) generatedComponent();
                // This cast throws ClassCastException unless the instance is an
                // ActCSDCustomizeProduct; the other branch needs an ActCSDOnBoarding.
                BaseMqttActivity activity = (ActCSDCustomizeProduct) this;
                activity.mqttClient = (NetworkMonitor) ((ActivityComponent) holder).appComponent.networkMonitorProvider.get();
                activity.mqttServiceBinderProvider = (NetworkHolder) ((ActivityComponent) holder).appComponent.networkHolderProvider.get();
                return;
            }
            default: {
                if (injected4) return;
                injected4 = true;
                ActPetEditCompanion holder = (ActPetEditCompanion) generatedComponent();
                BaseMqttActivity activity = (ActCSDOnBoarding) this;
                activity.mqttClient = (NetworkMonitor) ((ActivityComponent) holder).appComponent.networkMonitorProvider.get();
                activity.mqttServiceBinderProvider = (NetworkHolder) ((ActivityComponent) holder).appComponent.networkHolderProvider.get();
            }
        }
    }

    public CsdActivityBase(int kind) {
        // kind is set before the listener is added, so the lambda's inject call branches on its
        // final value.
        super(0);
        this.kind = kind;
        // Every kind except 1 clears injected4 and registers its injection hook.
        switch (kind) {
            default:
                injected4 = false;
                addOnContextAvailableListener(context -> inject());
                break;
            // Kind 1 registers its injection hook and leaves injected4 at its initial false.
            case 1:
                addOnContextAvailableListener(context -> inject());
        }
    }

}

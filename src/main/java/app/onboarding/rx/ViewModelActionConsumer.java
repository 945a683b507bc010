/*
 * Calls the view model's onBleConnected with the stored name whenever a value arrives, and ignores
 * the value itself.
 */
package app.onboarding.rx;

import io.reactivex.rxjava3.functions.Consumer;

import net.rensatix.platform.viewmodels.torsavo.onboarding.PsScf3ProvisioningViewModel;

public final class ViewModelActionConsumer implements Consumer {
    public final int kind;
    public final PsScf3ProvisioningViewModel model;
    public final String name;

    /**
     * Takes its arguments as kind, then name, then view model, an order that differs from the
     * field order.
     */
    public ViewModelActionConsumer(int i, String str, PsScf3ProvisioningViewModel psScf3ProvisioningViewModel) {
        this.kind = i;
        this.model = psScf3ProvisioningViewModel;
        this.name = str;
    }

    @Override
    public final void accept(Object obj) {
        // Every branch of both nested switches makes the same call, so kind never changes what
        // happens here.
        PsScf3ProvisioningViewModel model = this.model;
        String name = this.name;
        switch (this.kind) {
            case 0:
                switch (this.kind) {
                    case 0:
                        model.onBleConnected(name);
                        break;
                    default:
                        model.onBleConnected(name);
                        break;
                }
                return;
            default:
                switch (this.kind) {
                    case 0:
                        model.onBleConnected(name);
                        break;
                    default:
                        model.onBleConnected(name);
                        break;
                }
                return;
        }
    }
}

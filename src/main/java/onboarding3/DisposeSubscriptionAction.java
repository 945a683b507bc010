/*
 * Rx Action that disposes one or two Disposable fields of the onboarding view model, chosen by the
 * kind fixed at construction; ConnectionFailure attaches it with doFinally so those subscriptions
 * stop when a timer's stream ends or is disposed. Each field is read when run is called, not at
 * construction, so it acts on whatever subscription is stored at that moment, and a null field is
 * skipped.
 */
package onboarding3;

import app.ui.widget.Checks;

import io.reactivex.rxjava3.functions.Action;

import io.reactivex.rxjava3.disposables.Disposable;

import net.rensatix.platform.viewmodels.prirobex.onboarding.PsCSDOnboardProductViewModel;

public final class DisposeSubscriptionAction implements Action {
    public final int kind;
    public final PsCSDOnboardProductViewModel viewModel;

    public DisposeSubscriptionAction(PsCSDOnboardProductViewModel psCSDOnboardProductViewModel, int i) {
        this.kind = i;
        this.viewModel = psCSDOnboardProductViewModel;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        // Kind 0 disposes provisioningStatusSubscription, kind 2 both MQTT fields, and kind 1 and
        // any other kind connectTimeoutSubscription.
        switch (this.kind) {
            case 0:
                PsCSDOnboardProductViewModel psCSDOnboardProductViewModel = this.viewModel;
                // Each branch null-checks the view model before touching its fields.
                Checks.checkNotNullParameter(psCSDOnboardProductViewModel, "this$0");
                Disposable disposable2 = psCSDOnboardProductViewModel.provisioningStatusSubscription;
                if (disposable2 != null) {
                    disposable2.dispose();
                    return;
                }
                return;
            case 1:
                PsCSDOnboardProductViewModel psCSDOnboardProductViewModel2 = this.viewModel;
                Checks.checkNotNullParameter(psCSDOnboardProductViewModel2, "this$0");
                Disposable disposable3 = psCSDOnboardProductViewModel2.connectTimeoutSubscription;
                if (disposable3 != null) {
                    disposable3.dispose();
                    return;
                }
                return;
            case 2:
                PsCSDOnboardProductViewModel psCSDOnboardProductViewModel3 = this.viewModel;
                Checks.checkNotNullParameter(psCSDOnboardProductViewModel3, "this$0");
                Disposable disposable4 = psCSDOnboardProductViewModel3.mqttSubscription;
                if (disposable4 != null) {
                    disposable4.dispose();
                }
                // Both MQTT fields are handled together, so the end of the 100 s timeout also ends
                // the message listener.
                Disposable disposable5 = psCSDOnboardProductViewModel3.mqttTimeoutSubscription;
                if (disposable5 != null) {
                    disposable5.dispose();
                    return;
                }
                return;
            default:
                PsCSDOnboardProductViewModel psCSDOnboardProductViewModel4 = this.viewModel;
                Checks.checkNotNullParameter(psCSDOnboardProductViewModel4, "this$0");
                Disposable disposable6 = psCSDOnboardProductViewModel4.connectTimeoutSubscription;
                if (disposable6 != null) {
                    disposable6.dispose();
                }
                return;
        }
    }
}

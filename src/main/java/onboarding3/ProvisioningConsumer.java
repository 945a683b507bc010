/*
 * Rx consumer shared by two view model types, chosen by kind: kind 0 handles a provisioning
 * response for the CSD onboarding view model, kind 1 handles errors for it, and other kinds handle
 * errors for the SDT product view model. The fallbackEnabled flag decides whether a missing
 * issuedAt value or an error leads to a follow-up step, starting the onboarding timer or clearing
 * the selected product data.
 */
package onboarding3;

import app.ui.widget.Checks;

import app.logging.Forest;

import io.reactivex.rxjava3.functions.Consumer;

import net.rensatix.platform.data.models.belnelix.PsBelneLixProvisioningResponse;
import net.rensatix.platform.viewmodels.PsBaseViewModel;
import net.rensatix.platform.viewmodels.prirobex.onboarding.PsCSDOnboardProductViewModel;
import net.rensatix.platform.viewmodels.fenbeno.PsSDTProductViewModel;

public final class ProvisioningConsumer implements Consumer {
    public final int kind;
    public final PsBaseViewModel viewModel;
    public final boolean fallbackEnabled;

    public ProvisioningConsumer(PsCSDOnboardProductViewModel psCSDOnboardProductViewModel, boolean z) {
        this.kind = 0;
        this.viewModel = psCSDOnboardProductViewModel;
        this.fallbackEnabled = z;
    }

    public final void handleError(Throwable th) {
        int i = this.kind;
        PsBaseViewModel psBaseViewModel = this.viewModel;
        boolean z = this.fallbackEnabled;
        // The view model is cast only when fallbackEnabled is true, so a mismatched view model
        // type fails with ClassCastException only in that case; kind 1 logs at error level, other
        // kinds at warning level.
        switch (i) {
            case 1:
                Checks.checkNotNullParameter(th, "it");
                Forest.broadcaster.error(th);
                if (z) {
                    ((PsCSDOnboardProductViewModel) psBaseViewModel).startOnboardingTimer();
                    break;
                }
                break;
            default:
                Checks.checkNotNullParameter(th, "it");
                if (z) {
                    ((PsSDTProductViewModel) psBaseViewModel).selectedProductData.postValue(null);
                }
                Forest.broadcaster.warning(th);
                break;
        }
    }

    @Override // functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        PsBaseViewModel psBaseViewModel = this.viewModel;
        switch (i) {
            case 0:
                PsBelneLixProvisioningResponse psBelneLixProvisioningResponse = (PsBelneLixProvisioningResponse) obj;
                Checks.checkNotNullParameter(psBelneLixProvisioningResponse, "it");
                // A response with an issuedAt value moves on to pollThingStatus; without one the
                // onboarding timer starts only if fallbackEnabled is true, and otherwise nothing
                // happens.
                if (psBelneLixProvisioningResponse.getData().getIssuedAt() != null) {
                    ((PsCSDOnboardProductViewModel) psBaseViewModel).pollThingStatus();
                    break;
                } else if (this.fallbackEnabled) {
                    ((PsCSDOnboardProductViewModel) psBaseViewModel).startOnboardingTimer();
                }
                break;
            case 1:
                handleError((Throwable) obj);
                break;
            default:
                handleError((Throwable) obj);
                break;
        }
    }

    /**
     * Used for kinds other than 0; the view model must be a PsCSDOnboardProductViewModel for kind
     * 1 and a PsSDTProductViewModel for any other kind.
     */
    public ProvisioningConsumer(boolean z, PsBaseViewModel psBaseViewModel, int i) {
        this.kind = i;
        this.fallbackEnabled = z;
        this.viewModel = psBaseViewModel;
    }
}

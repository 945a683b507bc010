/*
 * RxJava Action whose run branch is chosen by the kind code given at construction. Each branch
 * acts on the shared provisioning view model: it disposes the timeout subscription, clears the
 * reset or poll trigger, or submits provisioning. Kinds 0 and 2 do the same thing. Every kind
 * other than 0, 2, 3 and 4 clears the poll trigger.
 */
package app.onboarding.rx;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Action;

import net.rensatix.platform.viewmodels.torsavo.onboarding.PsScf3ProvisioningViewModel;

public final class ProvisioningCleanupTask implements Action {
    public final int kind;
    public final PsScf3ProvisioningViewModel viewModel;

    public ProvisioningCleanupTask(PsScf3ProvisioningViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                PsScf3ProvisioningViewModel model = this.viewModel;
                Intrinsics.checkNotNullParameter(model, "this$0");
                io.reactivex.rxjava3.disposables.Disposable disposable = model.getTimeoutSubscription();
                // The timeout subscription may not exist yet, so null is skipped.
                if (disposable != null) {
                    disposable.dispose();
                    break;
                }
                break;
            }
            case 2: {
                PsScf3ProvisioningViewModel model = this.viewModel;
                Intrinsics.checkNotNullParameter(model, "this$0");
                io.reactivex.rxjava3.disposables.Disposable disposable = model.getTimeoutSubscription();
                if (disposable != null) {
                    disposable.dispose();
                    break;
                }
                break;
            }
            case 3: {
                PsScf3ProvisioningViewModel model = this.viewModel;
                Intrinsics.checkNotNullParameter(model, "this$0");
                model.getResetTrigger().clear();
                break;
            }
            case 4: {
                PsScf3ProvisioningViewModel model = this.viewModel;
                // Provisioning is submitted only while the BLE trigger is still live. Once it is
                // disposed, run does nothing.
                if (!model.getBleTrigger().isDisposed()) {
                    model.submitProvisioning();
                    break;
                }
                break;
            }
            default: {
                // Reached for kind 1 and any other unlisted code.
                PsScf3ProvisioningViewModel model = this.viewModel;
                Intrinsics.checkNotNullParameter(model, "this$0");
                model.getPollTrigger().clear();
                break;
            }
        }
    }
}

/*
 * Provides RxJava Action callbacks that dispose one of the onboarding view model's stored
 * subscriptions. Kind 1 disposes the provisioning-status poll that OnboardConsumer.checkState
 * starts, and every other kind disposes the active subscription.
 */
package app.onboard.rx;

import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.viewmodels.belnelix.onboarding.PsScfOnboardViewModel;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

public final class SubscriptionDisposer implements Action {
    public final int kind;
    public final PsScfOnboardViewModel model;

    public SubscriptionDisposer(PsScfOnboardViewModel psScfOnboardViewModel, int i) {
        this.kind = i;
        this.model = psScfOnboardViewModel;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.model, "this$0");
                // The null check makes the action do nothing when no subscription has been stored
                // yet; the field itself is not cleared after disposing.
                Disposable disposable = this.model.activeDisposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.model, "this$0");
                // Targets the poll stored by checkState kind 10 and does not touch the active
                // subscription.
                Disposable disposable = this.model.provisioningStatusDisposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.model, "this$0");
                Disposable disposable = this.model.activeDisposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                return;
            }
        }
    }
}

/*
 * RxJava Consumer that writes the outcome of a subscription check into the checking view model's
 * state. Kind 0 takes a Boolean success value and stores a CheckingSubscription with a navigation
 * target; any other kind takes a Throwable and stores a ThrowableError. Both paths replace the
 * state value outright.
 */
package app.subscription;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import net.rensatix.platform.viewmodels.lte.subscription.PsLteSubscriptionCheckingViewModel;

public final class SubscriptionCheckConsumer implements Consumer {
    public final int kind;
    public final PsLteSubscriptionCheckingViewModel model;

    public SubscriptionCheckConsumer(PsLteSubscriptionCheckingViewModel psLteSubscriptionCheckingViewModel, int i) {
        this.kind = i;
        this.model = psLteSubscriptionCheckingViewModel;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        PsLteSubscriptionCheckingViewModel psLteSubscriptionCheckingViewModel = this.model;
        switch (i) {
            case 0:
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                // A null model fails here with NullPointerException before any state is built.
                psLteSubscriptionCheckingViewModel.getClass();
                // Example: true sends the screen to SUBSCRIPTION_SETUP_SUCCESS and false to
                // OPEN_DASHBOARD; showTimeoutState is false in both cases.
                NavigationTarget navigationTarget = zBooleanValue ? NavigationTarget.SUBSCRIPTION_SETUP_SUCCESS : NavigationTarget.OPEN_DASHBOARD;
                psLteSubscriptionCheckingViewModel.state.setValue(new CheckingSubscription(false, navigationTarget));
                return;
            default:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "p0");
                psLteSubscriptionCheckingViewModel.state.setValue(new ThrowableError(th));
                return;
        }
    }
}

/*
 * RxJava Consumer that feeds the subscription view model's collarList with the result of a
 * subscription request. Kind 0 takes the response data and publishes a LoadedState wrapping
 * NeedsSubscription built from the response's URL. Every other kind treats the item as a Throwable
 * and publishes the ErrorState singleton, so the error itself is not kept.
 */
package app.subscription;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import net.rensatix.platform.data.models.lte.ResendEmailForSubscriptionsData;
import net.rensatix.platform.viewmodels.lte.subscription.PsLteSubscriptionViewModel;

public final class SubscriptionResponseConsumer implements Consumer {
    public final int kind;
    public final PsLteSubscriptionViewModel model;

    public SubscriptionResponseConsumer(PsLteSubscriptionViewModel psLteSubscriptionViewModel, int i) {
        this.kind = i;
        this.model = psLteSubscriptionViewModel;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ResendEmailForSubscriptionsData resendEmailForSubscriptionsData = (ResendEmailForSubscriptionsData) obj;
                PsLteSubscriptionViewModel psLteSubscriptionViewModel = this.model;
                Intrinsics.checkNotNullParameter(resendEmailForSubscriptionsData, "subscriptionData");
                // A null URL from the response makes NeedsSubscription throw here, inside accept,
                // and no state is published.
                psLteSubscriptionViewModel.collarList.setValue(new LoadedState(new NeedsSubscription(resendEmailForSubscriptionsData.getSubscriptionUrl())));
                return;
            case 1:
                Throwable th = (Throwable) obj;
                ErrorState errorState = ErrorState.INSTANCE;
                PsLteSubscriptionViewModel psLteSubscriptionViewModel2 = this.model;
                // Both inner branches null-check the error and publish ErrorState, so the outcome
                // is the same whichever branch runs.
                switch (this.kind) {
                    case 1:
                        Intrinsics.checkNotNullParameter(th, "it");
                        psLteSubscriptionViewModel2.collarList.setValue(errorState);
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(th, "it");
                        psLteSubscriptionViewModel2.collarList.setValue(errorState);
                        break;
                }
                return;
            default:
                // Any kind other than 0 or 1 arrives here and behaves exactly like kind 1,
                // publishing ErrorState.
                Throwable th2 = (Throwable) obj;
                ErrorState errorState2 = ErrorState.INSTANCE;
                PsLteSubscriptionViewModel psLteSubscriptionViewModel3 = this.model;
                switch (this.kind) {
                    case 1:
                        Intrinsics.checkNotNullParameter(th2, "it");
                        psLteSubscriptionViewModel3.collarList.setValue(errorState2);
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(th2, "it");
                        psLteSubscriptionViewModel3.collarList.setValue(errorState2);
                        break;
                }
                return;
        }
    }
}

/*
 * Supplies an RxJava Action that, when run, sets the view model's nameValidationState to
 * DataSentState. Both branches of the switch do the same work, so caseIndex does not change the
 * outcome, and a null view model fails the parameter check with NullPointerException.
 */
package app.auth.flow;

import io.reactivex.rxjava3.functions.Action;

import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.viewmodels.authentication.PsAuthenticationViewModel;

public final class AuthStateRunnable implements Action {
    public final int caseIndex;
    public final PsAuthenticationViewModel viewModel;

    public AuthStateRunnable(PsAuthenticationViewModel psAuthenticationViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = psAuthenticationViewModel;
    }

    @Override // Action
    public final void run() {
        // The singleton is fetched before the switch because every branch stores this same value.
        DataSentState dataSentState = DataSentState.INSTANCE;
        PsAuthenticationViewModel this$0 = this.viewModel;
        switch (this.caseIndex) {
            case 0:
                // Throws before nameValidationState is touched when no view model was given.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.nameValidationState.setValue(dataSentState);
                return;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.nameValidationState.setValue(dataSentState);
                return;
        }
    }
}

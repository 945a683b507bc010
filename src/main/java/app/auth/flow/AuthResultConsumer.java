/*
 * Routes values from RxJava streams into a PsAuthenticationViewModel, with one class serving
 * several subscriptions that differ only in caseIndex. accept first picks a branch by that index:
 * cases 0 and 6 store the emitted response on the view model, cases 1 and 3 pass a Unit to
 * onInstanceIdDeleted, and the rest pass a Throwable to onFailure, which switches on the same
 * index again. The index therefore fixes both the expected item type and the reaction, and an item
 * of the wrong type fails with ClassCastException at the cast.
 */
package app.auth.flow;

import kotlin.Unit;

import io.reactivex.rxjava3.functions.Consumer;

import app.logging.Forest;
import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.rensatix.PsLocaleResponse;
import net.rensatix.platform.viewmodels.authentication.PsAuthenticationViewModel;

public final class AuthResultConsumer implements Consumer {
    /**
     * Set once at construction and read by accept and by both helpers, so one index decides every
     * step of the handling.
     */
    public final int caseIndex;
    public final PsAuthenticationViewModel viewModel;

    public AuthResultConsumer(PsAuthenticationViewModel psAuthenticationViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = psAuthenticationViewModel;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        PsAuthenticationViewModel this$0 = this.viewModel;
        switch (this.caseIndex) {
            case 0:
                PsLocaleResponse it = (PsLocaleResponse) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                this$0.mutableLoading.setValue(it);
                return;
            case 1:
                onInstanceIdDeleted((Unit) obj);
                return;
            case 2:
                onFailure((Throwable) obj);
                return;
            case 3:
                onInstanceIdDeleted((Unit) obj);
                return;
            case 4:
                onFailure((Throwable) obj);
                return;
            case 5:
                onFailure((Throwable) obj);
                return;
            case 6:
                PsWebServiceResult it2 = (PsWebServiceResult) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                this$0.mutableLocale.setValue(it2);
                return;
            default:
                // Any index outside 0 to 6 lands here and, through onFailure's default branch,
                // stores DataSentState; for example an index of 7 treats its item as a Throwable
                // and sets nameValidationState to DataSentState.
                onFailure((Throwable) obj);
                return;
        }
    }

    public final void onFailure(Throwable throwable) {
        PsAuthenticationViewModel this$0 = this.viewModel;
        switch (this.caseIndex) {
            case 2:
                Intrinsics.checkNotNullParameter(throwable, "p0");
                // Calling getClass dereferences the view model, so a null one throws
                // NullPointerException before anything is logged.
                this$0.getClass();
                Forest.logError(throwable);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(throwable, "p0");
                this$0.getClass();
                Forest.logError(throwable);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(throwable, "it");
                this$0.nameValidationState.setValue(ErrorSendingDataState.INSTANCE);
                return;
            default:
                Intrinsics.checkNotNullParameter(throwable, "it");
                this$0.nameValidationState.setValue(DataSentState.INSTANCE);
                return;
        }
    }

    public final void onInstanceIdDeleted(Unit unit) {
        PsAuthenticationViewModel this$0 = this.viewModel;
        switch (this.caseIndex) {
            case 1:
                Intrinsics.checkNotNullParameter(unit, "p0");
                this$0.getClass();
                Forest.logInfo("Successfully deleted Instance Id and the associated data. " + unit);
                return;
            default:
                Intrinsics.checkNotNullParameter(unit, "p0");
                this$0.getClass();
                Forest.logInfo("Successfully deleted Instance Id and the associated data. " + unit);
                return;
        }
    }
}

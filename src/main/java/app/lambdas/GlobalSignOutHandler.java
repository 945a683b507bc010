/*
 * Callback for a Cognito sign-out that reports the outcome on the model's debugState, as Left on
 * failure or Right(Unit) on success.
 */
package app.lambdas;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;

import app.either.Left;
import app.either.Right;

import app.logging.Forest;

import kotlin.Unit;

import net.rensatix.platform.viewmodels.PsDebugSessionViewModel;

public final class GlobalSignOutHandler
implements GenericHandler {
    public final PsDebugSessionViewModel viewModel;

    public GlobalSignOutHandler(PsDebugSessionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void onFailure(Exception exception) {
        // A null exception is replaced by a Throwable reading "unknown exception", so the Left
        // never wraps null.
        this.viewModel.debugState.postValue(new Left(exception == null ? new Throwable("unknown exception") : exception));
    }

    public final void onSuccess() {
        Forest.broadcaster.log("globalSignOut => onSuccess");
        PsDebugSessionViewModel psDebugSessionViewModel = this.viewModel;
        // logout runs before the success state is posted.
        psDebugSessionViewModel.logout();
        psDebugSessionViewModel.debugState.postValue(new Right(Unit.INSTANCE));
    }
}

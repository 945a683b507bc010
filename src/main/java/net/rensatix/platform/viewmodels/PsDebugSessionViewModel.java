package net.rensatix.platform.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import app.auth2.CognitoSessionManager;

import net.rensatix.platform.data.database.PsDatabase;

import app.devices.ApiServices;
import app.devices.LteDraftFenceHolder;

import validation.NameValidator;

/**
 * Adds debug session data on top of the account view model. The arguments reach super before these
 * null checks run. sessionData and debugState are the same objects as their mutable fields.
 */
public final class PsDebugSessionViewModel extends PsAccountViewModel {
    public final MutableLiveData mutableSessionData = new MutableLiveData();
    public final MutableLiveData sessionData = mutableSessionData;

    public final MutableLiveData mutableDebugState = new MutableLiveData();
    public final MutableLiveData debugState = mutableDebugState;

    public PsDebugSessionViewModel(CognitoSessionManager psCognito, PsDatabase psDatabase, LteDraftFenceHolder psDraftFenceHelper, ApiServices psAccountRepo, NameValidator nameValidator) {
        super(psCognito, psDatabase, psDraftFenceHelper, psAccountRepo, nameValidator);
        Intrinsics.checkNotNullParameter(psCognito, "psCognito");
        Intrinsics.checkNotNullParameter(psDatabase, "psDatabase");
        Intrinsics.checkNotNullParameter(psAccountRepo, "psAccountRepo");
        Intrinsics.checkNotNullParameter(nameValidator, "nameValidator");
        Intrinsics.checkNotNullParameter(psDraftFenceHelper, "psDraftFenceHelper");
    }

    /** Reads the current user's session again (new tokens when they are due); it arrives in sessionData. */
    public final void refreshToken() {
        cognito.getUserPool().getCurrentUser().getSession(new app.account.AccountSessionHandler(0, this));
    }

    /**
     * Signs the current user out on every device. The Cognito call blocks, so GlobalSignOutCoroutine
     * runs on the IO dispatcher; its outcome arrives in debugState.
     */
    public final void requestGlobalSignOut() {
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> new app.lambdas.GlobalSignOutCoroutine(this, continuation).invokeSuspend(kotlin.Unit.INSTANCE));
    }
}

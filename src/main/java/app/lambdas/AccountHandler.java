/*
 * Routes the account view model's RxJava callbacks through one Consumer class, with caseId
 * choosing the branch. accept sends result payloads to handleResult and throwables to handleError.
 * It handles account responses, email/account pairs and strings inline. Every branch writes into
 * live data of the shared PsAccountViewModel. The default branch of handleResult starts a
 * user-details lookup and subscribes two new instances, ids 7 and 8, to it, so that lookup's value
 * and error come back into this same class.
 */
package app.lambdas;

import androidx.camera.core.impl.M_2;
import androidx.lifecycle.MutableLiveData;
import app.auth2.CognitoSessionManager;
import app.auth2.UserDetailsSource;
import app.either.Right;
import app.logging.Forest;
import app.logging.TreeBroadcaster;
import app.prefs.AppPreferences;
import io.reactivex.rxjava3.functions.Consumer;
import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.rensatix.PsGetAccountResponse;
import net.rensatix.platform.viewmodels.PsAccountViewModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

/* caseId selects which account callback this instance stands for. */
public final class AccountHandler implements Consumer {
    /**
     * Fixed at construction and read by accept, handleError and handleResult. An instance must be
     * subscribed to a source whose item type matches the cast in its accept branch; otherwise that
     * cast throws ClassCastException.
     */
    public final int caseId;
    /**
     * Shared view model whose live data fields every branch writes.
     */
    public final PsAccountViewModel model;

    public AccountHandler(PsAccountViewModel psAccountViewModel, int i) {
        this.caseId = i;
        this.model = psAccountViewModel;
    }

    /**
     * Error branch for each id. Ids 5 and 14 clear loading before handing on the error. Id 9 only
     * calls Forest.broadcaster.debugThrowable. Ids 3, 15 and any unlisted id route the error to navigationLiveData
     * through M_2.I.
     */
    public final void handleError(Throwable e) {
        int i = this.caseId;
        PsAccountViewModel psAccountViewModel = this.model;
        switch (i) {
            case 1:
                // Id 1 both logs the error and passes it to M_2.I, with toastLiveData instead of
                // navigationLiveData.
                Intrinsics.checkNotNullParameter(e, "it");
                Forest.broadcaster.debugThrowable(e);
                M_2.I(e, psAccountViewModel.toastLiveData);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(e, "it");
                M_2.I(e, psAccountViewModel.navigationLiveData);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(e, "it");
                // Loading is switched off before the error is published, so an errorLiveData
                // observer already reads loadingLiveData as FALSE.
                psAccountViewModel.loadingLiveData.setValue(Boolean.FALSE);
                psAccountViewModel.errorLiveData.setValue(e);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(e, "it");
                // Id 8 publishes the error but leaves loadingLiveData alone. The default branch of
                // handleResult attaches it as the error consumer of the user-details lookup.
                psAccountViewModel.errorLiveData.setValue(e);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(e, "p0");
                // getClass() only forces a null check on the model. The error is logged and no
                // live data changes.
                psAccountViewModel.getClass();
                Forest.broadcaster.debugThrowable(e);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(e, "p0");
                // Id 11 writes the throwable into progressLiveData, not errorLiveData.
                psAccountViewModel.progressLiveData.setValue(e);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(e, "p0");
                psAccountViewModel.errorLiveData.setValue(e);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(e, "it");
                psAccountViewModel.loadingLiveData.setValue(Boolean.FALSE);
                psAccountViewModel.errorLiveData.setValue(e);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(e, "p0");
                M_2.I(e, psAccountViewModel.navigationLiveData);
                return;
            default:
                Intrinsics.checkNotNullParameter(e, "p0");
                M_2.I(e, psAccountViewModel.navigationLiveData);
                return;
        }
    }

    @Override
    public final void accept(Object p0) {
        int i = this.caseId;
        // z starts false and becomes true only through the three checks in case 2.
        boolean z = false;
        PsAccountViewModel psAccountViewModel = this.model;
        switch (i) {
            // Ids 0, 10 and 12 carry a PsWebServiceResult and share handleResult. Ids 1, 3, 5, 8,
            // 9, 11 and any unlisted id carry a Throwable and go to handleError.
            case 0:
                handleResult((PsWebServiceResult) p0);
                return;
            case 1:
                handleError((Throwable) p0);
                return;
            case 2:
                PsGetAccountResponse it3 = (PsGetAccountResponse) p0;
                Intrinsics.checkNotNullParameter(it3, "it");
                MutableLiveData v_2 = psAccountViewModel.navigationLiveData;
                // The Right is TRUE only when the account has notifications on,
                // PREF_USER_NOTIFICATIONS is true (default false) and PREF_DEVICE_UUID holds a
                // non-empty string. For example, a missing or empty UUID gives Right(false) even
                // with both flags on.
                if (it3.getData().getReceiveNotifications() && AppPreferences.sharedPreferences.getBoolean("PREF_USER_NOTIFICATIONS", false)) {
                    String string = AppPreferences.sharedPreferences.getString("PREF_DEVICE_UUID", null);
                    if (string != null && string.length() > 0) {
                        z = true;
                    }
                }
                // postValue may be called off the main thread; LiveData applies the value later on
                // the main thread.
                v_2.postValue(new Right(Boolean.valueOf(z)));
                return;
            case 3:
                handleError((Throwable) p0);
                return;
            case 4:
                // Expects a Pair with the email first and the account response second, the shape
                // EmailAccountCombiner builds.
                kotlin.Pair pair = (kotlin.Pair) p0;
                Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
                String userEmailValue = (String) pair.getFirst();
                PsGetAccountResponse responseValue = (PsGetAccountResponse) pair.getSecond();
                ActionLambda actionLambda = new ActionLambda(psAccountViewModel, userEmailValue, responseValue, 0);
                psAccountViewModel.getClass();
                // The action runs inline on this thread, and loadingLiveData is set to FALSE only
                // after run() returns.
                actionLambda.run();
                psAccountViewModel.loadingLiveData.setValue(Boolean.FALSE);
                return;
            case 5:
                handleError((Throwable) p0);
                return;
            case 6:
            // Ids 6 and 7 both take a String. Id 6 stores it in stateLiveData. Id 7 ignores its
            // value and only raises alertLiveData to TRUE.
            case 7:
                String token = (String) p0;
                switch (i) {
                    case 6:
                        Intrinsics.checkNotNullParameter(token, "it");
                        psAccountViewModel.stateLiveData.setValue(token);
                        return;
                    default:
                        Intrinsics.checkNotNullParameter(token, "it");
                        psAccountViewModel.alertLiveData.setValue(Boolean.TRUE);
                        return;
                }
            case 8:
            case 9:
                handleError((Throwable) p0);
                return;
            case 10:
                handleResult((PsWebServiceResult) p0);
                return;
            case 11:
                handleError((Throwable) p0);
                return;
            case 12:
                handleResult((PsWebServiceResult) p0);
                return;
            default:
                handleError((Throwable) p0);
                return;
        }
    }

    public final void handleResult(PsWebServiceResult result) {
        int i = this.caseId;
        PsAccountViewModel psAccountViewModel = this.model;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(result, "it");
                // Id 0 signals success through toastLiveData with Right(TRUE). It is the
                // counterpart of id 1, which sends errors through M_2.I with the same live data.
                psAccountViewModel.toastLiveData.setValue(new Right(Boolean.TRUE));
                return;
            case 10:
                Intrinsics.checkNotNullParameter(result, "p0");
                psAccountViewModel.getClass();
                // Id 10 logs the full result text and then marks resultLiveData TRUE, whatever the
                // status inside the result.
                Forest.broadcaster.debug(result.toString());
                psAccountViewModel.resultLiveData.setValue(Boolean.TRUE);
                return;
            default:
                Intrinsics.checkNotNullParameter(result, "p0");
                psAccountViewModel.getClass();
                // Id 12 and any unlisted id log the result, then continue only when state holds a
                // value.
                TreeBroadcaster logger = Forest.broadcaster;
                logger.debug(result.toString());
                // When state.getValue() is null, the user details lookup is skipped and alertLiveData
                // gets FALSE.
                if (psAccountViewModel.state.getValue() == null) {
                    logger.error("the email from live data is null");
                    psAccountViewModel.alertLiveData.setValue(Boolean.FALSE);
                    return;
                } else {
                    CognitoSessionManager cognitoSessionManager = psAccountViewModel.cognito;
                    cognitoSessionManager.getClass();
                    // Observable.create defers the lookup until subscription. The work runs on the
                    // io scheduler and results come back on the main thread, which setValue in ids
                    // 7 and 8 requires.
                    io.reactivex.rxjava3.core.Observable userDetails = io.reactivex.rxjava3.core.Observable.create(new UserDetailsSource(cognitoSessionManager));
                    Intrinsics.checkNotNullExpressionValue(userDetails, "create(...)");
                    io.reactivex.rxjava3.disposables.Disposable disposable = userDetails.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AccountHandler(psAccountViewModel, 7), new AccountHandler(psAccountViewModel, 8));
                    Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
                    // Adding the subscription to the composite means that disposing disposables
                    // also cancels a pending lookup.
                    DisposableKt.addTo(disposable, psAccountViewModel.disposables);
                    return;
                }
        }
    }
}

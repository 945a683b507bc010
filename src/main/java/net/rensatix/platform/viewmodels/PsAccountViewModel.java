/*
 * Backs the account and settings screens. Each action starts a request on the account repository's
 * directoryService and passes the outcome to a MutableLiveData the screens observe; logout instead
 * works on the Cognito session, preferences, the MQTT client and the database. Every Rx
 * subscription is added to the inherited disposables container, so it ends with the view model.
 * updateGlobalNotifications also keeps its latest request in subscription and disposes the
 * previous one first. Some methods route results through handler objects, while the rest set
 * LiveData directly from lambdas on the main thread.
 */
package net.rensatix.platform.viewmodels;

import device2.BooleanFlag;

import io.reactivex.rxjava3.kotlin.DisposableKt;

import coroutines.BaseFragmentHost;
import coroutines.ReProvisioningStep1Companion;
import coroutines.InjectedDialogEntryPoint;
import coroutines.DeviceListCompanion;

import app.devices.ApiServices;
import app.devices.LteDraftFenceHolder;
import app.devices.PetsAndStateConsumer;
import app.devices.MqttMessenger;

import io.reactivex.rxjava3.disposables.Disposable;

import app.dispatch.CallbackDispatcher;

import scheduling.BackgroundDispatcher;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import app.util3.MiscUtils;
import app.util3.CommonUtils;

import app.auth2.CognitoSessionManager;

import io.reactivex.rxjava3.core.Single;

import app.prefs.AppPreferences;

import app.scheduler.handler.SchedulerHolder;

import app.rx.SharedStreams;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import context.ContextElementKey;

import app.lambdas.NotificationTokenHandler;
import app.lambdas.ErrorLoggerHandler;
import app.lambdas.AccountHandler;
import app.lambdas.ClearPreferencesCoroutine;

import net.rensatix.platform.data.database.PsDatabase;
import net.rensatix.platform.viewmodels.authentication.PsAuthenticationViewModel;

import validation.NameValidator;

public class PsAccountViewModel extends PsAuthenticationViewModel {
    /**
     * Latest updateGlobalNotifications request, or null before the first call. It is kept apart
     * from disposables so the next call can cancel it alone.
     */
    public Disposable subscription;
    /** The sign-out clean-up's jobs (ClearPreferencesCoroutine): each is disposed before a new one is stored. */
    public Disposable firstDisposable;
    public Disposable secondDisposable;
    public Disposable thirdDisposable;

    public final CognitoSessionManager cognito;

    public final PsDatabase database;

    public final ApiServices accountRepository;

    public final LteDraftFenceHolder draftFenceHelper;
    /**
     * Each of these pairs points to one object, set in the constructor: stateLiveData/state,
     * eventLiveData/event, errorLiveData/error, loadingLiveData/loading2,
     * navigationLiveData/navigation, toastLiveData/toast, refreshLiveData/refresh and
     * deleteLiveData/delete. A value set through either name reaches observers of both.
     */
    public final MutableLiveData stateLiveData;

    public final MutableLiveData state;
    public final MutableLiveData eventLiveData;

    public final MutableLiveData event;
    public final MutableLiveData errorLiveData;

    public final MutableLiveData error;
    public final MutableLiveData loadingLiveData;

    public final MutableLiveData loading2;
    /**
     * resultLiveData, progressLiveData and alertLiveData carry the e-mail change flow of
     * sendEmailRequest. miscLiveData has no second name, and no method of this class writes it.
     */
    public final MutableLiveData resultLiveData;
    public final MutableLiveData progressLiveData;
    public final MutableLiveData alertLiveData;
    public final MutableLiveData miscLiveData;
    public final MutableLiveData navigationLiveData;

    public final MutableLiveData navigation;
    public final MutableLiveData toastLiveData;

    public final MutableLiveData toast;
    public final MutableLiveData refreshLiveData;
    /** Result of a global-notifications update: an Event holding the state now in force. */
    public final MutableLiveData notificationsEvent = new MutableLiveData();

    public final MutableLiveData refresh;
    public final MutableLiveData deleteLiveData;

    public final MutableLiveData delete;
    /**
     * psAccountRepo goes both to the superclass and to accountRepository. Field initialisers such
     * as notificationsEvent and firstNameData run after super(...) and before this body, so every
     * LiveData exists once the constructor returns.
     */
    public PsAccountViewModel(CognitoSessionManager psCognito, PsDatabase psDatabase, LteDraftFenceHolder psDraftFenceHelper, ApiServices psAccountRepo, NameValidator nameValidator) {
        super(psAccountRepo, nameValidator);
        this.cognito = psCognito;
        this.database = psDatabase;
        this.accountRepository = psAccountRepo;
        this.draftFenceHelper = psDraftFenceHelper;
        this.stateLiveData = new MutableLiveData();
        this.state = this.stateLiveData;
        this.eventLiveData = new MutableLiveData();
        this.event = this.eventLiveData;
        this.errorLiveData = new MutableLiveData();
        this.error = this.errorLiveData;
        this.loadingLiveData = new MutableLiveData();
        this.loading2 = this.loadingLiveData;
        this.resultLiveData = new MutableLiveData();
        this.progressLiveData = new MutableLiveData();
        this.alertLiveData = new MutableLiveData();
        this.miscLiveData = new MutableLiveData();
        this.navigationLiveData = new MutableLiveData();
        this.navigation = this.navigationLiveData;
        this.toastLiveData = new MutableLiveData();
        this.toast = this.toastLiveData;
        this.refreshLiveData = new MutableLiveData();
        this.refresh = this.refreshLiveData;
        this.deleteLiveData = new MutableLiveData();
        this.delete = this.deleteLiveData;
    }

    public final void registerPushToken(String deviceId, boolean forceSend) {
        SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
        // Runs only when the stored flag is true (a missing flag counts as false) or forceSend is
        // set. Otherwise nothing is written or requested.
        if (sharedPreferences.getBoolean("PREF_SHOULD_SEND_PUSH_TOKEN", false) || forceSend) {
            SharedPreferences sharedPreferences2 = AppPreferences.sharedPreferences;
            SharedPreferences.Editor edit = sharedPreferences2.edit();
            // deviceId is saved before the request starts, so it stays stored even if the request
            // later fails.
            SharedPreferences.Editor putString = edit.putString("PREF_DEVICE_UUID", deviceId);
            putString.apply();
            Single single = Single.create(new CallbackDispatcher(5));
            // Adding the result to disposables lets clearing the view model cancel a pending
            // request. Errors go only to ErrorLoggerHandler, not to any LiveData here.
            Disposable disposableSubscribe = single.subscribeOn(SharedStreams.threeSecondStream).observeOn(SchedulerHolder.getScheduler()).subscribe(new NotificationTokenHandler(this, deviceId, 0), ErrorLoggerHandler.INSTANCE);
            DisposableKt.addTo(disposableSubscribe, this.disposables);
        }
    }

    public final void loadAccount() {
        // The two AccountHandler objects differ only in their number argument: the one built with
        // 2 is subscribed for the response, the one built with 3 for the error.
        Disposable disposableSubscribe = this.accountRepository.directoryService.getAccount().observeOn(SchedulerHolder.getScheduler()).subscribeOn(SharedStreams.threeSecondStream).subscribe(new AccountHandler(this, 2), new AccountHandler(this, 3));
        DisposableKt.addTo(disposableSubscribe, this.disposables);
    }

    /**
     * Local sign-out in a fixed order. It ends the Cognito user and drops the cached session,
     * removes or resets stored keys, disconnects MQTT, empties the database and draft fence, and
     * last starts ClearPreferencesCoroutine.
     */
    public final void logout() {
        CognitoSessionManager cognitoSessionManager = this.cognito;
        cognitoSessionManager.getUserPool().getCurrentUser().signOut();
        cognitoSessionManager.session = null;
        SharedPreferences sessionPreferences = AppPreferences.getSessionPreferences();
        SharedPreferences.Editor editor = sessionPreferences.edit();
        SharedPreferences.Editor editorRemove = editor.remove("PREF_DEVICE_LOCALE");
        editorRemove.apply();
        SharedPreferences devicePreferences = AppPreferences.getDevicePreferences();
        SharedPreferences.Editor editor2 = devicePreferences.edit();
        SharedPreferences.Editor editorRemove2 = editor2.remove("PREF_DEVICE_PREFERENCES");
        editorRemove2.apply();
        SharedPreferences devicePreferences2 = AppPreferences.getDevicePreferences();
        SharedPreferences.Editor editor3 = devicePreferences2.edit();
        SharedPreferences.Editor editorRemove3 = editor3.remove("PREF_IS_REPLENISHMENT_DIALOG_SHOWN");
        editorRemove3.apply();
        SharedPreferences sessionPreferences2 = AppPreferences.getSessionPreferences();
        SharedPreferences.Editor editor4 = sessionPreferences2.edit();
        // Latitude and longitude are removed in one edit, so both disappear in the same commit.
        SharedPreferences.Editor editorRemove4 = editor4.remove("PREF_CURRENT_LOCATION_LAT");
        SharedPreferences.Editor editorRemove5 = editorRemove4.remove("PREF_CURRENT_LOCATION_LNG");
        editorRemove5.apply();
        SharedPreferences sessionPreferences3 = AppPreferences.getSessionPreferences();
        SharedPreferences.Editor editor5 = sessionPreferences3.edit();
        // The guided-tour flag is set back to true rather than removed, so its stored value after
        // logout is explicit.
        SharedPreferences.Editor editorPutBoolean = editor5.putBoolean("PREF_SHOULD_SHOW_SCOOP_FREE_GUIDED_TOUR", true);
        editorPutBoolean.apply();
        SharedPreferences sessionPreferences4 = AppPreferences.getSessionPreferences();
        SharedPreferences.Editor editor6 = sessionPreferences4.edit();
        // PREF_AUTHENTICATED is written as false rather than removed, so a reader using a default
        // of true still sees the user as signed out.
        SharedPreferences.Editor editorPutBoolean2 = editor6.putBoolean("PREF_AUTHENTICATED", false);
        editorPutBoolean2.apply();
        MqttMessenger mqttMessengerMqttRepo = getMqttRepo();
        CommonUtils.clearPreferences();
        mqttMessengerMqttRepo.client.disconnect();
        this.database.clearAllTables();
        this.draftFenceHelper.draftFence = null;
        ClearPreferencesCoroutine clearPreferencesCoroutine = new ClearPreferencesCoroutine(this, null);
        EmptyCoroutineContext contextKey = EmptyCoroutineContext.INSTANCE;
        CoroutineContext coroutineContextMergeContexts = MiscUtils.mergeContexts(contextKey, contextKey, true);
        BackgroundDispatcher defaultDispatcher = ReProvisioningStep1Companion.defaultDispatcher;
        // Fall back to the default dispatcher when the context has none of its own
        if (coroutineContextMergeContexts != defaultDispatcher && coroutineContextMergeContexts.get(ContextElementKey.DEFAULT) == null) {
            coroutineContextMergeContexts = coroutineContextMergeContexts.plus(defaultDispatcher);
        }
        // If BaseFragmentHost.DEFAULT reports lazy, the block is wrapped in
        // InjectedDialogEntryPoint with the merged context. Otherwise a DeviceListCompanion is
        // built with that context and true. invoke then receives the block and the chosen object
        // twice.
        DeviceListCompanion deviceListCompanion = BaseFragmentHost.DEFAULT.isLazy() ? new InjectedDialogEntryPoint(coroutineContextMergeContexts, clearPreferencesCoroutine) : new DeviceListCompanion(coroutineContextMergeContexts, true);
        BaseFragmentHost.DEFAULT.invoke(clearPreferencesCoroutine, deviceListCompanion, deviceListCompanion);
    }

    /**
     * Only the newest call's reply reaches the handlers, because the previous request and the
     * inherited validationDisposable are disposed first. For example, isPatchAll=true sends
     * BooleanFlag.ENABLED's value and false sends DISABLED's. PetsAndStateConsumer receives
     * deviceId and isPatchAll; errors go to the AccountHandler built with 16.
     */
    public final void updateGlobalNotifications(String deviceId, boolean isPatchAll) {
        Disposable disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
        }
        Disposable disposable2 = this.validationDisposable;
        if (disposable2 != null) {
            disposable2.dispose();
        }
        ApiServices apiServices = this.accountRepository;
        // getClass() throws NullPointerException here if accountRepository is null, before any
        // request is built.
        apiServices.getClass();
        Disposable disposableSubscribe = apiServices.directoryService.setGlobalNotifications(isPatchAll ? BooleanFlag.ENABLED.getValue() : BooleanFlag.DISABLED.getValue()).observeOn(SchedulerHolder.getScheduler()).subscribeOn(SharedStreams.threeSecondStream).subscribe(new PetsAndStateConsumer(1, this, deviceId, isPatchAll), new AccountHandler(this, 16));
        // Stored and also added to disposables: subscription lets the next call dispose it, and
        // disposables ends it with the view model.
        this.subscription = disposableSubscribe;
        DisposableKt.addTo(disposableSubscribe, this.disposables);
    }

    /**
     * Names shown by the manage-account screen. The account record carries the first name only;
     * lastNameData stays empty unless a caller fills it.
     */
    public final MutableLiveData firstNameData = new MutableLiveData();
    public final MutableLiveData lastNameData = new MutableLiveData();

    /** Loads the account and posts its first name (empty when unset) to firstNameData. */
    public final void loadNames() {
        // Set before subscribing and cleared on both success and error. LiveData.setValue needs
        // the main thread, so callers must call this from it.
        this.loadingLiveData.setValue(Boolean.TRUE);
        this.disposables.add(this.accountRepository.directoryService.getAccount()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    this.loadingLiveData.setValue(Boolean.FALSE);
                    String first = response.getData().getFirstName();
                    // A null first name becomes "", so observers never receive null from this
                    // path.
                    this.firstNameData.setValue(first != null ? first : "");
                }, error -> this.loadingLiveData.setValue(Boolean.FALSE)));
    }

    /** Saves a new first name on the account; firstNameData gets it once the server accepts it. */
    public final void updateFirstName(String name) {
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("firstName", name);
        this.loadingLiveData.setValue(Boolean.TRUE);
        // setAccount is subscribed with a no-argument action, so success carries no body and
        // firstNameData takes the local name, not a reloaded one. On error only loading is
        // cleared: firstNameData keeps its old value and no error is posted.
        this.disposables.add(this.accountRepository.directoryService.setAccount(body)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    this.loadingLiveData.setValue(Boolean.FALSE);
                    this.firstNameData.setValue(name);
                }, error -> this.loadingLiveData.setValue(Boolean.FALSE)));
    }

    /**
     * Deletes the user's account. deleteLiveData gets Right(result) on success (the screen then
     * logs out) or Left(error) on failure.
     */
    public final void deleteAccount() {
        // Unlike the other requests, this sets no loading or progress value while it runs.
        this.disposables.add(this.accountRepository.directoryService.deleteAccount()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> this.deleteLiveData.setValue(new app.either.Right(result)),
                        error -> this.deleteLiveData.setValue(new app.either.Left(error))));
    }

    /** Dialog requests for the settings screen (message strings); ActSettings shows them. */
    public final MutableLiveData dialogLiveData = new MutableLiveData();

    /** Id (the owner's id) of the first shared group the user belongs to, or null when there is none. */
    public final MutableLiveData groupIdData = new MutableLiveData();

    /** Result of updateEmail: a verification code was sent to the new address. */
    public static final String RESULT_EMAIL_CODE_SENT = "EMAIL_CODE_SENT";

    /** Result of sendChallengeCodeEditEmail: the new address is confirmed. */
    public static final String RESULT_EMAIL_UPDATED = "EMAIL_UPDATED";

    /**
     * Asks the server to change the account's e-mail; a code goes to the new address.
     * progressLiveData is true while the request runs; resultLiveData then gets
     * RESULT_EMAIL_CODE_SENT, or alertLiveData the error.
     */
    public final void updateEmail(String email) {
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("email", email);
        // The body is {"email": email}. sendEmailRequest then sets progress and posts the outcome.
        sendEmailRequest(this.accountRepository.directoryService.sendEditedEmail(body), RESULT_EMAIL_CODE_SENT);
    }

    /**
     * Sends the code the user typed for the e-mail change; an empty code asks for a new one.
     * resultLiveData gets RESULT_EMAIL_UPDATED (or RESULT_EMAIL_CODE_SENT for a resend).
     */
    public final void sendChallengeCodeEditEmail(String code) {
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("code", code);
        // code.isEmpty() throws NullPointerException for a null code. For example, "" posts
        // RESULT_EMAIL_CODE_SENT on success, while "482913" posts RESULT_EMAIL_UPDATED.
        sendEmailRequest(this.accountRepository.directoryService.sendChallengeCodeEditEmail(body),
                code.isEmpty() ? RESULT_EMAIL_CODE_SENT : RESULT_EMAIL_UPDATED);
    }

    /**
     * Shared by both e-mail steps. Progress is set true first and false on either outcome.
     * successResult is posted once for each item the request emits, and an error posts its
     * message, which may be null, to alertLiveData.
     */
    private void sendEmailRequest(io.reactivex.rxjava3.core.Observable<?> request, String successResult) {
        this.progressLiveData.setValue(Boolean.TRUE);
        this.disposables.add(request
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    this.progressLiveData.setValue(Boolean.FALSE);
                    this.resultLiveData.setValue(successResult);
                }, error -> {
                    this.progressLiveData.setValue(Boolean.FALSE);
                    this.alertLiveData.setValue(error.getMessage());
                }));
    }

    /** Loads the user's shared groups and posts the first group's id to groupIdData. */
    public final void loadGroupId() {
        this.disposables.add(this.accountRepository.directoryService.getSharedGroups()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(group -> this.groupIdData.setValue(
                                group.getData().isEmpty() ? null : group.getData().get(0).getOwnerId()),
                        error -> this.groupIdData.setValue(null)));
    }

    /**
     * Reloads the account's e-mail into the stored PREF_USER_EMAIL (AppPreferences.userEmail) and
     * then posts the account response to stateLiveData, so screens showing the e-mail redraw.
     */
    public final void loadUserEmail() {
        this.disposables.add(this.accountRepository.directoryService.getAccount()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    String email = response.getData().getEmail();
                    // A null e-mail leaves the stored PREF_USER_EMAIL unchanged, but stateLiveData
                    // still gets the response. Errors are dropped silently, so neither value
                    // changes on failure.
                    if (email != null) {
                        AppPreferences.sharedPreferences.edit().putString("PREF_USER_EMAIL", email).apply();
                    }
                    this.stateLiveData.setValue(response);
                }, error -> { }));
    }
}

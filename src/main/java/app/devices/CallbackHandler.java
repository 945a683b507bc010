/*
 * Routes callbacks from authentication, Task completion and RxJava operators through one class,
 * with kind picking the branch and target holding the object each branch acts on. In the
 * authentication methods, kind 0 posts the session or the error into a debug view model. Other
 * kinds drive the login activity: an unknown user is signed up, a rejected code is reported, and a
 * success sends consent, registers the device, stores the logged-in flag and restarts the MQTT
 * service. In onComplete, kinds 0 and 1 build the license detail and license list screens, and any
 * other kind resumes a suspended coroutine. As a Predicate and a BiFunction it filters activities,
 * boundary statuses and connection flags, and bundles a session with MQTT settings.
 */
package app.devices;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.google.android.gms.oss.licenses.OssLicensesActivity;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonObject;

import app.analytics.AnalyticsTracker;
import app.schedule.ui.AppUtils;
import app.authentication.AuthCodeFragment;
import app.authentication.AuthDialogConfigurer;
import app.authentication.AuthEmailFragment;
import app.authentication.AuthNotificationsFragment;
import app.authentication.SessionLogger;
import app.authentication.SignUpFragment;
import kotlin.Pair;
import kotlin.Triple;
import callbacks.ActionConsumer;
import checks.NullChecks;
import app.auth.flow.AuthResultConsumer;
import app.auth.flow.LoggingConsumer;
import app.di.AppServicesKt;
import app.dispatch3.CallbackDispatcher;
import io.reactivex.rxjava3.disposables.Disposable;
import app.either.Left;
import app.either.Right;
import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Predicate;
import holders.ResourceHolder;
import licensing.LicenseInfo;
import loaders.ResourceLoader;
import app.logging.Forest;
import app.mqtt.MqttServiceBinder;
import app.network.ApiDirectoryServiceFactory;
import app.prefs.AppPreferences;
import app.rx.SharedStreams;
import app.scheduler.handler.SchedulerHolder;
import streams.StreamUtils;
import strings.StringChecks;
import app.coroutines2.BundleUtils;
import app.util3.AppUtilsKt;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.rensatix.platform.api.services.PsApiDirectoryService;
import net.rensatix.platform.application.PsApplication;
import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.gpsb.PsGpsbActivity;
import net.rensatix.platform.data.models.gpsb.PsGpsbBoundaryStatusData;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.rensatix.PsLocaleResponse;
import net.rensatix.platform.service.PsMqttService;
import net.rensatix.platform.viewmodels.PsBaseViewModel;
import net.rensatix.platform.viewmodels.PsDebugSessionViewModel;
import net.rensatix.platform.viewmodels.authentication.PsAuthenticationViewModel;
import net.rensatix.platform.views.authentication.ActAuthentication;

/**
 * Each interface method switches on kind and casts target to the type that branch expects, so a
 * handler built with a mismatched kind and target fails with ClassCastException the first time it
 * is called. kind is read separately in every method, so the same number means a debug-session
 * callback in the authentication methods, a license screen in onComplete and an equality filter in
 * test.
 */
public final class CallbackHandler implements Predicate, BiFunction, OnCompleteListener, AuthenticationHandler {
    // Selects which of the merged callbacks this instance acts as.
    public final int kind;
    /**
     * The object each branch acts on: a view model, activity, continuation, consumer, list,
     * session or messenger, depending on kind and on which interface method is called. It is final
     * and is never replaced after construction.
     */
    public final Object target;

    public CallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFailure(Exception exc) {
        Throwable error = exc;
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 hands the failure to the debug view model as a Left, substituting a generic
        // Throwable when the exception is null so observers never receive a null error. Every
        // other kind treats target as the login activity.
        switch (kind) {
            case 0:
                ((PsDebugSessionViewModel)target).sessionData.postValue(new Left(exc==null ? new Throwable("unknown exception") : error));
                return;
            default:
                NullChecks.checkParameterNotNull(exc, "exception");
                ActAuthentication authentication = (ActAuthentication)target;
                // The progress dialog is closed first, so each of the three failure branches below
                // leaves the screen interactive.
                authentication.dismissProgressDialog();
                String message = String.valueOf(exc.getMessage());
                // Only the message text is recorded, wrapped in a new Throwable, so the reported
                // stack trace is this handler's rather than the SDK's. String.valueOf turns a null
                // message into the text "null".
                AnalyticsTracker.recordException(new Throwable(message));
                AnalyticsTracker.trackEvent("app_authentication_user_logged_out",
                        new Bundle());
                // An unknown user is registered on the spot. The save-signing-up flag set here
                // makes a later successful login open the sign-up screen instead of the
                // notifications screen.
                if (StringChecks.contains(String.valueOf(exc.getMessage()), "UserNotFoundException", false)) {
                    authentication.setSaveSigningUp(true);
                    String userName =
                            authentication.getUserEmail();
                    CognitoUserAttributes attributes = new CognitoUserAttributes();
                    // The account gets a random UUID password; the login in
                    // getAuthenticationDetails uses the custom challenge flow, not a password.
                    String password = UUID.randomUUID().toString();
                    NullChecks.checkExpressionNotNull(password, "toString(...)");
                    PsApplication.Companion.getClass();
                    CognitoUserPool pool = AppServicesKt.getCognitoSession().getUserPool();
                    // Locale.ROOT keeps the lowercased username the same whatever the device
                    // locale, avoiding rules such as the Turkish dotted and dotless i.
                    String lowerCase = userName.toLowerCase(Locale.ROOT);
                    NullChecks.checkExpressionNotNull(lowerCase, "toLowerCase(...)");
                    // The sign-up result is delivered to the activity's callback, not to this
                    // handler.
                    pool.signUpInBackground(lowerCase, password, attributes, null, authentication.callback);
                } else if (StringChecks.contains(String.valueOf(exc.getMessage()), "NotAuthorizedException", false)) {
                    // A not-authorized error is treated as a wrong verification code; any other
                    // failure falls through to a generic dialog.
                    authentication.onBadCodeEntered();
                } else {
                    authentication.showDialog(new AuthDialogConfigurer(authentication, 0), true);
                }
                return;
        }
    }

    @Override
    public void onSuccess(CognitoUserSession cognitoUserSession, CognitoDevice cognitoDevice) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 publishes the session to the debug view model as a Right, the counterpart of the
        // Left posted by onFailure.
        switch (kind) {
            case 0:
                androidx.lifecycle.MutableLiveData sessionData = ((PsDebugSessionViewModel)target).sessionData;
                NullChecks.checkNotNull(cognitoUserSession);
                sessionData.postValue(new Right(cognitoUserSession));
                return;

            default:
                NullChecks.checkParameterNotNull(cognitoUserSession, "cognitoUserSession");
                ActAuthentication authentication = (ActAuthentication)target;
                String consentVersion = authentication.mConsentVersion;
                // A null consent version aborts the whole success path with an
                // uninitialized-property error, before the dialog is dismissed or any analytics
                // are sent.
                if (consentVersion==null) {
                    NullChecks.throwUninitialized("mConsentVersion");
                    throw null;
                }
                // The activity's own view model instance, the one its viewModels() delegate gives.
                androidx.lifecycle.ViewModelProvider viewModel = new androidx.lifecycle.ViewModelProvider(authentication);
                PsAuthenticationViewModel authViewModel = viewModel.get(PsAuthenticationViewModel.class);
                // Consent is sent only when a non-blank version is present. The body has the shape
                // {"data": {"version": ..., "locale": ...}}; it is sent on threeSecondStream,
                // observed on the app scheduler and wrapped by retryAfterFiveSeconds.
                if (!StringChecks.isBlank(consentVersion)) {
                    authViewModel.repoAccount.getClass();
                    PsApiDirectoryService service = ApiDirectoryServiceFactory.create();
                    JsonObject consent = new JsonObject();
                    JsonObject body = new JsonObject();
                    consent.addProperty("version", consentVersion);
                    consent.addProperty("locale", AppUtils.getLocaleTag());
                    body.add("data", consent);
                    io.reactivex.rxjava3.core.Observable<PsWebServiceResult> request =
                            service.sendTermsAndConditionsConsent(body).subscribeOn(
                                    SharedStreams.threeSecondStream).observeOn(
                                    SchedulerHolder.getScheduler());
                    NullChecks.checkExpressionNotNull(request, "observeOn(...)");
                    // Results go to an AuthResultConsumer of kind 6 for the view model, and errors
                    // that reach the subscriber go to FALLBACK_LOGGER. The subscription is added
                    // to the view model's disposables.
                    Disposable disposable =
                            AppUtilsKt.retryAfterFiveSeconds(request).subscribe(new AuthResultConsumer(authViewModel, 6),
                                    LoggingConsumer.FALLBACK_LOGGER);
                    NullChecks.checkExpressionNotNull(disposable, "subscribe(...)");
                    NullChecks.addDisposable(disposable, authViewModel.disposables);
                }
                authentication.dismissProgressDialog();
                // Elapsed login time in whole seconds, truncated by the long division: a start
                // 12,500 ms ago gives 12. The long is then narrowed to int before boxing.
                Integer duration = (int)((System.currentTimeMillis() - authentication.getStartTimeMillis()) / 1000);
                AnalyticsTracker.trackEvent("app_authentication_completed", BundleUtils.bundleOf(new Pair("ps_duration",
                        duration)));
                AnalyticsTracker.trackEvent("app_authentication_user_logged_in",
                        new Bundle());
                // ViewModelProvider returns the same instance for the same owner and class, so
                // this is the view model used for consent above, seen through its base type.
                PsBaseViewModel baseViewModel = viewModel.get(PsAuthenticationViewModel.class);
                String androidId = AppUtils.getAndroidId(authentication);
                AppPreferences.setLoggedOut(false);
                // Builds a Single from a CallbackDispatcher of kind 25 with the view model and
                // this device's Android id. It runs on threeSecondStream, delivers on the app
                // scheduler, and logs its value with PUSH_LOGGER and its error with
                // WARNING_LOGGER. subscribeOn takes effect wherever it sits in the chain, so
                // placing it after observeOn still moves the work off the caller's thread.
                io.reactivex.rxjava3.core.Single single = io.reactivex.rxjava3.core.Single.create(
                        new CallbackDispatcher(25, baseViewModel, androidId));
                NullChecks.checkExpressionNotNull(single, "create(...)");
                io.reactivex.rxjava3.core.Single observed = single.observeOn(SchedulerHolder.getScheduler());
                io.reactivex.rxjava3.core.Scheduler scheduler = SharedStreams.threeSecondStream;
                Disposable disposable = observed.subscribeOn(scheduler).subscribe(LoggingConsumer.PUSH_LOGGER,
                        LoggingConsumer.WARNING_LOGGER);
                NullChecks.checkExpressionNotNull(disposable, "subscribe(...)");
                NullChecks.addDisposable(disposable, baseViewModel.disposables);
                PsApplication.Companion.getClass();
                // Fetches the Cognito session in the background; the value goes to SessionLogger
                // and the error goes to an ActionConsumer of kind 20 holding the activity.
                AppServicesKt.getCognitoSession().fetchSession().subscribeOn(scheduler)
                        .subscribe(SessionLogger.instance, new ActionConsumer(20, authentication));
                // Chooses the next screen: sign-up when onFailure has just created the account,
                // notifications otherwise.
                if (authentication.getSaveSigningUp()) {
                    authentication.showFragment(new SignUpFragment(), SignUpFragment.class.getName(), false);
                } else {
                    AuthNotificationsFragment.Companion.getClass();
                    authentication.showFragment(new AuthNotificationsFragment(), AuthNotificationsFragment.class.getName(), false);
                }
                PsAuthenticationViewModel lastViewModel = viewModel.get(PsAuthenticationViewModel.class);
                SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
                // Preferences must already be initialized at this point. A null here throws an
                // uninitialized-property error after the screen has already changed.
                if (sharedPreferences==null) {
                    NullChecks.throwUninitialized("sharedPreferences");
                    throw null;
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                NullChecks.checkNotNull(editor);
                editor.putBoolean("PREF_AUTHENTICATED", true);
                // apply writes the authenticated flag asynchronously and does not block the main
                // thread.
                editor.apply();
                // The MQTT service is stopped and then started, so its connection is created again
                // after sign-in.
                authentication.stopMqttService();
                authentication.startMqttService();
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            // Kind 0 builds the license detail screen. Nothing is done once the activity is
            // destroyed or finishing, because inflating and setting content would act on a screen
            // that is going away.
            case 0: {
                OssLicensesActivity activity = (OssLicensesActivity)this.target;
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    String packageName = activity.getPackageName();
                    // Layout and view ids are looked up by name in the Resources that
                    // ResourceLoader returns, not through R constants, so they resolve against
                    // that loaded package. The package name is the task result when that task
                    // succeeded; otherwise it is the activity's own package.
                    activity.j0 = ResourceLoader.load(activity, activity.h0.isSuccessful() ? (String)activity.h0.getResult() : packageName);
                    LayoutInflater layoutInflater = activity.getLayoutInflater();
                    ResourceHolder layoutHolder = activity.j0;
                    Resources layoutResources = (Resources)layoutHolder.resources;
                    activity.setContentView(layoutInflater.inflate(layoutResources.getXml(layoutResources.getIdentifier(
                            "libraries_social_licenses_license_activity", "layout", (String)layoutHolder.packageName)), null, false));
                    ResourceHolder scrollHolder = activity.j0;
                    activity.Z = (ScrollView)activity.findViewById(((Resources)scrollHolder.resources)
                            .getIdentifier("license_activity_scrollview", "id", (String)scrollHolder.packageName));
                    ResourceHolder textHolder = activity.j0;
                    activity.e0 = (TextView)activity.findViewById(((Resources)textHolder.resources)
                            .getIdentifier("license_activity_textview", "id", (String)textHolder.packageName));

                    if (activity.g0.isSuccessful()) {
                        activity.Y = (String)activity.g0.getResult();
                    }
                    String currentText = activity.Y;
                    // Text is taken from the first source that yields one: a non-empty value
                    // already held, then the license file at its path, then the app's raw
                    // third_party_licenses resource, then a fallback string resource. The
                    // license's offset and length are passed to readLicense in both reading
                    // branches.
                    if (currentText==null || currentText.isEmpty()) {
                        LicenseInfo license = activity.X;
                        long offset = license.offset;
                        String path = license.path;
                        boolean empty = path.isEmpty();
                        int length = license.length;
                        String licenseText;
                        // A non-empty path means the text is read from that file. A missing file
                        // and an empty read both end in the same RuntimeException naming the path.
                        if (!empty) {
                            try {
                                BufferedInputStream bufferedInputStream =
                                        new BufferedInputStream(new FileInputStream(path));
                                licenseText = StreamUtils.readLicense(bufferedInputStream, offset, length);
                                if (licenseText==null || licenseText.isEmpty()) throw new RuntimeException(path.concat(" does not contain res/raw/third_party_licenses"));
                            } catch (FileNotFoundException unused) {
                                throw new RuntimeException(path.concat(" does not contain res/raw/third_party_licenses"));
                            }
                        } else {
                            // With an empty path, the text is read from the raw resource named
                            // third_party_licenses in the application's resource package.
                            Resources resources = activity.getApplicationContext().getResources();
                            licenseText = StreamUtils.readLicense(resources.openRawResource(resources.getIdentifier(
                                    "third_party_licenses", "raw",
                                    resources.getResourcePackageName(2131886081))), offset,
                                    length);
                        }
                        activity.Y = licenseText;
                    }
                    // If every source produced null, a string resource is used, so the text view
                    // is never given a null value by this code.
                    if (activity.Y==null) activity.Y = activity
                            .getString(2131951725);
                    activity.e0.setText(activity.Y);
                    // A non-zero scroll position is restored through post, so scrollTo runs after
                    // the new layout has been laid out; zero needs no scroll.
                    if (activity.f0!=0) {
                        activity.Z.post(() -> activity.Z.scrollTo(0, activity.f0));
                    }
                }
                return;
            }

            // Kind 1 builds the license list screen behind the same destroyed-or-finishing guard.
            // Here the Task passed in chooses the resource package.
            case 1: {
                OssLicensesMenuActivity activity = (OssLicensesMenuActivity)this.target;
                String packageName = activity.getPackageName();
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    activity.e0 = ResourceLoader.load(activity, task.isSuccessful() ? (String)task.getResult() : packageName);
                    LayoutInflater layoutInflater = activity.getLayoutInflater();
                    ResourceHolder layoutHolder = activity.e0;
                    Resources resources = (Resources)layoutHolder.resources;
                    activity.setContentView(layoutInflater.inflate(resources.getXml(resources.getIdentifier(
                            "libraries_social_licenses_license_menu_activity", "layout", (String)layoutHolder.packageName)), null, false));
                    ResourceHolder listHolder = activity.e0;
                    activity.X = (ListView)activity.findViewById(((Resources)listHolder.resources)
                            .getIdentifier("license_list", "id", (String)listHolder.packageName));
                    // The adapter starts with no items and shows each LicenseInfo through its
                    // toString in a one-line row.
                    ArrayAdapter<LicenseInfo> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
                    activity.Y = adapter;
                    activity.X.setAdapter(adapter);
                    // A tapped license opens in the detail screen, which reads it from the "license" extra.
                    activity.X.setOnItemClickListener((parent, view, position, id) -> activity.startActivity(
                            new Intent(activity, OssLicensesActivity.class).putExtra("license", (LicenseInfo) parent.getItemAtPosition(position))));
                }
                return;
            }

            // Any other kind bridges the Task into a suspended coroutine: an exception resumes it
            // with a failure, a cancelled task with no exception cancels it, and otherwise it
            // resumes with the result. Kotlin's Result holds a success as the raw value, so
            // passing getResult() directly is a normal resume, while createFailure wraps the
            // exception.
            default:
                Exception exception = task.getException();
                if (exception==null) {
                    if (task.isCanceled()) ((kotlinx.coroutines.CancellableContinuation)this.target).cancel(null);
                    else ((kotlinx.coroutines.CancellableContinuation)this.target).resumeWith(task.getResult());
                } else {
                    ((kotlinx.coroutines.CancellableContinuation)this.target).resumeWith(kotlin.ResultKt.createFailure(exception));
                }
        }
    }

    @Override
    public void getAuthenticationDetails(AuthenticationContinuation authenticationContinuation, String str) {
        // Kind 0 supplies no details. Other kinds start Cognito's custom challenge flow, naming
        // the user by the pool's user id for the email stored on the activity, both as the
        // USERNAME parameter and as the details' user id.
        switch (this.kind) {
            case 0:
                break;

            default:
                NullChecks.checkParameterNotNull(authenticationContinuation, "authenticationContinuation");
                NullChecks.checkParameterNotNull(str, "username");
                ActAuthentication authentication = (ActAuthentication)this.target;
                authentication.getClass();
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("AuthFlow", "CUSTOM_CHALLENGE");
                PsApplication.Companion.getClass();
                hashMap.put("USERNAME", AppServicesKt.getCognitoSession().getUserPool()
                        .getUser(authentication.getUserEmail()).getUserId());
                authenticationContinuation.setAuthenticationDetails(new AuthenticationDetails(AppServicesKt
                        .getCognitoSession().getUserPool().getUser(authentication.getUserEmail()).getUserId(), hashMap, null));
                // continueTask must come after setAuthenticationDetails, so the SDK continues with
                // these details.
                authenticationContinuation.continueTask();
                break;
        }
    }

    @Override
    public void authenticationChallenge(ChallengeContinuation challengeContinuation) {
        switch (this.kind) {
            case 0:
                break;
            default:
                NullChecks.checkParameterNotNull(challengeContinuation, "continuation");
                ActAuthentication authentication = (ActAuthentication)this.target;
                authentication.getClass();
                // Kind 0 ignores challenges. Other kinds hand the continuation to the activity and
                // close the progress dialog before deciding what to show.
                authentication.setChallengeContinuation(challengeContinuation);
                authentication.dismissProgressDialog();
                String name = AuthCodeFragment.class.getName();
                // If the code screen is not showing yet, it is opened with the email typed into
                // the email screen when that screen is current, or with null otherwise. When the
                // code screen is already up, a challenge that was being awaited only clears the
                // awaiting flag; any other challenge is reported as a wrong code.
                if (!(authentication.getSupportFragmentManager().findFragmentByTag(name) instanceof AuthCodeFragment)) {
                    authentication.setChallengeContinuation(challengeContinuation);
                    Fragment fragment = authentication.getSupportFragmentManager().findFragmentById(2131363195);
                    String email = null;
                    AuthEmailFragment emailFragment;
                    if (fragment instanceof AuthEmailFragment) {
                        emailFragment = (AuthEmailFragment)fragment;
                    } else emailFragment = null;
                    if (emailFragment!=null) {
                        Editable text = emailFragment.getBinding().etEmail.getText();
                        if (text!=null) {
                            email = text.toString();
                        }
                    }
                    AuthCodeFragment.Companion companion = AuthCodeFragment.Companion;
                    Boolean isFalse = Boolean.FALSE;
                    companion.getClass();
                    AuthCodeFragment authCodeFragment = new AuthCodeFragment();
                    authCodeFragment.setFragmentArgs(email, isFalse, isFalse);
                    authentication.showFragment(authCodeFragment, AuthCodeFragment.class.getName(), true);
                } else if (authentication.getAwaitingChallenge()) authentication.setAwaitingChallenge(false);
                else authentication.onBadCodeEntered();
                break;
        }
    }

    @Override
    public void getMFACode(MultiFactorAuthenticationContinuation multiFactorAuthenticationContinuation) {
        switch (this.kind) {
            case 0:
                break;

            default:
                NullChecks.checkParameterNotNull(multiFactorAuthenticationContinuation, "multiFactorAuthenticationContinuation");
                // MFA is not answered here: the continuation is checked for null and a debug line
                // is logged, but it is not continued.
                Forest.broadcaster.debug("MFA Continuation");
                break;
        }
    }

    /**
     * Kinds 0 and 1 behave the same: they pass the value and emitter to the BiConsumer target and
     * return the value unchanged. The default kind bundles the session held in target with the
     * group id and locale into a Triple for the MQTT connection.
     */
    @Override
    public Object apply(Object p0, Object p1) throws Throwable {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                io.reactivex.rxjava3.core.CompletableEmitter emitter = (io.reactivex.rxjava3.core.CompletableEmitter)p1;
                ((BiConsumer)target).accept(p0, emitter);
                return p0;
            }

            case 1: {
                io.reactivex.rxjava3.core.CompletableEmitter emitter = (io.reactivex.rxjava3.core.CompletableEmitter)p1;
                ((BiConsumer)target).accept(p0, emitter);
                return p0;
            }

            default:
                String groupId = (String)p0;
                PsLocaleResponse locale = (PsLocaleResponse)p1;
                NullChecks.checkParameterNotNull(groupId, "groupId");
                NullChecks.checkParameterNotNull(locale, "locale");
                Forest.broadcaster.debug("Connecting MQTT using group: " + groupId + ", locale: " + locale);
                // The session in target is fixed for the handler, so every groupId and locale pair
                // yields a Triple with that same session. A null groupId or locale fails the
                // parameter check before anything is logged.
                return new Triple((CognitoUserSession)target, groupId, locale);
        }
    }

    @Override
    public boolean test(Object p0) {
        Object target = this.target;
        switch (this.kind) {
            // Kind 0 passes only activities that differ from the one held in target, dropping
            // repeats of it.
            case 0: {
                PsGpsbActivity activity = (PsGpsbActivity)p0;
                NullChecks.checkParameterNotNull(activity, "it");
                return !NullChecks.areEqual(activity, (PsGpsbActivity)target);
            }
            // Kind 1 passes a boundary status only if some collar in the target list has both the
            // same serial and the same module id; an empty list passes nothing.
            case 1: {
                PsGpsbBoundaryStatusData boundaryStatus = (PsGpsbBoundaryStatusData)p0;
                NullChecks.checkParameterNotNull(boundaryStatus, "boundaryStatus");
                List list = (List)target;
                if (!(list instanceof Collection) || !list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        PsGpsbPetCollar collar = (PsGpsbPetCollar)iterator.next();
                        if (NullChecks.areEqual(collar.getCollarSerial(),
                                boundaryStatus.getSerialNumber()) && NullChecks.areEqual(
                                collar.getModuleId(),
                                boundaryStatus.getModuleId())) {
                            return true;
                        }
                    }
                }
                return false;
            }
            default: {
                // Other kinds receive a connection flag. On false, if the messenger also reports
                // no connection, the bound MQTT service unsubscribes and connects again; this is
                // skipped when no binder or service is present. The flag is returned unchanged, so
                // as a filter only true values pass.
                boolean connected = (Boolean)p0;
                if (!connected) {
                    MqttMessenger messenger = (MqttMessenger)target;
                    if (!messenger.isConnected()) {
                        MqttServiceBinder binder = messenger.preferences.binder;
                        if (binder!=null) {
                            PsMqttService service = binder.service;
                            if (service!=null) {
                                service.unsubscribe();
                                service.connect();
                            }
                        }
                    }
                }
                return connected;
            }
        }
    }
}

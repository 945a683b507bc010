/*
 * Bridges a Cognito sign-in callback into an RxJava SingleEmitter. On success it loads the current
 * user's details through UserDetailsSource, saves the emitted email to preferences, and passes the
 * result to DispatchConsumer together with the emitter and session. Failures go to the emitter as
 * errors. The three continuation callbacks only null-check their argument and never resume the
 * continuation, so a sign-in that asks for credentials, an MFA code or a challenge answer signals
 * nothing from here.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch2.DispatchConsumer;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

/**
 * Adapts the Cognito authentication callback to a Single emitter. Only onSuccess and onFailure signal anything.
 */
public final class AuthHandler implements AuthenticationHandler {

    /**
     * Receives exactly one terminal signal: either the dispatched success or an error.
     */
    public final SingleEmitter emitter;
    public final CognitoSessionManager manager;
    public AuthHandler(SingleEmitter emitter, CognitoSessionManager manager) {
        this.emitter = emitter;
        this.manager = manager;
    }

    /**
     * The session is required, but cognitoDevice may be null because it is only forwarded.
     */
    public final void onSuccess(CognitoUserSession cognitoUserSession, CognitoDevice cognitoDevice) {
        Intrinsics.checkNotNullParameter(cognitoUserSession, "userSession");
        SingleEmitter emitter = this.emitter;
        // A subscriber that has already disposed gets nothing, so the user-details lookup is
        // skipped entirely.
        if (emitter.isDisposed()) {
            return;
        }
        CognitoSessionManager manager = this.manager;
        // getClass() here works as a null check on manager and throws NullPointerException before
        // any work starts.
        manager.getClass();
        UserDetailsSource source = new UserDetailsSource(manager);
        Observable create = Observable.create(source);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");

        // ResultDispatcher runs on subscription with the device, manager and session. Each emitted
        // email is stored by SAVE_EMAIL. singleOrError turns an empty or multi-item source into an
        // error. Errors are first logged by SessionConsumer kind 1, which also stores the pool's
        // current user id.
        Single single = create.doOnSubscribe(new ResultDispatcher(cognitoDevice, manager, cognitoUserSession, 0)).doOnNext(LoggingConsumer.SAVE_EMAIL).singleOrError()
                .doOnError(new SessionConsumer(manager, 1));

        Intrinsics.checkNotNullExpressionValue(single, "doOnError(...)");
        // Both consumers are bound to the same emitter, so either path ends it.
        single.subscribe(new DispatchConsumer(1, emitter, cognitoUserSession), new ProvisioningConsumer(emitter, 0));
    }

    @Override
    public final void getAuthenticationDetails(AuthenticationContinuation authenticationContinuation, String userId) {
        Intrinsics.checkNotNullParameter(authenticationContinuation, "authenticationContinuation");
    }

    @Override
    public final void getMFACode(MultiFactorAuthenticationContinuation multiFactorAuthenticationContinuation) {
        Intrinsics.checkNotNullParameter(multiFactorAuthenticationContinuation, "continuation");
    }

    @Override
    public final void authenticationChallenge(ChallengeContinuation challengeContinuation) {
        Intrinsics.checkNotNullParameter(challengeContinuation, "continuation");
    }

    /**
     * Checks its argument and passes the exception to the emitter as an error.
     */
    @Override
    public final void onFailure(Exception e) {
        Intrinsics.checkNotNullParameter(e, "exception");
        // tryOnError returns false and drops the exception when the emitter is already disposed or
        // terminated, instead of reporting it as undeliverable.
        this.emitter.tryOnError(e);
    }
}

/*
 * Handles the outcome of a Cognito sign-up started from the authentication activity. A failure
 * only dismisses the progress dialog; the exception is checked for null but not used. A success
 * records a user-created event with two analytics services and then saves the session for the new
 * user's ID together with the activity's consent version.
 */
package app.authentication;

import android.os.Bundle;

import app.analytics.AnalyticsRecorder;
import app.di.AppServicesKt;
import kotlin.jvm.internal.Intrinsics;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult;

import net.rensatix.platform.application.PsApplication;
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType;
import net.rensatix.platform.views.authentication.ActAuthentication;

public final class SignUpCallback implements SignUpHandler {
    public final ActAuthentication activity;

    public SignUpCallback(ActAuthentication actAuthentication) {
        this.activity = actAuthentication;
    }

    @Override
    public final void onFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.activity.dismissProgressDialog();
    }

    @Override
    public final void onSuccess(CognitoUser cognitoUser, SignUpResult signUpResult) {
        // The same empty bundle goes to both analytics calls.
        Bundle bundle = new Bundle();
        PsApplication.Companion.getClass();
        AnalyticsRecorder analyticsRecorder = PsApplication.appServices;
        // The app-level recorder may be absent; it is skipped then, while the logEvent call below
        // still runs.
        if (analyticsRecorder != null) {
            analyticsRecorder.record("app_authentication_user_created", PsDataAnalyticType.EVENT, bundle);
        }
        AppServicesKt.getAnalytics().logEvent("app_authentication_user_created", bundle);
        // A null user throws here, after both events were logged but before any session is saved.
        Intrinsics.checkNotNull(cognitoUser);
        String userId = cognitoUser.getUserId();
        Intrinsics.checkNotNullExpressionValue(userId, "getUserId(...)");
        ActAuthentication actAuthentication = this.activity;
        String consentVersion = actAuthentication.mConsentVersion;
        // mConsentVersion must be set before sign-up succeeds; otherwise an uninitialized-property
        // exception is thrown and saveSession is never reached.
        if (consentVersion != null) {
            actAuthentication.saveSession(userId, consentVersion);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mConsentVersion");
            throw null;
        }
    }
}

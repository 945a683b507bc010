/*
 * Stateless RxJava consumer, shared through the static instance, that logs the string form of each
 * received Cognito user session at debug level; any other item fails the cast.
 */
package app.authentication;

import app.logging.Forest;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;

public final class SessionLogger implements Consumer {
    public static final SessionLogger instance = new SessionLogger();

    public SessionLogger() {
    }

    @Override
    public final void accept(Object cognitoUserSessionRaw) {
        CognitoUserSession cognitoUserSession = (CognitoUserSession) cognitoUserSessionRaw;
        Intrinsics.checkNotNullParameter(cognitoUserSession, "it");
        Forest.broadcaster.debug(cognitoUserSession.toString());
    }
}

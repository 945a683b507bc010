/*
 * Holds the Cognito user pool and the last known session in one lazily built, process-wide
 * instance. getInstance builds it on first use with double-checked locking on the companion
 * object. getSessionOrFetch returns the cached session or falls back to a new Single from
 * fetchSession. userPool must be assigned before getUserPool or UserDetailsSource reads it;
 * otherwise they throw or error.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;

import app.config.PickerListener;

import android.content.Context;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;

import io.reactivex.rxjava3.core.Single;

public final class CognitoSessionManager
{
    public static final SessionManagerCompanion Companion;
    public CognitoUserPool userPool;
    /**
     * Stays null until SessionConsumer kind 0 stores a session.
     */
    public CognitoUserSession session;

    static {
        CognitoPoolInitializer initializer = CognitoPoolInitializer.INSTANCE;
        SessionManagerCompanion companion = new SessionManagerCompanion();
        companion.helper = initializer;
        Companion = companion;
    }


    /**
     * The one manager of the app: built by Companion.helper (CognitoPoolInitializer) on the first
     * call and kept in Companion.sessionStorage; the helper is dropped once it has run.
     */
    public static CognitoSessionManager getInstance(Context context) {
        SessionManagerCompanion companion = Companion;
        Object instance = companion.sessionStorage;
        if (instance == null) {
            // The second read inside the lock stops two threads that both saw null from each
            // running the helper. The volatile field makes the unlocked first read see a fully
            // built instance.
            synchronized (companion) {
                instance = companion.sessionStorage;
                if (instance == null) {
                    instance = companion.helper.invoke(context);
                    companion.sessionStorage = instance;
                    companion.helper = null;
                }
            }
        }
        return (CognitoSessionManager) instance;
    }

    public final Single getSessionOrFetch() {
        CognitoUserSession session = this.session;
        // A cached session is returned without checking whether it is still valid; only a null
        // cache leads to fetchSession.
        Single single = session != null ? Single.just(session) : null;
        return single == null ? fetchSession() : single;
    }


    public final CognitoUserPool getUserPool() {
        CognitoUserPool cognitoUserPool = this.userPool;
        if (cognitoUserPool == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userPool");
            // throwUninitializedPropertyAccessException always throws, so this line is never
            // reached; it only ends the branch for the compiler.
            throw null;
        }
        return cognitoUserPool;
    }

    public final Single fetchSession() {
        // Single.create runs PickerListener once per subscriber, so every subscription to the
        // returned Single repeats the fetch.
        Single single = Single.create(new PickerListener(0, this));
        Intrinsics.checkNotNullExpressionValue(single, "create(...)");

        return single;
    }
}

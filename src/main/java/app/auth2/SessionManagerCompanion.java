/*
 * Holds the lazily built singleton and the one-shot factory that CognitoSessionManager.getInstance
 * uses to create it.
 */
package app.auth2;

import kotlin.jvm.functions.Function1;

public final class SessionManagerCompanion {

    public volatile Object sessionStorage;
    public Function1 helper;
}

package app.auth2;

import M6.l_2;

/**
 * Holds the static helper that CognitoSessionManager installs at class load.
 */
public final class SessionManagerCompanion {

    public volatile Object sessionStorage;
    public l_2 helper;
}

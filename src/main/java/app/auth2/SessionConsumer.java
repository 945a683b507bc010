/*
 * A Consumer bound to one CognitoSessionManager, with two behaviours chosen by kind. Kind 0 caches
 * a received CognitoUserSession on the manager. Any other kind treats the item as a Throwable: it
 * logs it, then stores the pool's current user id under the same preference key that SAVE_EMAIL
 * uses. AuthHandler uses kind 1 as its doOnError step.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;

import app.logging.Forest;
import app.prefs.AppPreferences;

import android.content.SharedPreferences;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import io.reactivex.rxjava3.functions.Consumer;

public final class SessionConsumer implements Consumer {

    public final int kind;
    public final CognitoSessionManager manager;
    public SessionConsumer(CognitoSessionManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    public final void accept(Object it) {
        switch (kind) {
            case 0 : {
                CognitoUserSession userSession = (CognitoUserSession) it;
                Intrinsics.checkNotNullParameter(userSession, "it");
                // Once stored, getSessionOrFetch returns this session without fetching again.
                manager.session = userSession;
                break;
            }
            default : {
                Throwable ex = (Throwable) it;
                Intrinsics.checkNotNullParameter(ex, "it");
                Forest.broadcaster.debugThrowable(ex);
                // getUserPool throws if the pool was never assigned; in doOnError that throw
                // travels with the original error.
                String email = manager.getUserPool().getCurrentUser().getUserId();
                Intrinsics.checkNotNullExpressionValue(email, "getUserId(...)");
                SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }

                SharedPreferences.Editor editor = sharedPreferences.edit();
                Intrinsics.checkNotNull(editor);

                // PREF_USER_EMAIL is shared with SAVE_EMAIL, so after a failed lookup the key
                // holds the user id rather than a fetched email.
                editor.putString("PREF_USER_EMAIL", email);
                editor.apply();
            }
        }
    }
}

/*
 * On each subscription, asks Cognito in the background for the current user's details, handing the
 * emitter to UserEmailDetailsHandler to emit from its callback. If the manager's user pool is
 * unset, it fails at once instead.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class UserDetailsSource implements ObservableOnSubscribe
{
    public final Object owner;
    public final boolean mRefresh;

    public UserDetailsSource(Object createRxJavaPromiseUserDe) {
        this.owner = createRxJavaPromiseUserDe;
        // Always true here; it is only passed on to UserEmailDetailsHandler.
        this.mRefresh = true;
    }

    public final void subscribe(ObservableEmitter it) {
        CognitoSessionManager manager = (CognitoSessionManager) owner;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        if (manager.userPool == null) {
            Throwable t = new Throwable("User pool not initialized");
            ObservableEmitter holder = it;
            holder.onError(t);
            // The emitter is already terminated by onError, so this onComplete is ignored.
            holder.onComplete();
            return;
        }
        CognitoUser user = manager.getUserPool().getCurrentUser();
        boolean refresh = mRefresh;
        user.getDetailsInBackground(new UserEmailDetailsHandler(it, refresh));
    }
}

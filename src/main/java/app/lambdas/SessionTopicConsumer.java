/*
 * Consumer whose kind depends on constructor argument order: emitter first gives kind 0, group id
 * first gives kind 1. Kind 0 turns a Cognito user session into a pair of MQTT topics built from
 * the group id and the access token's username. Kind 1 records whether the token and the group id
 * are both non-blank and passes the token on. Each branch completes the shared Single emitter with
 * onSuccess.
 */
package app.lambdas;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.core.SingleEmitter;

import java.util.Arrays;

import app.prefs.AppPreferences;


import strings.StringChecks;

public final class SessionTopicConsumer implements Consumer {
    public final int kind;
    public final SingleEmitter emitter;
    public final String groupId;

    public SessionTopicConsumer(String groupId, SingleEmitter singleEmitterAdapter) {
        this.kind = 1;
        this.groupId = groupId;
        this.emitter = singleEmitterAdapter;
    }

    public SessionTopicConsumer(SingleEmitter singleEmitterAdapter, String groupId) {
        this.kind = 0;
        this.emitter = singleEmitterAdapter;
        this.groupId = groupId;
    }

    @Override
    public final void accept(Object object) throws Throwable {
        switch (this.kind) {
            case 0: {
                CognitoUserSession cognitoUserSession = (CognitoUserSession)object;
                Intrinsics.checkNotNullParameter(cognitoUserSession, "userSession");
                SingleEmitter singleEmitterAdapter = (SingleEmitter)this.emitter;
                // A disposed emitter ends the branch before the session is read.
                if (singleEmitterAdapter.isDisposed()) return;
                String username = cognitoUserSession.getAccessToken().getUsername();
                Intrinsics.checkNotNullExpressionValue(username, "getUsername(...)");
                String groupId = this.groupId;
                Intrinsics.checkNotNullParameter(groupId, "groupId");
                // Example: group "g1" and username "u" give publish "g1/app-to-cloud/u" and
                // subscribe "g1/cloud-to-app/u"; the emitted pair holds subscribe first and
                // publish second.
                String publishTopic = String.format("%s/app-to-cloud/%s", Arrays.copyOf(new Object[]{groupId, username}, 2));
                String subscribeTopic = String.format("%s/cloud-to-app/%s", Arrays.copyOf(new Object[]{groupId, username}, 2));
                singleEmitterAdapter.onSuccess(new Pair(subscribeTopic, publishTopic));
                return;
            }
            default: {
                String string = (String)object;
                Intrinsics.checkNotNullParameter(string, "token");
                String string2 = this.groupId;
                // The stored flag is true only if both strings are non-blank, and the token is
                // emitted either way.
                boolean bl = !StringChecks.isBlank(string) && !StringChecks.isBlank(string2);
                AppPreferences.setValid(bl);
                ((SingleEmitter)this.emitter).onSuccess(string);
                return;
            }
        }
    }
}

/*
 * Builds the connection stream of an IotClient in two stages that the kind field selects. An
 * instance of any kind but 0 takes the Unit signal and requires the client's authenticator and
 * credentials provider. It defers a Single over them and flat-maps its result through a kind 0
 * ClientMapper. That instance wraps the resulting CognitoCredentialsProvider in an Observable
 * driven by a CallbackDispatcher. The finished stream marks the client connected on subscription
 * through ClientConsumer kind 2.
 */
package app.iot;

import app.auth.CognitoCredentialsHolder;
import app.auth.PoolCredentialsProvider;
import app.dispatch3.CallbackDispatcher;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import com.amazonaws.auth.CognitoCredentialsProvider;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import kotlin.Unit;

/**
 * Kind 0 turns the credentials provider into the connection stream; other kinds load the
 * credentials first and then connect with them.
 */
public final class ClientMapper implements Function {
    public final int kind;
    public final IotClient client;

    public ClientMapper(IotClient client, int kind) {
        super();
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final Object apply(Object input) {
        IotClient client = this.client;
        switch (kind) {
            case 0: {
                CognitoCredentialsProvider cognitoCredentialsProvider = (CognitoCredentialsProvider) input;
                Intrinsics.checkNotNullParameter(cognitoCredentialsProvider, "it");
                // Observable.create runs the dispatcher's subscribe logic again for each
                // subscriber, each time with this provider and client.
                Observable absentFrom = Observable.create(new CallbackDispatcher(13, client, cognitoCredentialsProvider));
                Intrinsics.checkNotNullExpressionValue(absentFrom, "create(...)");
                return absentFrom;
            }
            default: {
                Intrinsics.checkNotNullParameter((Unit) input, "it");
                CognitoCredentialsHolder authenticator = client.authenticator;
                // Both fields must be set before this runs. A null one surfaces as an
                // uninitialized-property error naming the field, while
                // ClientMessageSource.subscribe checks the same fields earlier and reports
                // IotStateException codes 0 and 1.
                if (authenticator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAuthenticator");
                    throw null;
                }
                PoolCredentialsProvider credentialsProvider = client.credentialsProvider;
                if (credentialsProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCredentialsProvider");
                    throw null;
                }
                // Single.defer postpones building the credentials Single until subscription, so
                // every resubscription starts it anew.
                Single deferred = Single.defer(new com.polidea.rxandroidble3.internal.connection.a_2(2, authenticator, credentialsProvider));
                Intrinsics.checkNotNullExpressionValue(deferred, "defer(...)");
                Observable connection = deferred.flatMapObservable(new ClientMapper(client, 0));
                Intrinsics.checkNotNullExpressionValue(connection, "flatMapObservable(...)");
                // doOnSubscribe fires when the outer stream is subscribed, so connected turns true
                // before the dispatcher has produced anything.
                return connection.doOnSubscribe(new ClientConsumer(client, 2));
            }
        }
    }
}

/*
 * Reacts to values from one IotClient's connection streams, with the kind field choosing the
 * reaction. Kind 0 stores and broadcasts each Outcome through IotClient.setConnectionStatus. Kind
 * 1 first reports an IotPublishFailure as an Interruption and then ends the status subject with
 * the error. Any other kind sets the connected flag when the stream is subscribed, which is how
 * ClientMapper uses a kind 2 instance in doOnSubscribe.
 */
package app.iot;

import app.connection2.Interruption;
import app.connection2.Outcome;
import app.iot.errors.IotPublishFailure;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sink for connection lifecycle events that update the client's state:
 * kind 0 takes a new status, kind 1 an error, other kinds a subscription.
 */
public final class ClientConsumer implements Consumer {
    public final int kind;
    public final IotClient client;

    public ClientConsumer(IotClient client, int kind) {
        super();
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final void accept(Object throwable) {
        switch (kind) {
            case 0:
                Outcome outcome = (Outcome) throwable;
                Intrinsics.checkNotNullParameter(outcome, "it");
                IotClient.setConnectionStatus(client, outcome);
                return;
            case 1:
                Throwable throwable1 = (Throwable) throwable;
                Intrinsics.checkNotNullParameter(throwable1, "it");
                // Only publish failures become an Interruption value first, so status listeners
                // see the interruption before the error ends the stream.
                if (throwable1 instanceof IotPublishFailure) {
                    IotClient.setConnectionStatus(this.client, new Interruption(throwable1));
                }

                BehaviorSubject bsConnectionStatus = this.client.bsConnectionStatus;
                if (bsConnectionStatus == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bsConnectionStatus");
                    throw null;
                }

                // After onError the BehaviorSubject accepts no further values until
                // IotClient.reset installs a new subject.
                bsConnectionStatus.onError(throwable1);
                return;
            default:
                Disposable disposable = (Disposable) throwable;
                Intrinsics.checkNotNullParameter(disposable, "it");
                // Runs at subscription time, before any outcome arrives; ClientRunnable kind 1,
                // ConnectSetup and disconnect clear the flag again.
                this.client.connected = true;
                return;
        }
    }

}

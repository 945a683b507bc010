package app.iot;

import io.reactivex.rxjava3.functions.Action;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a lifecycle action on the client: kind 0 disconnects it, any other kind marks it as not connected.
 */
public final class ClientRunnable implements Action {
    public final int kind;
    public final IotClient client;

    public ClientRunnable(IotClient client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        IotClient client = this.client;
        // Kind 0 runs the full disconnect, which also disposes pending deliveries and reports a
        // status. Other kinds only clear the connected flag.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(client, "this$0");
                client.disconnect();
                return;
            default:
                Intrinsics.checkNotNullParameter(client, "this$0");
                client.connected = false;
                return;
        }
    }
}

/*
 * Consumer that hands a received Throwable to a SingleEmitter and then logs its localized message
 * through Forest.broadcaster. The type 0 branch and the default branch do the same two steps.
 */
package app.devices;

import io.reactivex.rxjava3.functions.Consumer;
import app.logging.Forest;
import io.reactivex.rxjava3.core.SingleEmitter;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorConsumer2 implements Consumer {
    public final int type;
    public final SingleEmitter emitter;

    /**
     * The emitter the error is handed to.
     */
    public ErrorConsumer2(SingleEmitter gpsBaseSingleEmitter, int i) {
        this.type = i;
        this.emitter = gpsBaseSingleEmitter;
    }

    public final void handleError(Throwable th) {
        int i = type;
        SingleEmitter emitter = this.emitter;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(th, "throwable");
                // The emitter gets the error first, so the Single fails before the log line is
                // written.
                emitter.onError(th);
                Forest.broadcaster.e(th.getLocalizedMessage());
                return;
            default:
                Intrinsics.checkNotNullParameter(th, "throwable");
                emitter.onError(th);
                Forest.broadcaster.e(th.getLocalizedMessage());
                return;
        }
    }

    @Override
    public final void accept(Object object2) {
        // The item must be a Throwable; anything else fails the cast with ClassCastException.
        switch (type) {
            case 0:
                this.handleError((Throwable) object2);
                return;
            default:
                this.handleError((Throwable) object2);
                return;
        }
    }
}

/*
 * Consumer that resets the shared ProgressState value to 0 whenever it receives a Disposable,
 * which makes it suitable for use as a subscription hook.
 */
package app.ble2;

import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import app.util3.ProgressState;

import io.reactivex.rxjava3.functions.Consumer;

public final class ProgressResetConsumer implements Consumer {
    public static final ProgressResetConsumer INSTANCE = new ProgressResetConsumer();

    public ProgressResetConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        Intrinsics.checkNotNullParameter((Disposable) obj, "it");
        ProgressState.value = 0;
    }
}

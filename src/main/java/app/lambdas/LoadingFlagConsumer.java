/*
 * Paired handler for a stream's items and errors: index 0 accepts a Number and sets the model's
 * bluetoothStateEvent to true, while any other index accepts a Throwable, logs it and sets the
 * flag to false.
 */
package app.lambdas;

import app.logging.Forest;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class LoadingFlagConsumer implements Consumer {
    public final int index;
    public final PsBaseViewModel model;

    public LoadingFlagConsumer(PsBaseViewModel model, int n) {
        this.index = n;
        this.model = model;
    }

    @Override
    public final void accept(Object object) {
        switch (this.index) {
            case 0: {
                ((Number)object).longValue();
                this.model.bluetoothStateEvent.setValue(true);
                return;
            }
            default: {
                Throwable throwable = (Throwable)object;
                Intrinsics.checkNotNullParameter(throwable, "it");
                Forest.broadcaster.d(throwable);
                this.model.bluetoothStateEvent.setValue(false);
                return;
            }
        }
    }
}

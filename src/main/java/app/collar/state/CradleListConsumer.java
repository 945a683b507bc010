/*
 * RxJava Consumer for the cradle settings view model's list load. The mode fixes whether the
 * received value is a cradle list or an error, and either way the outcome goes to cradleState.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.List;
import net.rensatix.platform.viewmodels.lte.settings.PsLteSettingsCradleViewModel;

public final class CradleListConsumer implements Consumer {
    public final int mode;
    public final PsLteSettingsCradleViewModel viewModel;

    public CradleListConsumer(PsLteSettingsCradleViewModel vm, int mode) {
        this.mode = mode;
        this.viewModel = vm;
    }

    // Mode 0 receives the loaded cradle list, any other mode receives the load error.
    public final void accept(Object o) {
        switch (this.mode) {
            case 0: {
                // Mode 0 must be subscribed to the success side, because this cast throws on
                // anything but a List.
                List cradles = (List) o;
                Intrinsics.checkNotNullParameter(cradles, "it");
                this.viewModel.cradleState.setValue(new LoadedCradles(cradles));
                return;
            }
            default:
                Intrinsics.checkNotNullParameter((Throwable) o, "it");
                this.viewModel.cradleState.setValue(CradleListError.INSTANCE);
                return;
        }
    }
}

/*
 * RxJava consumer that feeds a settings load result into PsLteSettingsViewModel's state. One class
 * serves both the success and the error callbacks, with kind chosen at construction.
 */
package app.lte.fence;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteSettingsViewModel;

public final class LteSettingsObserver implements Consumer {
    public final int kind;
    public final PsLteSettingsViewModel viewModel;

    public LteSettingsObserver(PsLteSettingsViewModel psLteSettingsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = psLteSettingsViewModel;
    }

    // Kind 0 receives the loaded list, any other kind receives the load error.
    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        PsLteSettingsViewModel model = this.viewModel;
        switch (kind) {
            case 0: {
                // The cast expects a List on kind 0. Any other type fails with ClassCastException
                // before the state changes.
                List list = (List) value;
                Intrinsics.checkNotNullParameter(list, "it");
                // Wraps the list in LoadedData and replaces the current state with it.
                model.state.setValue(new LoadedData(list));
                return;
            }
            default:
                Intrinsics.checkNotNullParameter((Throwable) value, "it");
                // The Throwable itself is not stored: every failure maps to the shared
                // LoadError.instance.
                model.state.setValue(LoadError.instance);
                return;
        }
    }
}

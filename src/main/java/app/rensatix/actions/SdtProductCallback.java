/*
 * RxJava consumer that writes stream results into a PsSDTProductViewModel. Kind 0 treats the
 * emission as a number and sets pendingStatusData to true. Any other kind stores the emitted list
 * in migratedProductsData.
 */
package app.rensatix.actions;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

import net.rensatix.platform.viewmodels.fenbeno.PsSDTProductViewModel;

public final class SdtProductCallback implements Consumer {
    public final int kind;
    public final PsSDTProductViewModel viewModel;

    public SdtProductCallback(PsSDTProductViewModel psSDTProductViewModel, int i) {
        this.kind = i;
        this.viewModel = psSDTProductViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        PsSDTProductViewModel psSDTProductViewModel = this.viewModel;
        switch (i) {
            case 0:
                ((Number) obj).longValue();
                psSDTProductViewModel.pendingStatusData.setValue(Boolean.TRUE);
                return;
            default:
                // Non-zero kinds require a List emission, and the list is stored as received.
                List list = (List) obj;
                psSDTProductViewModel.migratedProductsData.setValue(list);
                return;
        }
    }
}

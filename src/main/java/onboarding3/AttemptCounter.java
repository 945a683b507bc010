/*
 * On each Rx tick, counts a connection attempt in the view model and stops its pending
 * subscription once the stored count reaches five; the tick's own value is ignored.
 */
package onboarding3;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

import net.rensatix.platform.viewmodels.prirobex.onboarding.PsCSDOnboardProductViewModel;

public final class AttemptCounter implements Consumer {
    public final PsCSDOnboardProductViewModel viewModel;

    public AttemptCounter(PsCSDOnboardProductViewModel psCSDOnboardProductViewModel) {
        this.viewModel = psCSDOnboardProductViewModel;
    }

    @Override // functions.Consumer
    public final void accept(Object obj) {
        ((Number) obj).longValue();
        PsCSDOnboardProductViewModel psCSDOnboardProductViewModel = this.viewModel;
        boolean z = psCSDOnboardProductViewModel.bleOnboardingDone;
        MutableLiveData mutableLiveData = psCSDOnboardProductViewModel.connectAttemptsLive;
        // The count grows only while bleOnboardingDone is true, but the disposal check below runs
        // either way.
        if (z) {
            Integer num = (Integer) mutableLiveData.getValue();
            if (num == null) {
                // A missing count is taken as 1, so the first counted tick stores 2; setValue
                // needs the main thread, so ticks must arrive there.
                num = 1;
            }
            mutableLiveData.setValue(num.intValue() + 1);
        }
        // stop the pending subscription once five attempts are reached
        Disposable disposable = psCSDOnboardProductViewModel.pendingSubscription;
        if (disposable != null) {
            Integer num2 = (Integer) mutableLiveData.getValue();
            if (num2 == null) {
                num2 = 1;
            }
            // From an empty counter the stored values run 2, 3, 4, 5, so disposal comes on the
            // fourth counted tick.
            if (num2.intValue() >= 5) {
                disposable.dispose();
            }
        }
    }
}

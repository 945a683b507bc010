/*
 * Turns a version-state response into a progress pair on the view model's connectThing. While an
 * update runs, the pair holds a clamped percentage. When neither an upgrade is available nor an
 * update is running, it holds 100 with TRUE. A response that reports an available upgrade changes
 * nothing.
 */
package app.onboarding.rx;

import io.reactivex.rxjava3.functions.Consumer;

import app.util3.PlatformUtils;

import net.rensatix.platform.data.models.ota.PsVersionStateResponse;
import net.rensatix.platform.data.models.ota.PsVersionStateResponseKt;
import net.rensatix.platform.viewmodels.torsavo.onboarding.PsScf3ProvisioningViewModel;

public final class ProgressConsumer implements Consumer {
    public final PsScf3ProvisioningViewModel viewModel;

    public ProgressConsumer(PsScf3ProvisioningViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i;
        PsVersionStateResponse state = (PsVersionStateResponse) obj;
        if (!PsVersionStateResponseKt.isUpgradeAvailable(state)) {
            if (PsVersionStateResponseKt.isUpdating(state)) {
                Double percentage = state.getData().getPercentage();
                if (percentage != null) {
                    // A missing percentage counts as 0. The rounded value is then clamped to
                    // 0..100, so 104.6 rounds to 105 and shows as 100, and -3.2 shows as 0.
                    i = (int) Math.round(percentage);
                } else {
                    i = 0;
                }
                int i2 = 100;
                if (i <= 100) {
                    i2 = i;
                }
                if (i2 < 0) {
                    i2 = 0;
                }
                // The second element stays null while updating, and only the finished branch below
                // sets it to TRUE.
                this.viewModel.connectThing.setValue(new kotlin.Pair(Integer.valueOf(i2), null));
                return;
            }
            this.viewModel.connectThing.setValue(new kotlin.Pair(100, Boolean.TRUE));
        }
    }
}

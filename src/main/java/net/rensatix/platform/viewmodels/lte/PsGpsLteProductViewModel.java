/*
 * Holds the LTE repository and an analyticsData slot for GPS LTE product screens. It has no
 * behaviour beyond the constructor's null check.
 */
package net.rensatix.platform.viewmodels.lte;

import kotlin.jvm.internal.Intrinsics;

import app.devices.FenceSaveFactory;

import net.rensatix.platform.data.models.analytic.PsAnalyticsProvisioningData;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

public class PsGpsLteProductViewModel extends PsBaseViewModel {

    public final FenceSaveFactory repository;

    /**
     * Null until something outside this class assigns it.
     */
    public PsAnalyticsProvisioningData analyticsData;

    public PsGpsLteProductViewModel(final FenceSaveFactory psGpsLteRepository) {
        Intrinsics.checkNotNullParameter(psGpsLteRepository, "psGpsLteRepository");

        this.repository = psGpsLteRepository;
    }
}

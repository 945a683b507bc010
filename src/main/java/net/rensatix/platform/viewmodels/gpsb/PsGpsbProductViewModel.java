/*
 * Keeps the repository it is given, which is checked for null first, and an
 * analyticsProvisioningData field. That field starts null, and nothing in this class assigns it.
 */
package net.rensatix.platform.viewmodels.gpsb;

import kotlin.jvm.internal.Intrinsics;

import app.devices.OtaUpdateTask;

import net.rensatix.platform.data.models.gpsb.PsGpsbAnalyticsProvisioningData;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

public class PsGpsbProductViewModel extends PsBaseViewModel {

    public final OtaUpdateTask repository;

    public PsGpsbAnalyticsProvisioningData analyticsProvisioningData;

    public PsGpsbProductViewModel(OtaUpdateTask psGpsbRepository) {
        Intrinsics.checkNotNullParameter(psGpsbRepository, "psGpsbRepository");
        this.repository = psGpsbRepository;
    }
}

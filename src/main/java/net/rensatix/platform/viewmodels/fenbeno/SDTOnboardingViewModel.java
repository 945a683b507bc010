/*
 * Onboarding view model whose only state is a FenbeNoRepository created with the instance.
 */
package net.rensatix.platform.viewmodels.fenbeno;

import app.devices.FenbeNoRepository;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public class SDTOnboardingViewModel extends PsBaseViewModel {
    public final FenbeNoRepository productRepository = new FenbeNoRepository();
}

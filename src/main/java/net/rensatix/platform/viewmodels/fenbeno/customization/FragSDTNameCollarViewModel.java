/*
 * Holds one settable pet field and has no logic of its own.
 */
package net.rensatix.platform.viewmodels.fenbeno.customization;

import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class FragSDTNameCollarViewModel extends PsBaseViewModel {
    public PsModelPet pet;
}

package net.rensatix.platform.viewmodels.pets;

import B6.p_2;

import java.util.List;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsPetBreedViewModel extends PsBaseViewModel {
    public List breeds = p_2.X;
    /**
     * Both fields start as the same list. Assigning a new list to breeds leaves breedsView
     * unchanged.
     */
    public List breedsView = p_2.X;
}

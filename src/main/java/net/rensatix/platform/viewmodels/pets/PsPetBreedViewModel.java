/*
 * Holds two separately assignable breed lists, each starting as Kotlin's shared empty list.
 */
package net.rensatix.platform.viewmodels.pets;


import java.util.List;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsPetBreedViewModel extends PsBaseViewModel {
    public List breeds = kotlin.collections.EmptyList.INSTANCE;
    public List breedsView = kotlin.collections.EmptyList.INSTANCE;
}

/*
 * Pets state after loading succeeds: the list of pets plus the currently selected pet, which may
 * be null. Equality and hashing cover both fields, so changing either one gives a state that
 * compares unequal.
 */
package app.collar.state;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.data.models.pet.PsModelPet;

public final class DefaultPets implements PetsState {
    /**
     * Raw List, so its element type is not enforced here. Equality relies on the list's own
     * equals, which compares elements in order for standard lists.
     */
    public final List pets;
    public final PsModelPet selectedPet;

    public DefaultPets(List pets, PsModelPet selectedPet) {
        super();
        Intrinsics.checkNotNullParameter(pets, "pets");
        this.pets = pets;
        this.selectedPet = selectedPet;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof DefaultPets)) {
            return false;
        } else {
            DefaultPets defaultPets = (DefaultPets) object;
            if (!Intrinsics.areEqual(this.pets, defaultPets.pets)) {
                return false;
            } else if (!Intrinsics.areEqual(this.selectedPet, defaultPets.selectedPet)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int n = this.pets.hashCode() * 31;
        PsModelPet psModelPet = this.selectedPet;
        // A null selection adds 0, so in that case the hash is pets.hashCode()*31.
        return n + (psModelPet == null ? 0 : psModelPet.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Default(pets=");
        sb.append(this.pets);
        sb.append(", selectedPet=");
        sb.append(this.selectedPet);
        sb.append(')');
        return sb.toString();
    }
}

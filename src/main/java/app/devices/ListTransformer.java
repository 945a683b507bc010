package app.devices;

import java.util.Comparator;

import net.rensatix.platform.data.models.pet.PsModelPet;

/**
 * Orders pets by id (kinds 7, 8, 16 and 17), so a stored and a fetched pet list compare equal
 * whatever order the server sends.
 */
public final class ListTransformer implements Comparator<Object> {
    public final int kind;

    public ListTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return ((PsModelPet) first).getPetId().compareTo(((PsModelPet) second).getPetId());
    }
}

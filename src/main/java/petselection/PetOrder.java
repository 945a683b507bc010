package petselection;

import app.util.PetUtils;
import kotlin.jvm.functions.Function1;
import net.rensatix.platform.data.models.pet.PsModelPet;

/**
 * The sort key of the door's pet picker rows (w0_2 code 20): the pet's name, so the pets still to
 * pair are listed alphabetically.
 */
public final class PetOrder implements Function1<Object, Object> {
    public static final PetOrder INSTANCE = new PetOrder();

    @Override
    public Object invoke(Object pet) {
        return PetUtils.getPetName((PsModelPet) pet, "it");
    }
}

/*
 * Rx mapping step that syncs a fetched pet response into the local pet table through
 * PetRepository.syncPetsIfChanged. With switchId 0 it then emits Unit, while any other switchId
 * emits the response so later steps can use it.
 */
package app.devices;

import app.data.dao.PetDaoImpl;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Unit;
import app.ui.widget.NullChecks;
import net.rensatix.platform.data.models.pet.PsPetResponse;

public final class PetRefreshMapper implements Function {

    public final int switchId;
    public final PetRepository repository;

    public PetRefreshMapper(PetRepository petRepository, int i) {
        this.switchId = i;
        this.repository = petRepository;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.switchId;
        PetRepository petRepository = this.repository;
        switch (i) {
            case 0:
                PsPetResponse petResponse = (PsPetResponse) obj;
                NullChecks.checkParameter(petResponse, "it");
                // Stored pets are loaded synchronously on the thread running this step and
                // compared with the fetched list; nothing is written when they match.
                PetRepository.syncPetsIfChanged(petRepository, ((PetDaoImpl) petRepository.petDao).loadPets(), petResponse.getData());
                return Unit.INSTANCE;
            default:
                PsPetResponse petResponse2 = (PsPetResponse) obj;
                NullChecks.checkParameter(petResponse2, "it");
                PetRepository.syncPetsIfChanged(petRepository, ((PetDaoImpl) petRepository.petDao).loadPets(), petResponse2.getData());
                return petResponse2;
        }
    }
}

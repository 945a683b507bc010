package app.devices;

import app.collections.CollectionHelper;
import app.collections.EmptyItems;
import app.data.dao.PetDao;
import app.data.dao.PetDaoImpl;
import app.db.room.QueryStatement;
import app.error.QueryObservables;
import app.tasks.BackgroundTask;
import app.ui.widget.NullChecks;
import io.reactivex.rxjava3.core.x_2;
import java.util.ArrayList;

import net.rensatix.platform.api.services.PsApiPetService;

public final class PetRepository implements DrataVelTaskApi {

    public final PsApiPetService apiService;
    public final PetDao petDao;

    public PetRepository(PsApiPetService apiService, PetDao petDao) {
        NullChecks.checkParameter(apiService, "apiService");
        NullChecks.checkParameter(petDao, "petDao");
        this.apiService = apiService;
        this.petDao = petDao;
    }

    // Replaces the stored pets only when they differ from the fetched ones.
    public static final void syncPetsIfChanged(PetRepository petRepository, ArrayList arrayList, ArrayList arrayList2) {
        petRepository.getClass();
        // Each list goes through its own ListTransformer before the comparison. Equal results mean
        // nothing is deleted or saved.
        if (!NullChecks.areEqual(CollectionHelper.transform(new ListTransformer(7), arrayList), CollectionHelper.transform(new ListTransformer(8), arrayList2))) {
            EmptyItems emptyItems = EmptyItems.INSTANCE;
            PetDaoImpl petDaoImpl = (PetDaoImpl) petRepository.petDao;
            // The deleteMissing call always runs before the fetched pets are saved, and both run
            // only when the lists differ.
            petDaoImpl.deleteMissing(emptyItems);
            petDaoImpl.savePets(arrayList2);
        }
    }

    /**
     * Emits the whole pets table as a stream tied to pets_table. InjectedSheetHost runs on every
     * subscription.
     */
    public final x_2 observePets() {
        PetDaoImpl petDaoImpl = (PetDaoImpl) this.petDao;
        petDaoImpl.getClass();
        // The query has no bind arguments, hence 0.
        QueryStatement queryStatement = QueryStatement.acquire(0, "SELECT * FROM pets_table");
        String[] strArr = {"pets_table"};
        BackgroundTask backgroundTask = new BackgroundTask(26, petDaoImpl, queryStatement);
        x_2 pets = QueryObservables.create(petDaoImpl.database, strArr, backgroundTask).doOnSubscribe(new InjectedSheetHost(3, this));
        NullChecks.checkExpression(pets, "doOnSubscribe(...)");
        return pets;
    }
}

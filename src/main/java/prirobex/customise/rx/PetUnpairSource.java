package prirobex.customise.rx;

import app.devices.PetRepository;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import kotlin.Unit;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel;

/**
 * Unpairs a pet that has no key tags left on the door (PetTagsConsumer's applyPet): the pet is
 * removed from the door on the pet API, then Unit is emitted (CustomiseConsumer 0 reports it).
 */
public final class PetUnpairSource implements SingleOnSubscribe<Unit> {
    public final PsCSDCustomiseProductViewModel model;
    public final PsModelPet pet;

    public PetUnpairSource(PsCSDCustomiseProductViewModel model, PsModelPet pet) {
        this.model = model;
        this.pet = pet;
    }

    @Override
    public void subscribe(SingleEmitter<Unit> emitter) {
        Observable<?> request = PetRepository.deletePetFromProduct(model.getThingName(), pet.getPetId());
        emitter.setDisposable(request.ignoreElements()
                .subscribe(() -> emitter.onSuccess(Unit.INSTANCE), emitter::tryOnError));
    }
}

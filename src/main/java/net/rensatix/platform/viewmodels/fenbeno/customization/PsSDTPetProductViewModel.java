package net.rensatix.platform.viewmodels.fenbeno.customization;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import app.devices.PetRepository;

import io.reactivex.rxjava3.disposables.Disposable;

import androidx.lifecycle.MutableLiveData;

import app.pelsara.PetProductResultConsumer;
import app.pelsara.PetProductRetryConsumer;
import app.pelsara.PetAddAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.rensatix.platform.data.models.pet.PsModelPet;

import app.functional.Supplier;

import java.util.List;

import app.rx.SharedStreams;
import app.scheduler.handler.SchedulerHolder;

import net.rensatix.platform.data.models.pet.PsPetProduct;
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsSDTPetProductViewModel extends PsBaseViewModel {
    public PsSDTProduct product;
    public final MutableLiveData<PsModelPet> petsData = new MutableLiveData<>();
    /**
     * pets and petsView are the same object. petsData is a separate LiveData that is not linked to
     * them.
     */
    public final MutableLiveData pets = new MutableLiveData();
    public final MutableLiveData petsView = this.pets;
    /** The pet chosen for the product, under the name the linked-pet screen reads (the same LiveData as petsData). */
    public final MutableLiveData<PsModelPet> selectedPet = this.petsData;
    /** The pets linked to the product, under the name the assign step reads (the same LiveData as pets). */
    public final MutableLiveData productPets = this.pets;
    /** The pets linked to the product, under the name the linked-pet list observes (the same LiveData as pets). */
    public final MutableLiveData selectedProductData = this.pets;

    /** The product, under the name the assign step reads and sets (the same field). */
    public final PsSDTProduct getProductData() {
        return this.product;
    }

    public final void setProductData(PsSDTProduct product) {
        this.product = product;
    }

    /** Loads the product's linked pets again (the names the screens use for loadPetProducts). */
    public final void refreshPet() {
        loadPetProducts();
    }

    public final void refreshProduct() {
        loadPetProducts();
    }

    /** Removes the product's linked pets from index i on, then runs onComplete (removePetProduct). */
    public final void observePetById(String thingName, int i, Supplier onComplete) {
        removePetProduct(thingName, i, onComplete);
    }

    /**
     * Makes pet the product's only linked pet, or links none when pet is null: the linked pets are
     * removed, then pet is added and the linked pets are loaded again.
     */
    public final void selectPetForProduct(PsModelPet pet) {
        PsSDTProduct current = this.product;
        if (current == null) {
            return;
        }
        String thingName = current.getThingName();
        Function1<Boolean, Unit> reload = linked -> {
            loadPetProducts();
            return Unit.INSTANCE;
        };
        removePetProduct(thingName, 0, new PetAddAction(pet, this, thingName, reload, 0));
    }

    public final void loadPetProducts() {
        String thingName;
        PsSDTProduct current = this.product;
        if (current != null) {
            thingName = current.getThingName();
        } else {
            thingName = null;
        }

        // With no product or no thing name, an empty list is posted and no request is made.
        if (thingName == null) {
            this.pets.setValue(EmptyList.INSTANCE);
        } else {
            Disposable disposable = PetRepository.getPetsForProduct(thingName).observeOn(SchedulerHolder.getScheduler()).subscribeOn(SharedStreams.threeSecondStream).subscribe(new PetProductResultConsumer(this, 0), new PetProductResultConsumer(this, 1));
            Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
            DisposableKt.addTo(disposable, this.disposables);
        }
    }

    /** The linked pets (pets), under the name PetProductResultConsumer sets them by. */
    public final MutableLiveData getPets() {
        return this.pets;
    }

    /** The next step of the removal walk, under the name PetProductRetryConsumer calls (removePetProduct). */
    public final void assignPet(String thingName, int i, kotlin.jvm.functions.Function0 onComplete) {
        removePetProduct(thingName, i, (Supplier) onComplete);
    }

    public final void removePetProduct(String thingName, int i, Supplier onComplete) {
        List petList = (List) this.pets.getValue();
        if (petList == null) {
            petList = EmptyList.INSTANCE;
        }

        // An index equal to the list size ends the walk and runs onComplete. A null list counts as
        // empty, so index 0 completes at once.
        if (i == petList.size()) {
            onComplete.get();
        } else {
            // Only the pet at index i is removed per call. Its result consumers receive the thing
            // name, index and onComplete.
            String petId = ((PsPetProduct) petList.get(i)).getPetId();
            Disposable disposable = PetRepository.deletePetFromProduct(thingName, petId).observeOn(SchedulerHolder.getScheduler()).subscribeOn(SharedStreams.threeSecondStream).subscribe(new PetProductRetryConsumer(this, thingName, i, onComplete, 0), new PetProductRetryConsumer(this, thingName, i, onComplete, 1));
            Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
            DisposableKt.addTo(disposable, this.disposables);
        }
    }
}

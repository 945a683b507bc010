/*
 * Serves pet data to screens: refreshPet loads a product's pets from PetRepository, observePetById
 * and observePets give live views of stored pets, and createPet, updatePet and deletePet call the
 * pet API. Each network call runs through ioToMainObservable and hands its result to a
 * PetViewModelConsumer. The consumer's kind number differs for success and for error, and every
 * subscription joins the shared disposables set. Results land in the MutableLiveData fields, and
 * each View name refers to the same object as its field.
 */
package net.rensatix.platform.viewmodels.pets;

import app.data.dao.ProductsDaoImpl;
import app.data.dao.QueryCallable;
import net.rensatix.platform.data.database.PsDatabaseCompanion;
import app.db.room.DashboardLiveData;
import app.db.room.QueryStatement;
import app.devices.PetRepository;
import app.devices.DrataVelTaskApi;
import app.di.AppServicesKt;
import app.pets2.PetCreatedDataMapper;
import app.pets2.PetViewModelConsumer;
import app.navigation.ServiceConfig;
import app.util3.CodeHelpers;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import net.rensatix.platform.api.services.PsApiPetService;
import net.rensatix.platform.data.models.pet.PsModelPet;
import app.util3.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import io.reactivex.rxjava3.disposables.Disposable;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.rxjava3.core.BackpressureStrategy;

import net.rensatix.platform.application.PsApplication;
import net.rensatix.platform.data.database.PsDatabase;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsPetViewModel extends PsBaseViewModel {

    public final DrataVelTaskApi petRepository;
    public final MutableLiveData pet;
    public final MutableLiveData petView;
    public final MutableLiveData petName;
    public final MutableLiveData petNameView;
    public final MutableLiveData petPhoto;
    public final MutableLiveData petPhotoView;
    /**
     * petError has no View alias of its own; productPetsLiveData exposes it instead.
     */
    public final MutableLiveData petError;

    public PsPetViewModel(DrataVelTaskApi repoPets) {
        Intrinsics.checkNotNullParameter(repoPets, "repoPets");
        this.petRepository = repoPets;
        this.pet = new MutableLiveData();
        this.petView = this.pet;
        this.petName = new MutableLiveData();
        this.petNameView = this.petName;
        this.petPhoto = new MutableLiveData();
        this.petPhotoView = this.petPhoto;
        this.petError = new MutableLiveData();
    }

    public final void refreshPet(String thingName) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        dataRepo.getClass();
        // Kind 6 receives the loaded result and kind 7 its error.
        Disposable d = AppUtilsKt.ioToMainObservable(
                PetRepository.getPetsForProduct(thingName))
                .subscribe(new PetViewModelConsumer(this, 6),
                        new PetViewModelConsumer(this, 7));
        Intrinsics.checkNotNullExpressionValue(d, "subscribe(...)");
        DisposableKt.addTo(d, disposables);
    }

    public final DashboardLiveData<PsModelPet> observePetById(String petId) {
        Intrinsics.checkNotNullParameter(petId, "petId");
        dataRepo.getClass();
        PsDatabaseCompanion companion = PsDatabase.Companion;
        PsApplication.Companion.getClass();
        Context context = AppServicesKt.getAppContext();
        companion.getClass();
        // The dao comes from the database instance for the app context and is cast to
        // ProductsDaoImpl so its database field can be reached below.
        ProductsDaoImpl dao = (ProductsDaoImpl) PsDatabaseCompanion.getInstance(context).reminderDao();
        dao.getClass();
        // petId is bound as the LIKE pattern exactly as given, so a % or _ inside it acts as a
        // wildcard; without them, SQLite matches the whole id, ignoring ASCII case.
        QueryStatement query = QueryStatement.create(1, "SELECT * FROM pets_table WHERE petId LIKE ?");
        query.bindString(1, petId);
        // The returned LiveData reruns the query through QueryCallable whenever pets_table is
        // invalidated, so observers see later writes to that table.
        return dao.database.invalidationTracker.createLiveData(new String[]{"pets_table"}, new QueryCallable(dao, query, 1));
    }

    /** All stored pets (observePets), under the names the pet lists read. */
    public final LiveData getPets() {
        // Each call builds a new LiveData through observePets, and the same holds for
        // getPetsLiveData.
        return observePets();
    }

    public final LiveData getPetsLiveData() {
        return observePets();
    }

    /** The pet ids of the product that refreshPet last loaded (kind 6 posts them to petError). */
    public final LiveData productPetsLiveData() {
        return petError;
    }

    /** Loads the pets of the product thingName (refreshPet). */
    public final void loadPets(String thingName) {
        refreshPet(thingName);
    }

    public final void loadProductPets(String thingName) {
        // Same effect as loadPets; both only forward to refreshPet.
        refreshPet(thingName);
    }

    public final LiveData observePets() {
        // LATEST keeps only the newest pet list when the observer falls behind and drops the older
        // ones.
        return AppUtilsKt.toLiveData(((PetRepository) petRepository).observePets(), BackpressureStrategy.LATEST);
    }

    /**
     * Creates the pet on the pet API; once created the pet list is reloaded and the new pet is
     * posted to pet (Right), or the error (Left).
     */
    public final void createPet(Context context, PsModelPet pet) {
        // PetCreatedDataMapper maps the API response before it reaches kind 4; kind 5 gets any
        // error from the request or the mapping.
        Disposable d = AppUtilsKt.ioToMainObservable(petService().postPet(profileBody(pet)).map(PetCreatedDataMapper.INSTANCE))
                .subscribe(new PetViewModelConsumer(this, 4), new PetViewModelConsumer(this, 5));
        DisposableKt.addTo(d, disposables);
    }

    /** Sends the pet's profile; the stored pets are updated and petName gets Right(true), or the error. */
    public final void updatePet(Context context, PsModelPet pet) {
        // pet.getPetId() names the pet in the request path, while the body carries only its
        // profile; kinds 2 and 3 take the success and the error.
        Disposable d = AppUtilsKt.ioToMainObservable(petService().updatePetProfile(pet.getPetId(), profileBody(pet)))
                .subscribe(new PetViewModelConsumer(this, 2), new PetViewModelConsumer(this, 3));
        DisposableKt.addTo(d, disposables);
    }

    /** Deletes the pet; petPhoto gets Right(true), or the error. */
    public final void deletePet(Context context, String petId) {
        // Kinds 0 and 1 take the success and the error of the delete request.
        Disposable d = AppUtilsKt.ioToMainObservable(petService().deletePet(petId))
                .subscribe(new PetViewModelConsumer(this, 0), new PetViewModelConsumer(this, 1));
        DisposableKt.addTo(d, disposables);
    }

    private static PsApiPetService petService() {
        // Builds a new service object on every call, so nothing is kept between requests.
        return (PsApiPetService) CodeHelpers.createService(ServiceConfig.petService, true, PsApiPetService.class, "create(...)");
    }

    /** The request body: {"profile": the pet's profile}. */
    private static JsonObject profileBody(PsModelPet pet) {
        JsonObject body = new JsonObject();
        // If getProfile() returns null, toJsonTree gives JsonNull, and the profile member holds
        // JsonNull.
        body.add("profile", new Gson().toJsonTree(pet.getProfile()));
        return body;
    }
}

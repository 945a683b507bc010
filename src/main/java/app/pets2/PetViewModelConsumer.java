/*
 * Routes RxJava callbacks for a pet view model according to caseIndex. Indexes 0, 2, 4 and 6
 * handle success values, and any other index treats the value as a Throwable and passes it to
 * handleError. The success paths post results to the view model's LiveData, store fetched pets in
 * the database inside one transaction, or start a follow-up pet-list request whose subscription
 * joins the view model's disposables. Each instance is bound to one case at construction, so one
 * class serves many subscriptions.
 */
package app.pets2;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import app.logging.Forest;

import app.data.dao.ProductsDaoImpl;

import app.db.room.AppDatabase;

import net.rensatix.platform.data.database.PsDatabaseCompanion;

import app.devices.PetRefreshMapper;
import app.devices.PetRepository;

import app.collections.CollectionExtensions;

import androidx.camera.core.impl.M_2;
import androidx.lifecycle.MutableLiveData;
import app.util3.AppUtilsKt;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.disposables.Disposable;

import app.cradle.state.ProvisioningHandler;

import app.di.AppServicesKt;

import app.either.Right;

import android.content.Context;

import java.util.ArrayList;

import net.rensatix.platform.application.PsApplication;
import net.rensatix.platform.data.database.PsDatabase;
import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsPetProduct;
import net.rensatix.platform.data.models.pet.PsPetProductResponse;
import net.rensatix.platform.data.models.pet.PsPetResponse;
import net.rensatix.platform.viewmodels.pets.PsPetViewModel;

public final class PetViewModelConsumer implements Consumer {
   /**
    * Picks the branch in both accept and handleError, and is fixed for the instance's lifetime.
    */
   public final int caseIndex;
   public final PsPetViewModel viewModel;

   public PetViewModelConsumer(PsPetViewModel viewModel, int caseIndex) {
      this.caseIndex = caseIndex;
      this.viewModel = viewModel;
   }

   @Override
   public final void accept(Object o) {
      switch (caseIndex) {
         case 0 -> {
            // A value of any other type throws ClassCastException here, before the null check.
            PsWebServiceResult result = (PsWebServiceResult) o;
            Intrinsics.checkNotNullParameter(result, "p0");
            viewModel.getClass();
            Forest.broadcaster.log(result.toString());
            viewModel.petPhoto.postValue(new Right(true));
         }

         case 2 -> {
            PsPetResponse response = (PsPetResponse) o;
            Intrinsics.checkNotNullParameter(response, "p0");

            viewModel.getClass();
            ArrayList<PsModelPet> data = response.getData();
            viewModel.dataRepo.getClass();
            Intrinsics.checkNotNullParameter(data, "psPets");

            // Reaches the DAO through the database built from the app context. The cast fails if
            // reminderDao returns another DAO type.
            PsDatabaseCompanion companion = PsDatabase.Companion;
            PsApplication.Companion.getClass();
            Context context = AppServicesKt.getAppContext();
            companion.getClass();
            ProductsDaoImpl productsDao = (ProductsDaoImpl) PsDatabaseCompanion.getDatabase(context).reminderDao();

            AppDatabase __db = productsDao.database;

            // Checks the thread before the transaction opens, because this write is meant to run
            // only off the main thread.
            __db.assertNotMainThread();
            // All pets are inserted in one transaction. setTransactionSuccessful is reached only
            // if insertAll returns, and endTransaction in finally either commits or rolls back, so
            // a failure leaves none of the batch written.
            __db.beginTransaction();
            try {
               productsDao.petInsertAdapter.insertAll(data);
               __db.setTransactionSuccessful();
            } finally {
               __db.endTransaction();
            }
            // Success is posted only after the transaction closes. An insert exception skips this
            // post and propagates out of accept.
            viewModel.petName.postValue(new Right(true));
         }

         case 4 -> {
            PsModelPet pet = (PsModelPet) o;
            Intrinsics.checkNotNullParameter(pet, "p0");
            PetRepository repository = (PetRepository) viewModel.petRepository;
            // The passed pet is not part of the request; it only reaches ProvisioningHandler when
            // the refreshed list arrives.
            Single pets = repository.apiService.getListOfPets().map(new PetRefreshMapper(repository, 1));
            Intrinsics.checkNotNullExpressionValue(pets, "map(...)");
            // Success goes to ProvisioningHandler case 5 with the pet. Errors go to a new consumer
            // with index 8, which falls into handleError's default branch and posts Right(null) to
            // pet.
            Disposable disposable = AppUtilsKt.ioToMainSingle(pets)
                 .subscribe(new ProvisioningHandler(5, viewModel, pet),
                    new PetViewModelConsumer(viewModel, 8));
            Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
            // Once it is added to the view model's disposables, disposing that collection also
            // cancels this request.
            DisposableKt.addTo(disposable, viewModel.disposables);
         }

         case 6 -> {
            PsPetProductResponse response = (PsPetProductResponse) o;
            Intrinsics.checkNotNullParameter(response, "p0");
            MutableLiveData liveData = viewModel.petError;
            Iterable petProducts = response.getPetProducts();
            // Collects each product's pet id in order. For example, products for pets 3 and 7 post
            // [3, 7] to petError.
            ArrayList list = new ArrayList<>(CollectionExtensions.sizeOrDefault(petProducts));
            for (PsPetProduct product : (Iterable<PsPetProduct>) petProducts) {
               list.add(product.getPetId());
            }
            liveData.postValue(list);
         }

         // Odd indexes and any unmatched index are error callbacks. A non-Throwable value throws
         // ClassCastException at the cast.
         case 1 -> handleError((Throwable) o);
         case 3 -> handleError((Throwable) o);
         case 5 -> handleError((Throwable) o);
         case 7 -> handleError((Throwable) o);
         default -> handleError((Throwable) o);
      }
   }

   /**
    * Handles the error callbacks; each variant logs and/or publishes the error to its own LiveData.
    */
   public final void handleError(Throwable error) {
      // Indexes 1, 3 and 5 log the error and hand it with petPhoto, petName or pet to M_2.I, and
      // index 7 only logs it.
      switch (caseIndex) {
         case 1 -> {
            Intrinsics.checkNotNullParameter(error, "p0");
            viewModel.getClass();
            Forest.broadcaster.log(error);
            MutableLiveData liveData = viewModel.petPhoto;
            M_2.I(error, liveData);
         }

         case 3 -> {
            Intrinsics.checkNotNullParameter(error, "p0");
            viewModel.getClass();
            Forest.broadcaster.log(error);
            MutableLiveData liveData = viewModel.petName;
            M_2.I(error, liveData);
         }

         case 5 -> {
            Intrinsics.checkNotNullParameter(error, "p0");
            viewModel.getClass();
            Forest.broadcaster.log(error);
            MutableLiveData liveData = viewModel.pet;
            M_2.I(error, liveData);
         }

         case 7 -> {
            Intrinsics.checkNotNullParameter(error, "p0");
            viewModel.getClass();
            Forest.broadcaster.log(error);
         }

         // Reached by index 8 from case 4 and by any other index. The error is neither logged nor
         // forwarded; only Right(null) is posted.
         default -> {
            Intrinsics.checkNotNullParameter(error, "it");
            viewModel.pet.postValue(new Right(null));
         }
      }
   }
}

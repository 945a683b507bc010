/*
 * Reacts to one server result, and the mode chosen at construction picks which of three reactions
 * runs. Mode 0 copies a pet list into the pet DAO. With the flag set, it writes only when the
 * sorted list held in LiveData differs from the sorted server list. Without the flag, it deletes
 * pets whose ids are missing and saves the rest. Mode 1 either turns notifications on and
 * registers the device through the account view model, or posts a false event. Any other mode
 * refreshes a product when the flag is set.
 */
package app.devices;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsPetResponse;
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct;
import net.rensatix.platform.data.models.fenbeno.PsSDTProductResponse;
import net.rensatix.platform.viewmodels.PsAccountViewModel;
import net.rensatix.platform.viewmodels.fenbeno.SDTProductBaseViewModel;

import app.data.dao.PetDao;
import app.data.dao.PetDaoImpl;
import app.dispatch3.CallbackDispatcher;
import events.Event;
import app.lambdas.AccountHandler;
import app.lambdas.NotificationTokenHandler;
import app.prefs.AppPreferences;
import io.reactivex.rxjava3.core.Single;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

// The flag and the two objects are shared by all modes; their meaning depends on the mode.
public final class PetsAndStateConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int mode;
    /**
     * Mode 0 uses this to pick the compare-and-replace path, mode 1 to pick enabling over
     * disabling notifications, and other modes to decide whether to refresh.
     */
    public final boolean doFullRefresh;
    /**
     * A LiveData of pets in mode 0, a PsAccountViewModel in mode 1, and an SDTProductBaseViewModel
     * otherwise; the casts in accept fail if the types don't match the mode.
     */
    public final Object state;
    /**
     * A PetDao in mode 0, the device String in mode 1, and a PsSDTProduct otherwise.
     */
    public final Object petDao;

    public PetsAndStateConsumer(int mode, Object state, Object petDao, boolean doFullRefresh) {
        this.mode = mode;
        this.doFullRefresh = doFullRefresh;
        this.state = state;
        this.petDao = petDao;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0: {
                PsPetResponse psPetResponse = (PsPetResponse) obj;
                Intrinsics.checkNotNullParameter(psPetResponse, "petsList");
                try {
                    if (this.doFullRefresh) {
                        // A null LiveData value is compared as an empty list, so any non-empty
                        // server list counts as different.
                        List list = (List) ((androidx.lifecycle.LiveData) this.state).getValue();
                        java.util.List emptyList = kotlin.collections.EmptyList.INSTANCE;
                        // Both lists are sorted before areEqual, so the same pets in a different
                        // order count as equal and cause no writes.
                        List list2 = kotlin.collections.CollectionsKt.sortedWith((Iterable) (list == null ? emptyList : list), new ListTransformer(16));
                        List list3 = kotlin.collections.CollectionsKt.sortedWith(psPetResponse.getData(), new ListTransformer(17));
                        // On a difference, deleteMissing gets an empty id list and then the sorted
                        // server list is saved.
                        if (!Intrinsics.areEqual(list2, list3)) {
                            ((PetDaoImpl) ((PetDao) this.petDao)).deleteMissing(emptyList);
                            ((PetDaoImpl) ((PetDao) this.petDao)).savePets(list3);
                        }
                    } else {
                        Iterable data = psPetResponse.getData();
                        // The initial capacity is the response size when the data is a collection,
                        // and 10 otherwise.
                        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(data, 10));
                        Iterator it = data.iterator();
                        while (it.hasNext()) {
                            arrayList.add(((PsModelPet) it.next()).getPetId());
                        }
                        // Every server pet id is collected first so that deleteMissing runs before
                        // savePets stores the server list.
                        PetDao petDao = (PetDao) this.petDao;
                        ((PetDaoImpl) petDao).deleteMissing(arrayList);
                        PetDao petDao2 = (PetDao) this.petDao;
                        ArrayList<PsModelPet> data2 = psPetResponse.getData();
                        ((PetDaoImpl) petDao2).savePets(data2);
                    }
                } catch (Exception e) {
                    // Any exception from either path is printed and swallowed here, so the
                    // stream's error path never sees it.
                    e.printStackTrace();
                }
                return;
            }
            case 1:
                Intrinsics.checkNotNullParameter((PsWebServiceResult) obj, "it");
                if (this.doFullRefresh) {
                    SharedPreferences sharedPreferences = AppPreferences.get();
                    // throwUninitializedPropertyAccessException always throws, so throw null is
                    // never reached and a missing preferences object ends mode 1 with an
                    // exception.
                    if (sharedPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    Intrinsics.checkNotNull(editor);
                    // apply writes the flag asynchronously; the registration below does not wait
                    // for the write to finish.
                    editor.putBoolean("PREF_USER_NOTIFICATIONS", true);
                    editor.apply();
                    PsAccountViewModel model = (PsAccountViewModel) this.state;
                    String device = (String) this.petDao;
                    Intrinsics.checkNotNullParameter(device, "device");
                    // The registration runs on the io scheduler and its handlers run on the main
                    // thread. The disposable joins model.disposables so it is disposed together
                    // with the view model's other subscriptions.
                    Single registration = Single.create(new CallbackDispatcher(25, model, device));
                    Intrinsics.checkNotNullExpressionValue(registration, "create(...)");
                    io.reactivex.rxjava3.disposables.Disposable disposable = registration.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new NotificationTokenHandler(model, device, 1), new AccountHandler(model, 15));
                    Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
                    DisposableKt.addTo(disposable, model.disposables);
                    // The true event is posted at once, before the registration started above has
                    // finished.
                    model.notificationsEvent.postValue(new Event(Boolean.TRUE));
                } else {
                    ((PsAccountViewModel) this.state).notificationsEvent.postValue(new Event(Boolean.FALSE));
                }
                return;
            default:
                Intrinsics.checkNotNullParameter((PsSDTProductResponse) obj, "it");
                // The refresh uses the stored product's thing name with null as the second
                // argument.
                if (this.doFullRefresh) {
                    ((SDTProductBaseViewModel) this.state).refreshProduct(((PsSDTProduct) this.petDao).getThingName(), null);
                }
                return;
        }
    }
}

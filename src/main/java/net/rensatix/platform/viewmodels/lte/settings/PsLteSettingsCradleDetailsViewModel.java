/*
 * Backs the charging base details screen: watching a base, reading it for the name and remove
 * rows, renaming it and removing it. Each action reports its outcome to validationState, also
 * exposed as validationLive, through CradleDetailsConsumer, whose kind number picks the reaction.
 * findCradleByName is the one-shot local read shared by the rename, name-click and remove-click
 * paths, while startWatchingLteCradle keeps following the repository's cradle list. Every
 * subscription joins disposables.
 */
package net.rensatix.platform.viewmodels.lte.settings;

import app.data.dao.LteCradleDao;
import app.data.dao.LteCradleLoader;

import app.db.room.QueryStatement;
import app.ui.widget.Checks;

import app.error.RxRoom;
import app.devices.FenceSaveFactory;
import app.devices.CollarRepository;

import app.collar.state.InitialState;
import app.collar.state.ClickedWifiNetworkState;
import app.collar.state.RemovingCradleState;
import app.tasks.BackgroundTask;
import io.reactivex.rxjava3.core.Completable;
import net.rensatix.platform.data.models.lte.PsLteProductDeletionResult;
import androidx.lifecycle.MutableLiveData;

import app.util3.AppUtilsKt;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import com.google.gson.JsonObject;
import java.util.List;
import app.collar.state.CradleDetailsConsumer;
import net.rensatix.platform.data.models.lte.PsLteCradle;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

import validation.CradleNameValidator;

public final class PsLteSettingsCradleDetailsViewModel extends PsBaseViewModel {
    public final CradleNameValidator cradleNameValidator;
    public final FenceSaveFactory cradleRepo;
    /**
     * Same object as validationLive; holds RemovingCradleState, ClickedWifiNetworkState,
     * InitialState and whatever the consumers set.
     */
    public final MutableLiveData validationState;
    public final MutableLiveData validationLive;

    public PsLteSettingsCradleDetailsViewModel(FenceSaveFactory repo, CradleNameValidator cradleNameValidator) {
        Checks.checkNotNullParameter(repo, "repo");
        Checks.checkNotNullParameter(cradleNameValidator, "cradleNameValidator");
        this.cradleRepo = repo;
        this.cradleNameValidator = cradleNameValidator;
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.validationState = mutableLiveData;
        this.validationLive = mutableLiveData;
    }

    /** Follows the stored charging bases and shows this one's details on every change (kind 7). */
    public final void startWatchingLteCradle(String thingName) {
        Checks.checkNotNullParameter(thingName, "thingName");
        CollarRepository repository = (CollarRepository) this.cradleRepo;
        // Each emitted list is split into single bases, and only those with a matching thing name
        // pass. Every change to the list therefore sends this base again, and a list without it
        // sends nothing.
        Observable cradle = repository.observeCradles()
                .flatMapIterable(list -> (List<PsLteCradle>) list)
                .filter(item -> thingName.equals(((PsLteCradle) item).getThingName()));
        this.disposables.add(AppUtilsKt.ioToMainObservable(cradle)
                .subscribe(new CradleDetailsConsumer(this, 7), new CradleDetailsConsumer(this, 8)));
    }

    /**
     * Sends the new name to the server, then shows the name the server holds for the base
     * (kind 0); a failure shows ErrorSavingCradleNameState (kind 6).
     */
    public final void saveCradleName(String thingName, String name) {
        Checks.checkNotNullParameter(thingName, "thingName");
        CollarRepository repository = (CollarRepository) this.cradleRepo;
        // The body carries only friendlyName, with the name as given.
        JsonObject body = new JsonObject();
        body.addProperty("friendlyName", name);
        // Reads the local base first for its product identifier, which the save call needs;
        // andThen asks the server for the base only after the save completes, so the name shown is
        // the stored one.
        Single saved = findCradleByName(thingName)
                .flatMap(cradle -> repository.getApi()
                        .saveFriendlyName(thingName, body, ((PsLteCradle) cradle).getProductType().getProductIdentifier())
                        .andThen(repository.getApi().getLteCradleByThingName(thingName))
                        .map(response -> response.getProduct()));
        this.disposables.add(AppUtilsKt.ioToMainSingle(saved)
                .subscribe(new CradleDetailsConsumer(this, 0), new CradleDetailsConsumer(this, 6)));
    }

    public final void clearValidation() {
        this.validationState.setValue(InitialState.instance);
    }

    /**
     * Binds the given value to the thingName column, watches lte_cradle and keeps only the first
     * result, so later table changes are not delivered.
     */
    public final Single findCradleByName(String name) {
        CollarRepository lteCollarRepository = (CollarRepository) this.cradleRepo;
        LteCradleDao lteCradleDao = (LteCradleDao) lteCollarRepository.cradleDao;
        // One argument slot, filled at index 1 by bindString.
        QueryStatement query = QueryStatement.acquire(1, "SELECT * FROM lte_cradle WHERE thingName = ?");
        query.bindString(1, name);
        // The table RxRoom watches; only the first query result is used.
        String[] tables = {"lte_cradle"};
        LteCradleLoader loader = new LteCradleLoader(lteCradleDao, query, 1);
        // First matching cradle row, delivered on the main thread
        return AppUtilsKt.ioToMainSingle(AppUtilsKt.firstOrError(RxRoom.createObservable(lteCradleDao.db, tables, loader)));
    }

    /** The name row reads the base and shows its current name (kind 0) for editing. */
    public final void onCradleNameClicked(String thingName) {
        Checks.checkNotNullParameter(thingName, "thingName");
        this.disposables.add(findCradleByName(thingName)
                .subscribe(new CradleDetailsConsumer(this, 0), new CradleDetailsConsumer(this, 1)));
    }

    public final void onWifiNetworkClicked() {
        // Only sets the state; the screen reacts to ClickedWifiNetworkState.
        this.validationState.setValue(ClickedWifiNetworkState.instance);
    }

    /** The remove button reads the base and asks to confirm its removal by name (kind 2). */
    public final void onRemoveCradleClicked(String thingName) {
        Checks.checkNotNullParameter(thingName, "thingName");
        this.disposables.add(findCradleByName(thingName)
                .subscribe(new CradleDetailsConsumer(this, 2), new CradleDetailsConsumer(this, 3)));
    }

    /**
     * Removes the base on the server, then from lte_cradle. Everything counts as removed when no
     * base and no collar is left (kind 4); a failure shows ErrorRemovingCradleState (kind 5).
     */
    public final void removeCradle(String thingName) {
        Checks.checkNotNullParameter(thingName, "thingName");
        // Set at once, before the server call starts.
        this.validationState.setValue(RemovingCradleState.instance);
        CollarRepository repository = (CollarRepository) this.cradleRepo;
        LteCradleDao cradleDao = (LteCradleDao) repository.cradleDao;
        // Three steps in order: server removal, local deletion through BackgroundTask kind 19,
        // then a zip of the stored bases and the fetched collars. A failure at any step skips the
        // rest. For example, no bases left but one collar gives PRODUCT_DELETED; both lists empty
        // gives ALL_PRODUCTS_DELETED.
        Single removed = repository.getApi().removeCradle(thingName)
                .andThen(Completable.fromCallable(new BackgroundTask(19, cradleDao, thingName)))
                .andThen(Single.zip(repository.observeCradles().firstOrError(), repository.fetchCollars(),
                        (cradles, collars) -> ((List) cradles).isEmpty() && ((List) collars).isEmpty()
                                ? PsLteProductDeletionResult.ALL_PRODUCTS_DELETED
                                : PsLteProductDeletionResult.PRODUCT_DELETED));
        this.disposables.add(AppUtilsKt.ioToMainSingle(removed)
                .subscribe(new CradleDetailsConsumer(this, 4), new CradleDetailsConsumer(this, 5)));
    }
}

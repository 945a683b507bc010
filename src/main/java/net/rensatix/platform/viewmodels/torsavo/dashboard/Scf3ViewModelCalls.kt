package net.rensatix.platform.viewmodels.torsavo.dashboard

import app.belnelix.ui.ActivityItem2
import app.belnelix.ui.ActivityLoadState
import app.belnelix.ui.DataItem
import app.belnelix.ui.DateFilterItem
import app.belnelix.ui.DateItem
import app.belnelix.ui.DeviceFilterItem
import app.belnelix.ui.FiltersToApply
import app.belnelix.ui.HomeUiState
import app.belnelix.ui.OfflineState
import app.belnelix.ui.ScreenState
import app.belnelix.ui.ListItem
import app.belnelix.ui.ObleDexItem
import app.belnelix.ui.WasteFilterItem
import app.belnelix.ui.copy
import app.devices.deleteEvent
import app.devices.getActivities
import app.devices.getPets
import app.devices.getProduct
import app.devices.getProducts
import app.devices.updateEventPet
import app.devices.updateEventWasteType
import app.devices.updateSleepMode
import app.util3.applySchedulers
import extensions.ioToMain
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import net.rensatix.platform.data.models.PsWebServiceResult
import app.util3.formatDateInDefaultZone
import net.rensatix.platform.data.models.torsavo.PsScf3Activity
import net.rensatix.platform.data.models.torsavo.PsScf3DateFilter
import net.rensatix.platform.data.models.torsavo.PsScf3PetWasteType
import net.rensatix.platform.data.models.torsavo.PsScf3ProductKt

/*
 * The litter box 3 screens' loads and saves, on their view models: each call goes through the
 * view model's ThingGuard (app/devices/ThingGuardCalls.kt) and its result lands in the screen state.
 */

/** The pet choice of an event: the litter box's cats, none picked until the user taps one. */
fun PsScf3ChangeEventInfoViewModel.getPets(thingName: String, activityId: String) {
    eventInfoState.update { it.copy(thingName = thingName, activityId = activityId, loading = true, error = false) }
    disposables.add(repository.getPets(thingName).ioToMain().subscribe({ cats ->
        eventInfoState.update { state ->
            state.copy(items = cats.map { DataItem(it.petId, it, it.petId == state.initialItemId) }, loading = false)
        }
    }, { eventInfoState.update { it.copy(loading = false, error = true) } }))
}

/** Saves the picked cat as the event's pet; the screen goes back once it is saved. */
fun PsScf3ChangeEventInfoViewModel.updateEventPet(petId: String) =
    saveEventChange { thingName, activityId -> repository.updateEventPet(thingName, activityId, petId) }

/** Saves the picked waste type of the event. */
fun PsScf3ChangeEventInfoViewModel.updateEventWasteType(wasteType: String?) =
    saveEventChange { thingName, activityId -> repository.updateEventWasteType(thingName, activityId, wasteType) }

private fun PsScf3ChangeEventInfoViewModel.saveEventChange(call: (String, String) -> Single<PsWebServiceResult>) {
    val state = eventInfoState.value
    val thingName = state.thingName ?: return
    val activityId = state.activityId ?: return
    eventInfoState.update { it.copy(loading = true, error = false) }
    disposables.add(call(thingName, activityId).ioToMain().subscribe(
        { eventInfoState.update { it.copy(loading = false, navigateBack = true) } },
        { eventInfoState.update { it.copy(loading = false, error = true) } }
    ))
}

/**
 * Seeds the filters screen: every date range and waste type, then the litter box's cats and the
 * account's litter boxes; those in [initialFilters] (the filters applied now) start selected.
 * filtersToApply stays null: setting it hands the choice back and closes the screen.
 */
fun PsScf3EventFiltersViewModel.setupFiltersState(thingName: String, initialFilters: FiltersToApply?) {
    val applied = initialFilters ?: FiltersToApply(emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>())
    eventFiltersState.update { state ->
        state.copy(
            dates = PsScf3DateFilter.values().map { date -> DateFilterItem(applied.dates.any { it.date == date }, date) },
            wastes = PsScf3PetWasteType.values().map { waste -> WasteFilterItem(applied.wastes.any { it.waste == waste }, waste) },
            error = false
        )
    }
    disposables.add(Single.zip(repository.getPets(thingName), repository.getProducts()) { cats, products -> cats to products }
        .ioToMain()
        .subscribe({ (cats, products) ->
            eventFiltersState.update { state ->
                state.copy(
                    pets = cats.map { cat -> ObleDexItem(applied.pets.any { it.pet.petId == cat.petId }, cat) },
                    devices = products.map { product -> DeviceFilterItem(applied.devices.any { it.device.thingName == product.thingName }, product) }
                )
            }
        }, { eventFiltersState.update { it.copy(error = true) } }))
}

/**
 * Loads the litter box's events into the activity list, under a header for each day
 * ("EEE, MMM dd, yyyy", as the list's date rows read it). The dashboard's state observer
 * (MultiActionLambda kind 6) shows the rows that the applied filters let through.
 */
fun PsScf3ActivityViewModel.loadActivities(thingName: String) {
    activityState.update { it.copy(loading = true) }
    disposables.add(repository.getActivities(thingName).ioToMain().subscribe(
        { activities ->
            val rows = ArrayList<ListItem>()
            activities.groupBy { it.date.formatDateInDefaultZone("EEE, MMM dd, yyyy") }.forEach { (day, events) ->
                rows.add(DateItem(day))
                events.mapTo(rows) { ActivityItem2(it) }
            }
            activityState.update { it.copy(activities = rows, loading = false) }
        },
        { activityState.update { it.copy(loading = false) } }
    ))
}

/** The edit screen's delete: LOADING while the event is deleted, ACTIVITY_DELETED once it is gone (INITIAL again on failure). */
@Suppress("UNCHECKED_CAST")
fun PsScf3EditEventViewModel.saveEventChanges(activity: PsScf3Activity) {
    val state = editEventState as MutableStateFlow<Any?>
    state.value = ActivityLoadState.LOADING
    disposables.add(repository.deleteEvent(activity.thingName, activity.id).ioToMain().subscribe(
        { state.value = ActivityLoadState.ACTIVITY_DELETED },
        { state.value = ActivityLoadState.INITIAL }
    ))
}

/**
 * Loads the home's overview: the product and its cats. The screen is Loading meanwhile, then
 * Loaded; an offline product shows the offline notice.
 */
@Suppress("UNCHECKED_CAST")
fun PsScf3HomeViewModel.loadHome(thingName: String) {
    val state = homeState as MutableStateFlow<HomeUiState>
    state.update { HomeUiState.`copy$default`(it, null, null, ScreenState.Loading, null, false, false, 0x73) }
    disposables.add(Single.zip(repository.getProduct(thingName), repository.getPets(thingName)) { products, cats -> products.firstOrNull() to cats }
        .ioToMain()
        .subscribe({ (product, cats) ->
            val offline = if (product != null && !PsScf3ProductKt.isOnline(product)) OfflineState.Offline else OfflineState.None
            state.update { HomeUiState.`copy$default`(it, product, cats, ScreenState.Loaded, offline, false, false, 0x60) }
        }, { state.update { HomeUiState.`copy$default`(it, null, null, ScreenState.Loaded, null, false, false, 0x73) } }))
}

/**
 * The add-cats step's list: the account's pets (pets_table, refreshed from the pet service as it
 * is read) and the litter box 3 product whose name heads the list; a failure shows the error dialog.
 */
@Suppress("UNCHECKED_CAST")
fun PsScf3AddPetsViewModel.loadSelectPets(thingName: String) {
    disposables.add(Single.zip(repository.getProduct(thingName), app.devices.PetRepository().observePets().firstOrError()) { products, pets ->
        products.firstOrNull() to (pets as List<net.rensatix.platform.data.models.pet.PsModelPet>)
    }.ioToMain().subscribe({ (product, pets) ->
        allPets.value = pets
        addPetsState.update { it.copy(loading = false, pets = pets, product = product) }
    }, { addPetsState.update { it.copy(loading = false, error = true) } }))
}

/** The sleep mode's Save: once stored the screen closes (savedChanges); a failure shows the error dialog. */
fun PsScf3SleepModeViewModel.saveSleepMode(sleepMode: net.rensatix.platform.data.models.torsavo.PsScf3SleepMode) {
    disposables.add(repository.updateSleepMode(sleepMode).applySchedulers().subscribe(
        { sleepModeState.update { it.copy(loading = false, savedChanges = true, sleepMode = it.updatedSleepMode) } },
        { sleepModeState.update { it.copy(loading = false, error = true) } }
    ))
}

/**
 * Save on the add-cats step: the ticked cats are linked to the litter box (PUT petProduct, the call
 * each litter box's and feeder's pet step makes); once linked the weight checks follow, a failure
 * shows the error dialog.
 */
fun PsScf3AddPetsViewModel.savePets(pets: List<net.rensatix.platform.data.models.pet.PsModelPet>) {
    val relations = app.util3.buildPetRequests(pets, thingName, net.rensatix.platform.data.models.PsProductType.TORSAVO)
    disposables.add(app.network.ApiDirectoryServiceFactory.create2().addPetsToProduct(relations, null).applySchedulers().subscribe(
        { addPetsState.update { it.copy(navigateToNext = true) } },
        { addPetsState.update { it.copy(error = true) } }
    ))
}

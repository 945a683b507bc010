package app.belnelix.ui

import net.rensatix.platform.data.models.torsavo.PsScf3Activity
import net.rensatix.platform.data.models.torsavo.PsScf3Product

/*
 * copy() of the litter box screens' UI states, in the form their Kotlin callers use
 * (`state.copy(loading = true)`): each builds a new state from the given fields and this one's.
 */

fun SleepModeUiState.copy(
    loading: Boolean = this.loading,
    error: Boolean = this.error,
    savedChanges: Boolean = this.savedChanges,
    sleepMode: SleepModeUiModel? = this.sleepMode,
    updatedSleepMode: SleepModeUiModel? = this.updatedSleepMode,
    showTimeStartPicker: Boolean = this.showTimeStartPicker,
    showTimeEndPicker: Boolean = this.showTimeEndPicker
) = SleepModeUiState(loading, error, savedChanges, sleepMode, updatedSleepMode, showTimeStartPicker, showTimeEndPicker)

fun SleepModeUiModel.copy(
    thingName: String? = this.thingName,
    enabled: Boolean = this.enabled,
    daysOfWeek: List<*>? = this.daysOfWeek,
    timeStart: String? = this.timeStart,
    timeEnd: String? = this.timeEnd
) = SleepModeUiModel(thingName, enabled, daysOfWeek, timeStart, timeEnd)

fun SelectPetsUiState.copy(
    loading: Boolean = this.loading,
    error: Boolean = this.error,
    pets: List<*>? = this.pets,
    product: PsScf3Product? = this.product,
    navigateToNext: Boolean = this.navigateToNext
) = SelectPetsUiState(loading, error, pets, product, navigateToNext)

fun EventFiltersUiState.copy(
    pets: List<*>? = this.pets,
    devices: List<*>? = this.devices,
    wastes: List<*>? = this.wastes,
    dates: List<*>? = this.dates,
    filtersToApply: FiltersToApply? = this.filtersToApply,
    error: Boolean = this.error
) = EventFiltersUiState(pets, devices, wastes, dates, filtersToApply, error)

fun ChangeEventUiState.copy(
    items: List<*>? = this.items,
    initialItemId: String? = this.initialItemId,
    thingName: String? = this.thingName,
    activityId: String? = this.activityId,
    navigateBack: Boolean = this.navigateBack,
    loading: Boolean = this.loading,
    error: Boolean = this.error
) = ChangeEventUiState(items, initialItemId, thingName, activityId, navigateBack, loading, error)

/** The calibrating message is not kept by ActivityUiState, so a copy passes none. */
fun ActivityUiState.copy(
    activities: List<*>? = this.activities,
    filters: FiltersToApply? = this.filters,
    selectedActivity: PsScf3Activity? = this.selectedActivity,
    loading: Boolean = this.loading,
    navigateToFilters: Boolean = this.navigateToFilters
) = ActivityUiState(activities, filters, selectedActivity, null, loading, navigateToFilters)

fun FiltersToApply.copy(
    pets: List<*>? = this.pets,
    devices: List<*>? = this.devices,
    wastes: List<*>? = this.wastes,
    dates: List<*>? = this.dates
) = FiltersToApply(pets, devices, wastes, dates)

/** What makes two filter options the same one: the pet's id, the device's thing name, the waste code, the date range. */
val FilterItem.id: Any?
    get() = when (this) {
        is ObleDexItem -> pet.petId
        is DeviceFilterItem -> device.thingName
        is WasteFilterItem -> waste.code
        is DateFilterItem -> date
        else -> item
    }

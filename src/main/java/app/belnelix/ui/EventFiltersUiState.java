/*
 * Holds the litter box event filter screen's state: four lists of filter options, the filters to
 * apply, and an error flag. The static copy builds a new state, taking each field either from an
 * existing state or from its argument according to a bit mask. count adds up the options picked
 * across the four lists. equals, hashCode and toString all use the same six fields.
 */
package app.belnelix.ui;

import app.util.PetUtils;
import app.util3.BaseOnboardingFragment;
import app.util3.FilterSelectionKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class EventFiltersUiState {
    public final List<ObleDexItem> pets;
    public final List<DeviceFilterItem> devices;
    public final List<WasteFilterItem> wastes;
    public final List<DateFilterItem> dates;
    public final FiltersToApply filtersToApply;
    public final boolean error;

    /**
     * The four lists must be non-null. filtersToApply is not checked and may be null.
     */
    public EventFiltersUiState(List pets, List devices, List wastes, List dates, FiltersToApply filtersToApply, boolean error) {
        Intrinsics.checkNotNullParameter(pets, "pets");
        Intrinsics.checkNotNullParameter(devices, "devices");
        Intrinsics.checkNotNullParameter(wastes, "wastes");
        Intrinsics.checkNotNullParameter(dates, "dates");
        this.pets = pets;
        this.devices = devices;
        this.wastes = wastes;
        this.dates = dates;
        this.filtersToApply = filtersToApply;
        this.error = error;
    }

    // Each set bit in flags keeps the corresponding value of source.
    public static EventFiltersUiState copy(EventFiltersUiState source, ArrayList pets, ArrayList devices, ArrayList wastes, ArrayList dates, FiltersToApply filtersToApply, boolean error, int flags) {
        // Bits are 1 pets, 2 devices, 4 wastes, 8 dates, 0x10 filtersToApply and 0x20 error. For
        // example, flags 0x3E keeps everything from source except pets, so only the pets argument
        // is used.
        List newPets = (flags & 1) != 0 ? source.pets : pets;
        List newDevices = (flags & 2) != 0 ? source.devices : devices;
        List newWastes = (flags & 4) != 0 ? source.wastes : wastes;
        List newDates = (flags & 8) != 0 ? source.dates : dates;
        FiltersToApply newFilters = (flags & 0x10) != 0 ? source.filtersToApply : filtersToApply;
        boolean newError = (flags & 0x20) != 0 ? source.error : error;
        // When flags is 0 no field of source is read, so this line is what still throws
        // NullPointerException for a null source.
        source.getClass();
        // Any list taken from the arguments (its bit clear) must not be null, or this check
        // throws.
        Intrinsics.checkNotNullParameter(newPets, "pets");
        Intrinsics.checkNotNullParameter(newDevices, "devices");
        Intrinsics.checkNotNullParameter(newWastes, "wastes");
        Intrinsics.checkNotNullParameter(newDates, "dates");
        return new EventFiltersUiState(newPets, newDevices, newWastes, newDates, newFilters, newError);
    }

    /**
     * The filters picked in the four lists (the "show results" count). For example, 1 picked pet
     * and 1 picked date give 2, whatever the lists' sizes.
     */
    public final int count() {
        // Only picked options count, so an empty or unpicked list adds 0.
        int size = FilterSelectionKt.getSelected(BaseOnboardingFragment.orEmpty(pets)).size();
        int i = FilterSelectionKt.getSelected(BaseOnboardingFragment.orEmpty(devices)).size() + size;
        int i1 = FilterSelectionKt.getSelected(BaseOnboardingFragment.orEmpty(wastes)).size() + i;
        return FilterSelectionKt.getSelected(BaseOnboardingFragment.orEmpty(dates)).size() + i1;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventFiltersUiState)) {
            return false;
        }
        EventFiltersUiState other = (EventFiltersUiState) o;
        List otherPets = other.pets;
        // Each field is compared with areEqual, which is null-safe, so two states whose
        // filtersToApply are both null are equal.
        if (!Intrinsics.areEqual(this.pets, otherPets)) {
            return false;
        }
        if (!Intrinsics.areEqual(devices, other.devices)) {
            return false;
        }
        if (!Intrinsics.areEqual(wastes, other.wastes)) {
            return false;
        }
        if (!Intrinsics.areEqual(dates, other.dates)) {
            return false;
        }
        if (!Intrinsics.areEqual(filtersToApply, other.filtersToApply)) {
            return false;
        }
        return error == other.error;
    }

    @Override
    public final int hashCode() {
        // Starts from the pets list's hash times 31, then folds in devices, wastes and dates in
        // turn with PetUtils.combineHash.
        int h0 = pets.hashCode() * 31;
        int h1 = PetUtils.combineHash(devices, h0, 31);
        int h2 = PetUtils.combineHash(wastes, h1, 31);
        int h3 = PetUtils.combineHash(dates, h2, 31);
        FiltersToApply filters = this.filtersToApply;
        // A null filtersToApply adds 0. The error flag adds 1231 for true and 1237 for false, the
        // same values as Boolean.hashCode.
        return (h3 + (filters == null ? 0 : filters.hashCode())) * 31 + (error ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "PsScf3EventFiltersUiState(pets=" + pets + ", devices=" + devices + ", wastes=" + wastes + ", dates=" + dates
                + ", filtersToApply=" + filtersToApply + ", error=" + error + ")";
    }
}

/*
 * Immutable snapshot of a screen's state: a list of activities, the filters to apply, an optional
 * selected activity, and flags for loading and for navigating to filters. The static copy builds a
 * changed snapshot from a source, a set of replacement values and a bit mask that picks, field by
 * field, which value wins. equals and hashCode compare the fields one by one, so two snapshots
 * holding equal values count as equal.
 */
package app.belnelix.ui;

import app.util3.UiMessage;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.data.models.torsavo.PsScf3Activity;

public final class ActivityUiState {
    public final List activities;
    public final FiltersToApply filters;
    /**
     * May be null when nothing is selected; hashCode counts a null here as 0.
     */
    public final PsScf3Activity selectedActivity;
    public final boolean loading;
    public final boolean navigateToFilters;

    public ActivityUiState(List activities, FiltersToApply filters, PsScf3Activity selectedActivity, UiMessage calibratingMessage, boolean loading, boolean navigateToFilters) {
        // Only activities and filters are checked; selectedActivity may be null.
        Intrinsics.checkNotNullParameter(activities, "activities");
        Intrinsics.checkNotNullParameter(filters, "filters");
        this.activities = activities;
        this.filters = filters;
        this.selectedActivity = selectedActivity;
        this.loading = loading;
        this.navigateToFilters = navigateToFilters;
    }

    // Each set bit in flags keeps the corresponding value of source.
    public static ActivityUiState copy(ActivityUiState source, ArrayList activities, FiltersToApply filters, PsScf3Activity selectedActivity, UiMessage calibratingMessage, boolean loading, boolean navigateToFilters, int flags) {
        // Bit values are 1 activities, 2 filters, 4 selectedActivity, 8 calibratingMessage, 0x10
        // loading and 0x20 navigateToFilters. For example, flags 0x2F is 1+2+4+8+0x20, which keeps
        // everything but loading, so copy(s, null, null, null, null, true, false, 0x2F) returns s
        // with loading set to true.
        List newActivities = (flags & 1) != 0 ? source.activities : activities;
        FiltersToApply newFilters = (flags & 2) != 0 ? source.filters : filters;
        PsScf3Activity newSelectedActivity = (flags & 4) != 0 ? source.selectedActivity : selectedActivity;
        if ((flags & 8) != 0) {
            calibratingMessage = null;
            source.getClass();
        }
        boolean newLoading = (flags & 0x10) != 0 ? source.loading : loading;
        boolean newNavigateToFilters = (flags & 0x20) != 0 ? source.navigateToFilters : navigateToFilters;
        source.getClass();
        // Fails here when a bit left clear let a null activities or filters argument through;
        // flags 0 with null activities throws at this check.
        Intrinsics.checkNotNullParameter(newActivities, "activities");
        Intrinsics.checkNotNullParameter(newFilters, "filters");
        return new ActivityUiState(newActivities, newFilters, newSelectedActivity, calibratingMessage, newLoading, newNavigateToFilters);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActivityUiState)) {
            return false;
        }
        ActivityUiState other = (ActivityUiState) o;
        List otherActivities = other.activities;
        // Lists compare element by element with equals, so the same activities in a different
        // order do not match.
        if (!Intrinsics.areEqual(this.activities, otherActivities)) {
            return false;
        }
        if (!Intrinsics.areEqual(filters, other.filters)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedActivity, other.selectedActivity)) {
            return false;
        }
        other.getClass();
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        if (loading != other.loading) {
            return false;
        }
        return navigateToFilters == other.navigateToFilters;
    }

    @Override
    public final int hashCode() {
        // Folds each field in with the multiplier 31; each boolean adds 1231 for true and 1237 for
        // false, the same values Boolean.hashCode uses.
        int h = activities.hashCode() * 31;
        int h1 = (filters.hashCode() + h) * 31;
        PsScf3Activity selected = this.selectedActivity;
        return (((h1 + (selected == null ? 0 : selected.hashCode())) * 31 + 0) * 31 + (loading ? 1231 : 1237)) * 31 + (navigateToFilters ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "PsScf3ActivityUiState(activities=" + activities + ", filters=" + filters + ", selectedActivity=" + selectedActivity
                + ", calibratingMessage=" + null + ", loading=" + loading + ", navigateToFilters=" + navigateToFilters + ")";
    }
}

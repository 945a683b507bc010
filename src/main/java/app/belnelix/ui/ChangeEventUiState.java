/*
 * Immutable snapshot that holds a list of items, an optional initial item id, a thing name and an
 * activity id, plus flags for navigating back, loading and error. The static copy builds a changed
 * snapshot from a bit mask, and selectedItem scans the items for the first selected DataItem.
 * equals and hashCode cover all seven fields, so snapshots holding equal values match.
 */
package app.belnelix.ui;

import androidx.camera.core.impl.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChangeEventUiState {
    public final List items;
    public final String initialItemId;
    public final String thingName;
    public final String activityId;
    public final boolean navigateBack;
    public final boolean loading;
    public final boolean error;

    /**
     * Only items is null-checked; the three strings may each be null.
     */
    public ChangeEventUiState(List items, String initialItemId, String thingName, String activityId, boolean navigateBack, boolean loading, boolean error) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.initialItemId = initialItemId;
        this.thingName = thingName;
        this.activityId = activityId;
        this.navigateBack = navigateBack;
        this.loading = loading;
        this.error = error;
    }

    // Each set bit in flags keeps the corresponding value of source.
    public static ChangeEventUiState copy(ChangeEventUiState source, ArrayList items, String initialItemId, String thingName, String activityId, boolean navigateBack, boolean error, int flags) {
        // Bit values are 1 items, 2 initialItemId, 4 thingName, 8 activityId, 0x10 navigateBack,
        // 0x20 loading and 0x40 error. For example, flags 0x3F keeps every field except error, so
        // only the error argument changes.
        List newItems = (flags & 1) != 0 ? source.items : items;
        String newInitialItemId = (flags & 2) != 0 ? source.initialItemId : initialItemId;
        String newThingName = (flags & 4) != 0 ? source.thingName : thingName;
        String newActivityId = (flags & 8) != 0 ? source.activityId : activityId;
        boolean newNavigateBack = (flags & 0x10) != 0 ? source.navigateBack : navigateBack;
        // There is no loading argument, so leaving bit 0x20 clear always gives false; a copy
        // without that bit also ends loading.
        boolean newLoading = (flags & 0x20) != 0 ? source.loading : false;
        boolean newError = (flags & 0x40) != 0 ? source.error : error;
        source.getClass();
        // Catches a null items argument passed with bit 1 clear.
        Intrinsics.checkNotNullParameter(newItems, "items");
        return new ChangeEventUiState(newItems, newInitialItemId, newThingName, newActivityId, newNavigateBack, newLoading, newError);
    }

    /**
     * Returns the first DataItem whose selected flag is true, or null when none is selected or the
     * list holds no DataItem. For example, items of [BlankItem, unselected DataItem a, selected
     * DataItem b] return b.
     */
    public final DataItem selectedItem() {
        Iterable itemList = (Iterable) this.items;
        // The first pass keeps only DataItem entries, so the cast in the loop below cannot fail
        // and other item types are skipped.
        ArrayList dataItems = new ArrayList<>();
        for (Object item : itemList) {
            if (item instanceof DataItem) {
                dataItems.add(item);
            }
        }
        Iterator iterator = dataItems.iterator();
        // The loop ends only by returning, either on the first selected candidate or with null
        // once the iterator runs out.
        while (true) {
            Object candidate;
            if (iterator.hasNext()) {
                candidate = iterator.next();
                if (!((DataItem) candidate).selected) {
                    continue;
                }
            } else {
                candidate = null;
            }
            return (DataItem) candidate;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChangeEventUiState)) {
            return false;
        }
        ChangeEventUiState other = (ChangeEventUiState) o;
        List otherItems = other.items;
        // Lists compare element by element with equals, so item order matters.
        if (!Intrinsics.areEqual(this.items, otherItems)) {
            return false;
        }
        if (!Intrinsics.areEqual(initialItemId, other.initialItemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(thingName, other.thingName)) {
            return false;
        }
        if (!Intrinsics.areEqual(activityId, other.activityId)) {
            return false;
        }
        if (navigateBack != other.navigateBack) {
            return false;
        }
        if (loading != other.loading) {
            return false;
        }
        return error == other.error;
    }

    @Override
    public final int hashCode() {
        // A null among the three strings adds 0, and each boolean adds 1231 or 1237, as in
        // Boolean.hashCode.
        int h = items.hashCode() * 31;
        String initial = this.initialItemId;
        int h1 = (h + (initial == null ? 0 : initial.hashCode())) * 31;
        String thing = this.thingName;
        int h2 = (h1 + (thing == null ? 0 : thing.hashCode())) * 31;
        String activity = this.activityId;
        return (((h2 + (activity != null ? activity.hashCode() : 0)) * 31 + (navigateBack ? 1231 : 1237)) * 31 + (loading ? 1231 : 1237)) * 31
                + (error ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return ToStringHelper.finishToString(new StringBuilder("PsScf3ChangeEventInfoUiState(items=").append(items).append(", initialItemId=")
                .append(initialItemId).append(", thingName=").append(thingName).append(", activityId=").append(activityId).append(", navigateBack=")
                .append(navigateBack).append(", loading=").append(loading).append(", error="), error, ")");
    }
}

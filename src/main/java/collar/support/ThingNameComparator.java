/*
 * Comparator that orders items by thing name using Kotlin's compareValues, which puts a null name
 * before any non-null one. Mode 1 compares SelectCollarsViewData rows by their collar's thing
 * name, and every other mode compares PsLteCollar objects directly.
 */
package collar.support;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import net.rensatix.platform.data.models.lte.PsLteCollar;

public final class ThingNameComparator implements Comparator {
    public final int kind;

    public ThingNameComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {

            case 0:
                // Mode 0 and the default branch are identical, so CollarSorter's two instances
                // sort in the same order.
                return ComparisonsKt.compareValues(((PsLteCollar) obj).getThingName(), ((PsLteCollar) obj2).getThingName());

            case 1:
                return ComparisonsKt.compareValues(((SelectCollarsViewData) obj).collar.getThingName(), ((SelectCollarsViewData) obj2).collar.getThingName());

            default:
                return ComparisonsKt.compareValues(((PsLteCollar) obj).getThingName(), ((PsLteCollar) obj2).getThingName());
        }
    }
}

/*
 * RxJava Function that takes a list of PsLteCollar and returns the result of
 * CollectionHelper.sortedWith with a ThingNameComparator. kind 0 uses comparator kind 0, and any
 * other kind uses comparator kind 2. Those two comparator kinds compare PsLteCollar thing names
 * identically, so the two shared instances sort the same way.
 */
package collar.support;

import kotlin.jvm.internal.Intrinsics;
import app.collections.CollectionHelper;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class CollarSorter implements Function {
    public static final CollarSorter byThingName = new CollarSorter(0);
    public static final CollarSorter collarsByThingName = new CollarSorter(1);
    /**
     * Chooses the comparator in sort; apply itself sends every kind to sort.
     */
    public final int kind;

    public CollarSorter(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return sort((List) obj);

            default:
                return sort((List) obj);
        }
    }

    public final List sort(List list) {
        switch (this.kind) {

            case 0:
                // A null list fails here with a parameter-named exception before any sorting
                // starts.
                Intrinsics.checkNotNullParameter(list, "list");
                return CollectionHelper.sortedWith(new ThingNameComparator(0), list);

            default:
                Intrinsics.checkNotNullParameter(list, "list");
                return CollectionHelper.sortedWith(new ThingNameComparator(2), list);
        }
    }
}

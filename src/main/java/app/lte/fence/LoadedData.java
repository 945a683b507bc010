/*
 * Screen state that holds the loaded collar list. At construction it also works out once whether
 * any collar's LTE connection has a license. Equality, hash and text use only the list, so the
 * derived flag stays consistent with equals.
 */
package app.lte.fence;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.util3.CodeHelpers;
import net.rensatix.platform.data.models.lte.PsLteCollar;

public final class LoadedData implements ScreenState2 {
    public final List<PsLteCollar> collars;
    public final boolean anyHasLicense;

    public LoadedData(List<PsLteCollar> collars) {
        // A null list throws here; an empty list is allowed and gives anyHasLicense false.
        Intrinsics.checkNotNullParameter(collars, "collars");
        this.collars = collars;

        // true as soon as one collar's LTE connection has a license
        boolean hasLicense;
        // A labeled block that acts as an any-match search: an empty collection answers false
        // without iterating, and otherwise the loop stops at the first licensed collar.
        search: {
            final Iterable iterable = collars;
            final boolean isCollection = iterable instanceof Collection;
            if (isCollection && ((Collection) iterable).isEmpty()) {
                hasLicense = false;
            } else {
                final Iterator iterator = iterable.iterator();

                while (true) {
                    if (!iterator.hasNext()) {
                        hasLicense = false;
                        break search;
                    }

                    final PsLteCollar collar = (PsLteCollar) iterator.next();
                    // Example: for [unlicensed, licensed, unlicensed] the search ends true at the
                    // second collar and never looks at the third.
                    if (collar.getLteConnection().getHasLicense()) {
                        hasLicense = true;
                        break;
                    }
                }
            }
        }

        // Computed once from the list as stored; it is not worked out again if that list changes
        // later.
        this.anyHasLicense = hasLicense;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoadedData)) {
            return false;
        } else {
            LoadedData that = (LoadedData) other;
            return Intrinsics.areEqual(this.collars, that.collars);
        }
    }

    public int hashCode() {
        return this.collars.hashCode();
    }

    public String toString() {
        return app.util.PetUtils.finishToString(new StringBuilder("LoadedData(collars="), this.collars, ")");
    }
}

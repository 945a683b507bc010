/*
 * Fence state for an ongoing search for a given collar. Equality goes by the collar through
 * Objects.equals, and hashing uses the collar's own hash.
 */
package collar.support;

import java.util.Objects;

import net.rensatix.platform.data.models.lte.PsLteCollar;

public final class SearchingForCollar implements FenceState {
    public final PsLteCollar collar;

    public SearchingForCollar(PsLteCollar collar) {
        this.collar = collar;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchingForCollar)) {
            return false;
        }
        SearchingForCollar searchingForCollar = (SearchingForCollar) obj;
        return Objects.equals(this.collar, searchingForCollar.collar);
    }

    @Override
    public final int hashCode() {
        // Equal collars hash alike, so instances can serve as map keys consistent with equals.
        return this.collar.hashCode();
    }

    @Override
    public final String toString() {
        return "SearchingForCollar(collar=" + this.collar + ")";
    }
}

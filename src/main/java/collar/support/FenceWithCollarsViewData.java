/*
 * View data pairing a fence name with a list of collars. Equality requires both the name and the
 * list to match through Objects.equals.
 */
package collar.support;

import java.util.List;
import java.util.Objects;

public final class FenceWithCollarsViewData {
    public final String fenceName;
    public final List collars;

    public FenceWithCollarsViewData(String fenceName, List list) {
        this.fenceName = fenceName;
        this.collars = list;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FenceWithCollarsViewData)) {
            return false;
        }
        FenceWithCollarsViewData psFenceWithSelectedCollarsViewData = (FenceWithCollarsViewData) obj;
        if (!Objects.equals(this.fenceName, psFenceWithSelectedCollarsViewData.fenceName)) {
            return false;
        }
        return Objects.equals(this.collars, psFenceWithSelectedCollarsViewData.collars);
    }

    @Override
    public final int hashCode() {
        // The name's hash is multiplied by 31 before adding the list's hash. For example, hashes 2
        // and 5 give 5 + 62 = 67.
        return this.collars.hashCode() + (this.fenceName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The printed label and field name differ from this class and its field. Logs show
        // PsFenceWithSelectedCollarsViewData and collarViewDataList.
        return "PsFenceWithSelectedCollarsViewData(fenceName=" + this.fenceName + ", collarViewDataList=" + this.collars + ")";
    }
}

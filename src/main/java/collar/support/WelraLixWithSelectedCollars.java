/*
 * Value object pairing a fence with two collar lists: collars to add and collars to disable.
 * Equality needs all three fields to match through Objects.equals. The hash is built from the same
 * three fields, so equal objects hash alike.
 */
package collar.support;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.util.PetUtils;
import net.rensatix.platform.data.models.lte.PsWelraLix;

public final class WelraLixWithSelectedCollars {
    public final PsWelraLix fence;
    public final List collarsToAdd;
    public final List collarsToDisable;

    public WelraLixWithSelectedCollars(PsWelraLix psWelraLix, ArrayList arrayList, ArrayList arrayList2) {
        this.fence = psWelraLix;
        this.collarsToAdd = arrayList;
        this.collarsToDisable = arrayList2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WelraLixWithSelectedCollars)) {
            return false;
        }
        WelraLixWithSelectedCollars psWelraLixWithSelectedCollars = (WelraLixWithSelectedCollars) obj;
        if (!Objects.equals(this.fence, psWelraLixWithSelectedCollars.fence)) {
            return false;
        }
        if (!Objects.equals(this.collarsToAdd, psWelraLixWithSelectedCollars.collarsToAdd)) {
            return false;
        }
        return Objects.equals(this.collarsToDisable, psWelraLixWithSelectedCollars.collarsToDisable);
    }

    @Override
    public final int hashCode() {
        // The fence's hash times 31 is combined with collarsToAdd by PetUtils.combineHash. The
        // hash of collarsToDisable is then added, so a change to any of the three fields can
        // change the result.
        return this.collarsToDisable.hashCode() + PetUtils.combineHash(this.collarsToAdd, this.fence.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // The printed text uses the label PsWelraLixWithSelectedCollars and the name
        // collarsToDisabled, which differ from this class and field name.
        return "PsWelraLixWithSelectedCollars(fence=" + this.fence + ", collarsToAdd=" + this.collarsToAdd + ", collarsToDisabled=" + this.collarsToDisable + ")";
    }
}

/*
 * Immutable view state that carries a fence together with two lists of thing names, one for
 * collars to add and one for collars to disable. equals compares the fence, then the add list,
 * then the disable list, using null-tolerant Intrinsics.areEqual. hashCode calls hashCode on the
 * fence and the disable list directly, so both must be non-null even though the constructor does
 * not check them.
 */
package collar.support;

import app.util.PetUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.rensatix.platform.data.models.lte.PsWelraLix;

public final class ClickedNext implements ViewState {
    public final PsWelraLix fence;
    public final List thingNamesToAdd;
    public final List thingNamesToDisable;

    public ClickedNext(PsWelraLix psWelraLix, List list, List list2) {
        this.fence = psWelraLix;
        this.thingNamesToAdd = list;
        this.thingNamesToDisable = list2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickedNext)) {
            return false;
        }
        ClickedNext clickedNext = (ClickedNext) obj;
        if (!Intrinsics.areEqual(this.fence, clickedNext.fence)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thingNamesToAdd, clickedNext.thingNamesToAdd)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thingNamesToDisable, clickedNext.thingNamesToDisable)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fence hash is multiplied by 31 and folded with the add list through
        // PetUtils.combineHash, and the disable list's hash is then added, so each field affects
        // the result.
        return this.thingNamesToDisable.hashCode() + PetUtils.combineHash(this.thingNamesToAdd, this.fence.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // The labels differ from the field names: logs show selectedCollarsThingNameToAdd and
        // selectedCollarsThingNameToDisable.
        return "ClickedNext(fence=" + this.fence + ", selectedCollarsThingNameToAdd=" + this.thingNamesToAdd + ", selectedCollarsThingNameToDisable=" + this.thingNamesToDisable + ")";
    }
}

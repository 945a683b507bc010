/*
 * Value holder for one door activity list entry, pairing a non-null PsCSDDoorActivity with a
 * nullable product name. equals and hashCode compare both fields, so two entries with equal
 * activities and names count as the same.
 */
package prirobex.activity;

import net.rensatix.platform.data.models.prirobex.PsCSDDoorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityItem2 extends DoorActivityDataItem {
    public final PsCSDDoorActivity doorActivity;
    public final String productName;

    public ActivityItem2(PsCSDDoorActivity doorActivity, String productName) {
        Intrinsics.checkNotNullParameter(doorActivity, "doorActivity");
        this.doorActivity = doorActivity;
        this.productName = productName;
        doorActivity.hashCode();
    }

    @Override
    public final boolean equals(Object any) {
        if (this == any) return true;
        if (!(any instanceof ActivityItem2)) return false;
        if (!Intrinsics.areEqual(this.doorActivity, ((ActivityItem2) any).doorActivity))
            return false;
        if (!Intrinsics.areEqual(this.productName, ((ActivityItem2) any).productName)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: an activity hash of 7 with a null productName gives 7 × 31 + 0 = 217.
        int hash = this.doorActivity.hashCode() * 31;
        String str = this.productName;
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "ActivityItem(doorActivity=" + this.doorActivity + ", productName=" + this.productName + ")";
    }
}
